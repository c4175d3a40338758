/*
 * Switches kiosk mode on or off for one activity as the body of a coroutine and logs the outcome.
 * invokeSuspend calls SystemManager's enable or disable method according to the enabled flag, then
 * logs "KioskMode enable process" or "KioskMode disable process" at info level when it returned
 * true and at error level when it returned false. Any exception from that work is caught and
 * logged together with the manager's lastFullscreenFlag, so the job finishes with Unit and does
 * not rethrow. invoke and create follow the suspend-lambda pattern, building a fresh copy per
 * continuation and running its body at once.
 */
package app.manager;

import android.app.Activity;

import com.belvonor.openapi.model.PlayerEventLog;

import app.logging.ErrorLogs;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;

public final class KioskModeUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppManager manager;
    /**
     * True enables kiosk mode, false disables it.
     */
    public final boolean enabled;
    public final Activity activity;

    public KioskModeUpdateJob(boolean enabled, AppManager manager, Activity activity, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        KioskModeUpdateJob job = (KioskModeUpdateJob) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not used; the new instance keeps the same flag, manager and
        // activity.
        return new KioskModeUpdateJob(enabled, manager, activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Map mapOf;
        boolean z = enabled;
        boolean b2;
        AppManager appManager = this.manager;
        // Rethrows a failure result before the mode is touched.
        ResultKt.throwOnFailure(obj);
        try {
            if (z) {
                b2 = appManager.systemManager.enableKioskMode(this.activity);
                EventManagerImpl eventLogger = appManager.events;
                if (b2) {
                    mapOf = MapsKt.mapOf(new Pair("result", "success"));
                    // Log fields are the tag, the current thread id and name, then "result" merged
                    // in; with no overlapping keys, plus simply unions the two maps.
                    Map logMap = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                            new Pair("tid", String.valueOf(Thread.currentThread().getId())),
                            new Pair("tn", Thread.currentThread().getName())), mapOf);
                    eventLogger.logInfo(new PlayerEventLog("KioskMode enable process", logMap));
                } else {
                    mapOf = MapsKt.mapOf(new Pair("result", "fail"));
                    Map logMap = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                            new Pair("tid", String.valueOf(Thread.currentThread().getId())),
                            new Pair("tn", Thread.currentThread().getName())), mapOf);
                    // Same message as the success case; only the log level and the "result" value
                    // tell them apart.
                    eventLogger.logError(new PlayerEventLog("KioskMode enable process", logMap));
                }
            } else {
                // The boolean result alone decides success; no state is read back afterwards.
                b2 = appManager.systemManager.disableKioskMode(this.activity);
                EventManagerImpl eventLogger = appManager.events;
                if (b2) {
                    mapOf = MapsKt.mapOf(new Pair("result", "success"));
                    Map logMap = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                            new Pair("tid", String.valueOf(Thread.currentThread().getId())),
                            new Pair("tn", Thread.currentThread().getName())), mapOf);
                    eventLogger.logInfo(new PlayerEventLog("KioskMode disable process", logMap));
                } else {
                    mapOf = MapsKt.mapOf(new Pair("result", "fail"));
                    Map logMap = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                            new Pair("tid", String.valueOf(Thread.currentThread().getId())),
                            new Pair("tn", Thread.currentThread().getName())), mapOf);
                    eventLogger.logError(new PlayerEventLog("KioskMode disable process", logMap));
                }
            }
        } catch (Throwable th) {
            EventManagerImpl eventLogger2 = appManager.events;
            // Reports the manager's lastFullscreenFlag, not this job's enabled flag, as a string
            // such as "true" or "false".
            mapOf = MapsKt.mapOf(new Pair("kiosk_mode_state", String.valueOf(appManager.lastFullscreenFlag)));
            eventLogger2.logError(ErrorLogs.createWithException("AppManagerImpl", "Exception in updateKioskMode", th, mapOf));
        }
        // Reached on success, failure and exception alike.
        return Unit.INSTANCE;
    }
}
