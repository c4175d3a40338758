/*
 * Sets the device clock to a server-supplied time and reports the result, running as the body of a
 * coroutine. invokeSuspend logs the planned change, asks SystemManager to set the time, and
 * broadcasts TIME_SET only if that succeeded; each step logs at info or error level with the same
 * base map of both times. Whatever the outcome, it then collects the current time info and sends
 * it through the manager's events. invoke and create follow the suspend-lambda pattern: invoke
 * builds a fresh copy for the given continuation and runs its body straight through, since the
 * body has no suspension points.
 */
package app.manager;

import com.belvonor.openapi.model.PlayerEventTime;

import app.logging.ErrorLogs;
import app.dns.ProcessOutput;
import app.util.ShellExec;

import java.util.Date;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceTimeSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final AppManager manager;
    public final Date deviceTime;
    public final Date serverTime;

    public DeviceTimeSyncJob(AppManager manager, Date deviceTime , Date serverTime, Continuation completion){
        // Arity 2 matches the Function2 shape of a (scope, continuation) coroutine block.
        super(2, completion);
        this.manager = manager;
        this.deviceTime = deviceTime;
        this.serverTime = serverTime;
    }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the value it was resumed with is a failure result, before any clock work
            // starts.
            ResultKt.throwOnFailure(obj);
            SystemManager systemManager = this.manager.systemManager;
            Date date = this.deviceTime;
            Date date2 = this.serverTime;
            // Both times are epoch milliseconds as decimal strings, for example a server time of
            // 1500 ms becomes "1500". This map is the base for every log entry below.
            Map mapOf = MapsKt.mapOf(new Pair("server_time", String.valueOf(date2.getTime())), new Pair("device_time", String.valueOf(date.getTime())));
            systemManager.events.logInfo(ErrorLogs.create("SystemManagerImpl", "DeviceTime: updating", mapOf));
            try {
                // Success is judged only by an empty errorLines list from the process output, not
                // by the absence of an exception alone.
                ProcessOutput systemTime = systemManager.setSystemTime(date2.getTime());
                if (systemTime.errorLines.isEmpty()) {
                    systemManager.events.logInfo(ErrorLogs.create("SystemManagerImpl", "DeviceTime: updated", MapsKt.plus(mapOf, systemTime.toMap())));

                    // Notify system listeners of TIME_SET
                    try {
                        // Has its own try so a broadcast failure is logged as such and not as a
                        // failed time update. The command is passed through prependSu before it
                        // runs.
                        ProcessOutput out = ShellExec.run(systemManager.prependSu(new String[]{"am", "broadcast", "-a", "android.intent.action.TIME_SET"}));
                        if (out.errorLines.isEmpty()) {
                            systemManager.events.logInfo(ErrorLogs.create("SystemManagerImpl", "DeviceTime: broadcast TIME_SET ok", MapsKt.plus(mapOf, out.toMap())));
                        } else {
                            systemManager.events.logError(ErrorLogs.create("SystemManagerImpl", "DeviceTime: broadcast TIME_SET failed", MapsKt.plus(mapOf, out.toMap())));
                        }
                    } catch (Throwable t) {
                        systemManager.events.logError(ErrorLogs.createWithException("SystemManagerImpl", "DeviceTime: broadcast TIME_SET failed with exception", t, mapOf));
                    }
                } else {
                    // This failure entry carries only the two times, not the process output.
                    systemManager.events.logError(ErrorLogs.create("SystemManagerImpl", "DeviceTime: failed to update", mapOf));
                }
            } catch (Throwable th) {
                systemManager.events.logError(ErrorLogs.createWithException("SystemManagerImpl", "DeviceTime: failed to updated with exception", th, mapOf));
            }
            
            // Runs after both try blocks, so time info is reported whether or not the update or
            // broadcast succeeded.
            PlayerEventTime collectTimeInfo = this.manager.systemManager.collectTimeInfo();
            this.manager.events.reportTime(collectTimeInfo);
            return Unit.INSTANCE;
        }
    

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The scope argument is cast but create ignores it; only the continuation is kept.
        DeviceTimeSyncJob job = (DeviceTimeSyncJob) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured manager and both dates into a new instance bound to the given
        // continuation.
        return new DeviceTimeSyncJob(manager, deviceTime, serverTime, continuation);
    }
}
