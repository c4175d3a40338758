/*
 * Pairs a session id string with a holder for the platform LogSessionId. The holder exists only
 * from API 31 and starts as LOG_SESSION_ID_NONE. Equality and hashing cover the id, that holder
 * and the lock object.
 */
package app.playback.metrics;

import android.media.metrics.LogSessionId;

import app.media.MultiRoleAdapter;
import app.util.AppUtil;

import java.util.Objects;

public final class SessionIdHolder {
  public final String sessionId;

  public final MultiRoleAdapter logSessionIdHolder;

  public final Object lock;

  static {
    new SessionIdHolder("");
  }

  public SessionIdHolder(String str) {
    this.sessionId = str;
    if (AppUtil.sdkInt >= 31) {
      MultiRoleAdapter multiRoleAdapter = new MultiRoleAdapter();
      multiRoleAdapter.target = LogSessionId.LOG_SESSION_ID_NONE;
      this.logSessionIdHolder = multiRoleAdapter;
    } else {
      this.logSessionIdHolder = null;
    }
    this.lock = new Object();
  }

  public final synchronized LogSessionId getLogSessionId() {
    MultiRoleAdapter multiRoleAdapter;
    multiRoleAdapter = this.logSessionIdHolder;
    // Throws NullPointerException below API 31, where no holder is made, so callers must check the
    // SDK level first.
    multiRoleAdapter.getClass();
    return (LogSessionId) multiRoleAdapter.target;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SessionIdHolder)) {
      return false;
    }
    SessionIdHolder sessionIdHolder = (SessionIdHolder) obj;
    return Objects.equals(this.sessionId, sessionIdHolder.sessionId)
        && Objects.equals(this.logSessionIdHolder, sessionIdHolder.logSessionIdHolder)
        && Objects.equals(this.lock, sessionIdHolder.lock);
  }

  @Override
  public final int hashCode() {
    // Hashes the same three fields equals compares, keeping the two consistent.
    return Objects.hash(this.sessionId, this.logSessionIdHolder, this.lock);
  }
}
