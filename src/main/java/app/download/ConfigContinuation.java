/*
 * Saves a suspended CreativeDownloader.getUnexpiredFiles call: config and items keep its locals,
 * and result holds the value it resumed with.
 */
package app.download;

import app.coroutines.ContinuationImpl;

import java.util.List;

public final class ConfigContinuation extends ContinuationImpl {

  public final CreativeDownloader owner;
  public Object result;
  public Object config;
  public List items;
  public int labelBits;

  public ConfigContinuation(CreativeDownloader creativeDownloader, ContinuationImpl continuation) {
    super(continuation);
    this.owner = creativeDownloader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The set sign bit tells getUnexpiredFiles it is being resumed, not called fresh.
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.getUnexpiredFiles(this, null, null);
  }
}
