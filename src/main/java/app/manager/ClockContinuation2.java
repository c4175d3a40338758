/*
 * Suspension state for `SystemManager.waitForNetwork`, with two long slots; when resumed, `q`
 * stores the value, flags `labelBits` and calls `waitForNetwork` again with a zero timeout and
 * this object.
 */
package app.manager;

public final class ClockContinuation2 extends b4.c_2 {
    public long lastCheckedMillis;
    public long elapsedMillis;
    public final SystemManager systemManager;
    public Object result;
    public int labelBits;

    public ClockContinuation2(SystemManager systemManager, b4.c_2 continuation) {
        super(continuation);
        this.systemManager = systemManager;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Mark as resumed and re-enter the suspend function
        this.labelBits |= Integer.MIN_VALUE;
        long timeout = 0L;
        return this.systemManager.waitForNetwork(timeout, this);
    }
}
