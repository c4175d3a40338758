/*
 * Holds the resumed result and a state word for PlayerManager.syncQrCodeInfo; q stores the value,
 * sets the top bit of state, then calls syncQrCodeInfo(this) again.
 */
package app.manager;

public final class SyncQrCodeInfoContinuation extends b4.c_2 {
    public Object result;
    public int state;
    public final PlayerManager owner;

    public SyncQrCodeInfoContinuation(PlayerManager playerManager, b4.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = playerManager;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncQrCodeInfo(this);
    }
}
