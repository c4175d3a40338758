/*
 * Saves a suspended CreativeDownloader.downloadIfNeeded call. value receives what it resumed with,
 * and invokeSuspend re-enters downloadIfNeeded with this object.
 */
package app.download;

import app.coroutines.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

  public final CreativeDownloader owner;
  public Object value;
  public int labelBits;

  public RefreshContinuation(CreativeDownloader creativeDownloader, ContinuationImpl continuation) {
    super(continuation);
    this.owner = creativeDownloader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.value = obj;
    // The sign bit marks that call as a resumption.
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.downloadIfNeeded(null, null, false, 0L, this);
  }
}
