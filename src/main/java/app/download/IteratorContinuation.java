/*
 * Saves a suspended EventLimitManager.updateLimits call and keeps its position in iterator, so the
 * loop carries on where it stopped. value holds the resumed result.
 */
package app.download;

import app.coroutines.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {

  public final EventLimitManager owner;
  public Object value;
  public Iterator iterator;
  public int labelBits;

  public IteratorContinuation(EventLimitManager eventLimitManager, ContinuationImpl continuation) {
    super(continuation);
    this.owner = eventLimitManager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.value = obj;
    // Marks the next updateLimits call as a resumption.
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.updateLimits(null, this);
  }
}
