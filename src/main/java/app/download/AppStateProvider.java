/*
 * Builds snapshots of the app's running state and reads back a saved uncaught-exception handler
 * state. The constructor reads versionCode and appVersion once from the package manager.
 * buildState then combines them with the session fields and two SystemClock readings into a new
 * PlayerAppState on each call. readUncaughtExceptionState parses JSON read from FileStore with the
 * shared Moshi serializer, and returns a new default object whenever that fails.
 */
package app.download;

import android.content.Context;
import android.os.SystemClock;

import app.dns.JsonHolder;
import app.logging.AppLog;
import app.storage.FileKey;
import app.storage.FileStore;
import app.util.TimeUtil;

import com.belvonor.model.UncaughtExceptionHandlerState;
import com.squareup.moshi.internal.Util;
import com.belvonor.openapi.model.PlayerAppState;

import kotlin.jvm.internal.Intrinsics;

public final class AppStateProvider {
  public final Context context;
  public final FileStore fileStore;
  public int versionCode;
  public long startTime;
  public String sessionId = "";
  public String deviceId = "";
  public String versionName;
  public String appVersion = "";
  public volatile Long offsetMillis;

  public AppStateProvider(Context context, FileStore fileStore) {
    Intrinsics.checkNotNullParameter(context, "ctx");
    Intrinsics.checkNotNullParameter(fileStore, "fileDataStore");
    this.context = context;
    this.fileStore = fileStore;
    // The installed version (the self-update compares the settings' target with it).
    try {
      android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      // The long version code is cast to int, so only its low 32 bits survive. If reading the
      // package info throws, versionCode stays 0 and appVersion stays empty.
      this.versionCode = (int) androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info);
      this.appVersion = info.versionName;
    } catch (Throwable th) {
      AppLog.logger.error(th, "Failed to read the app's version");
    }
  }

  public final PlayerAppState buildState() {
    // Uptime is elapsedRealtime minus startTime, passed through TimeUtil.msToSeconds: startTime
    // 5000 and a reading of 65000 hand it 60000 ms.
    PlayerAppState state = new PlayerAppState(sessionId,
        versionName,
        appVersion,
        Integer.valueOf(this.versionCode),
        String.valueOf(SystemClock.elapsedRealtime()),
        String.valueOf(TimeUtil.msToSeconds(SystemClock.elapsedRealtime() - this.startTime)));
    return state;
  }

  public final UncaughtExceptionHandlerState readUncaughtExceptionState() {
    UncaughtExceptionHandlerState result = new UncaughtExceptionHandlerState();
    try {
      String dataString = fileStore.read(FileKey.UncaughtExceptionHandlerState);
      // An empty file gives the default object without logging. A JSON null literal reaches the
      // warning below, and any read or parse exception reaches the catch.
      if (dataString.length() > 0) {
        UncaughtExceptionHandlerState deserialized =
            (UncaughtExceptionHandlerState) JsonHolder.getSerializer()
                .adapter(UncaughtExceptionHandlerState.class,
                    Util.NO_ANNOTATIONS, null)
                .fromJson(dataString);
        if (deserialized != null) {
          return deserialized;
        }

        AppLog.logger
            .warn("Failed to get UncaughtExceptionHandlerState from local file - got null");
      }
    } catch (Throwable th) {
      AppLog.logger
          .error(th, "Failed to read UncaughtExceptionHandlerState settings from local file");
    }
    return result;
  }

  /** buildState() under the names its callers give it. */
  public final PlayerAppState appState() {
    return buildState();
  }

  public final PlayerAppState getAppState() {
    return buildState();
  }
}
