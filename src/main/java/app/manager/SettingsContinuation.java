/*
 * Has slot L$0 for a suspended EventManagerImpl.loadSettings call; q keeps the resumed value, sets
 * the top bit of resultLabel and calls loadSettings again with itself.
 */
package app.manager;

public final class SettingsContinuation extends b4.c_2 {
    public D4.d_2 L$0;
    public Object result;
    public int resultLabel;
    public final EventManagerImpl this$0;

    public SettingsContinuation(EventManagerImpl eventManager, b4.c_2 completion) {
        super(completion);
        this.this$0 = eventManager;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.loadSettings(this);
    }
}
