/*
 * Has slots I$0, I$1 and L$0 for a suspended EventManagerImpl.publishEvents call; q stores the
 * resumed value, sets the top bit of resultLabel and calls publishEvents(0, this) again.
 */
package app.manager;

import java.util.List;

public final class EventsContinuation extends b4.c_2 {
    public int I$0;
    public int I$1;
    public List L$0;
    public Object result;
    public int resultLabel;
    public final EventManagerImpl this$0;

    public EventsContinuation(EventManagerImpl eventManager, b4.c_2 completion) {
        super(completion);
        this.this$0 = eventManager;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.publishEvents(0, this);
    }
}
