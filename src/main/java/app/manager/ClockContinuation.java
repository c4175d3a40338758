/*
 * Carries the state of a suspended EventManagerImpl.syncClock call; q stores the resumed value,
 * sets the top bit of resultLabel and calls syncClock again with this object.
 */
package app.manager;

public final class ClockContinuation extends b4.c_2 {
    public int I$0;
    public Object result;
    public int resultLabel;
    public final EventManagerImpl this$0;

    public ClockContinuation(EventManagerImpl eventManager, b4.c_2 completion) {
        super(completion);
        this.this$0 = eventManager;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultLabel |= Integer.MIN_VALUE;
        return EventManagerImpl.syncClock(this.this$0, this);
    }
}
