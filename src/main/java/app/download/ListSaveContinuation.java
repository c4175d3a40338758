/*
 * Saves a suspended EventLimitManager.loadCounts call along with its Mutex and list. invokeSuspend
 * stores the resumed value in result and re-enters loadCounts.
 */
package app.download;

import app.coroutines.ContinuationImpl;
import app.sync.Mutex;

import java.util.List;

public final class ListSaveContinuation extends ContinuationImpl {

  public final EventLimitManager owner;
  public Object result;
  public Mutex cursor;
  public List items;
  public int labelBits;

  public ListSaveContinuation(EventLimitManager eventLimitManager, ContinuationImpl continuation) {
    super(continuation);
    this.owner = eventLimitManager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit is set so loadCounts resumes instead of starting over.
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.loadCounts(this);
  }
}
