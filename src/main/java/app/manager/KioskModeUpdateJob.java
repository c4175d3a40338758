package app.manager;

import android.app.Activity;

import com.belvonor.openapi.model.PlayerEventLog;

import app.eventlog.ErrorLogs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One-shot job that enables or disables kiosk mode for the given activity and logs the outcome.
 */
public final class KioskModeUpdateJob extends b4.i_2 implements j4.e_2 {
    public final AppManager manager;
    public final boolean enabled;
    public final Activity activity;

    public KioskModeUpdateJob(boolean enabled, AppManager manager, Activity activity, Z3.c_2 completion) {
        super(2, completion);
        this.enabled = enabled;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u4.y_2 scope = (u4.y_2) obj;
        // Builds a fresh job for the continuation and runs it at once. The result is always unit,
        // whatever q did.
        KioskModeUpdateJob job = (KioskModeUpdateJob) n((Z3.c_2) obj2, scope);
        V3.o_2 unit = V3.o_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final Z3.c_2 n(Z3.c_2 continuation, Object obj) {
        // Each run gets a new instance carrying the same flag, manager and activity.
        return new KioskModeUpdateJob(enabled, manager, activity, continuation);
    }

    @Override
    public final Object q(Object obj) {
        Map mapOf;
        boolean z = enabled;
        boolean b2;
        AppManager appManager = this.manager;
        O3.a_2.R(obj);
        // Every Throwable from the kiosk call or the logging is caught and logged, never rethrown.
        try {
            if (z) {
                b2 = appManager.systemManager.enableKioskMode(this.activity);
                EventLogger eventLogger = appManager.events;
                // The returned flag only picks the log level. The message is the same, and the
                // "result" field tells success from failure.
                if (b2) {
                    mapOf = W3.y_2.b0(new V3.h_2("result", "success"));
                    LinkedHashMap logMap = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                            new V3.h_2("tid", String.valueOf(Thread.currentThread().getId())),
                            new V3.h_2("tn", Thread.currentThread().getName())), mapOf);
                    eventLogger.logInfo(new PlayerEventLog("KioskMode enable process", logMap));
                } else {
                    mapOf = W3.y_2.b0(new V3.h_2("result", "fail"));
                    LinkedHashMap logMap = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                            new V3.h_2("tid", String.valueOf(Thread.currentThread().getId())),
                            new V3.h_2("tn", Thread.currentThread().getName())), mapOf);
                    eventLogger.logError(new PlayerEventLog("KioskMode enable process", logMap));
                }
            } else {
                b2 = appManager.systemManager.disableKioskMode(this.activity);
                EventLogger eventLogger = appManager.events;
                if (b2) {
                    mapOf = W3.y_2.b0(new V3.h_2("result", "success"));
                    LinkedHashMap logMap = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                            new V3.h_2("tid", String.valueOf(Thread.currentThread().getId())),
                            new V3.h_2("tn", Thread.currentThread().getName())), mapOf);
                    eventLogger.logInfo(new PlayerEventLog("KioskMode disable process", logMap));
                } else {
                    mapOf = W3.y_2.b0(new V3.h_2("result", "fail"));
                    LinkedHashMap logMap = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                            new V3.h_2("tid", String.valueOf(Thread.currentThread().getId())),
                            new V3.h_2("tn", Thread.currentThread().getName())), mapOf);
                    eventLogger.logError(new PlayerEventLog("KioskMode disable process", logMap));
                }
            }
        } catch (Throwable th) {
            EventLogger eventLogger2 = appManager.events;
            // The catch logs lastFullscreenFlag, not the requested enabled value.
            mapOf = W3.y_2.b0(new V3.h_2("kiosk_mode_state", String.valueOf(appManager.lastFullscreenFlag)));
            eventLogger2.logError(ErrorLogs.createWithException("AppManagerImpl", "Exception in updateKioskMode", th, mapOf));
        }
        return V3.o_2.a;
    }
}
