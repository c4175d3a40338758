/*
 * Suspension state for `EventManagerImpl.dispatchEvent`: `q` keeps the value it is resumed with
 * and calls the static `dispatchEvent` again on the same events instance, with nulls for the other
 * arguments.
 */
package app.manager;

public final class EventsContinuation2 extends b4.c_2 {
    public final EventManagerImpl events;
    public Object result;
    public int labelBits;

    public EventsContinuation2(EventManagerImpl events, b4.c_2 continuation) {
        super(continuation);
        this.events = events;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Mark as resumed and re-enter the suspend function
        this.labelBits |= Integer.MIN_VALUE;
        return EventManagerImpl.dispatchEvent(this.events, null, null, null, null, null, this);
    }
}
