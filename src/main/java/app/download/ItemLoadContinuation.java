/*
 * Saves a suspended EventLimitManager.onEvent call: item keeps the event being handled, and value
 * receives what the suspension resumed with.
 */
package app.download;

import app.coroutines.ContinuationImpl;
import app.events.EventWrapper;

public final class ItemLoadContinuation extends ContinuationImpl {

  public final EventLimitManager owner;
  public Object value;
  public EventWrapper item;
  public int labelBits;

  public ItemLoadContinuation(EventLimitManager eventLimitManager, ContinuationImpl continuation) {
    super(continuation);
    this.owner = eventLimitManager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.value = obj;
    // The sign bit marks the re-entry into onEvent below as a resumption.
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.onEvent(null, this);
  }
}
