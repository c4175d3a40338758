/*
 * Saves a suspended EventLimitManager.deleteEvents call: settings keeps the EventBatch it was
 * working on, and value keeps the result it resumed with.
 */
package app.download;

import app.coroutines.ContinuationImpl;
import app.events.EventBatch;

public final class SettingsLoadContinuation extends ContinuationImpl {

  public EventBatch settings;
  public final EventLimitManager owner;
  public Object value;
  public int labelBits;

  public SettingsLoadContinuation(EventLimitManager eventLimitManager, ContinuationImpl continuation) {
    super(continuation);
    this.owner = eventLimitManager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.value = obj;
    // Re-entry with the sign bit set resumes deleteEvents rather than restarting it.
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.deleteEvents(null, this);
  }
}
