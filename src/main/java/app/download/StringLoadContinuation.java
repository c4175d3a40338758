/*
 * Saves a suspended EventLimitManager.enforceLimit call: key and count keep its locals, and result
 * keeps the value it resumed with.
 */
package app.download;

import app.coroutines.ContinuationImpl;

public final class StringLoadContinuation extends ContinuationImpl {

  public final EventLimitManager owner;
  public Object result;
  public int labelBits;
  public String key;
  public int count;

  public StringLoadContinuation(EventLimitManager eventLimitManager, ContinuationImpl continuation) {
    super(continuation);
    this.owner = eventLimitManager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // With the sign bit set, enforceLimit picks up from the saved state.
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.enforceLimit(null, this);
  }
}
