package app.manager;

import com.belvonor.openapi.model.PlayerEventTime;

import app.eventlog.ErrorLogs;
import app.dns.ProcessOutput;
import app.shell.ShellExec;

import java.util.Date;
import java.util.Map;

/**
 * Sets the system clock to the server time, broadcasts TIME_SET, then reports the resulting time
 * info.
 */
public final class DeviceTimeSyncJob extends b4.i_2 implements j4.e_2 {
    
    public final AppManager manager;
    public final Date deviceTime;
    public final Date serverTime;

    public DeviceTimeSyncJob(AppManager manager, Date deviceTime , Date serverTime, Z3.c_2 completion){
        super(2, completion);
        this.manager = manager;
        this.deviceTime = deviceTime;
        this.serverTime = serverTime;
    }

        @Override
        public final Object q(Object obj) {
            O3.a_2.R(obj);
            SystemManager systemManager = this.manager.systemManager;
            Date date = this.deviceTime;
            Date date2 = this.serverTime;
            // Both times are logged as epoch milliseconds. The device time is used only here, for
            // logging.
            Map mapOf = W3.y_2.c0(new V3.h_2("server_time", String.valueOf(date2.getTime())), new V3.h_2("device_time", String.valueOf(date.getTime())));
            systemManager.events.logInfo(ErrorLogs.create("SystemManagerImpl", "DeviceTime: updating", mapOf));
            try {
                ProcessOutput systemTime = systemManager.setSystemTime(date2.getTime());
                // Success is judged only by empty error output from the time set.
                if (systemTime.errorLines.isEmpty()) {
                    systemManager.events.logInfo(ErrorLogs.create("SystemManagerImpl", "DeviceTime: updated", W3.y_2.d0(mapOf, systemTime.toMap())));

                    // Notify system listeners of TIME_SET
                    try {
                        // The broadcast runs only after a clean set. A broadcast failure is logged
                        // but does not undo the new time.
                        ProcessOutput out = ShellExec.run(systemManager.prependSu(new String[]{"am", "broadcast", "-a", "android.intent.action.TIME_SET"}));
                        if (out.errorLines.isEmpty()) {
                            systemManager.events.logInfo(ErrorLogs.create("SystemManagerImpl", "DeviceTime: broadcast TIME_SET ok", W3.y_2.d0(mapOf, out.toMap())));
                        } else {
                            systemManager.events.logError(ErrorLogs.create("SystemManagerImpl", "DeviceTime: broadcast TIME_SET failed", W3.y_2.d0(mapOf, out.toMap())));
                        }
                    } catch (Throwable t) {
                        systemManager.events.logError(ErrorLogs.createWithException("SystemManagerImpl", "DeviceTime: broadcast TIME_SET failed with exception", t, mapOf));
                    }
                } else {
                    // This failure log carries only the two times, not the process output.
                    systemManager.events.logError(ErrorLogs.create("SystemManagerImpl", "DeviceTime: failed to update", mapOf));
                }
            } catch (Throwable th) {
                systemManager.events.logError(ErrorLogs.createWithException("SystemManagerImpl", "DeviceTime: failed to updated with exception", th, mapOf));
            }
            
            // Time info is collected and reported whatever the outcome, including after an
            // exception.
            PlayerEventTime collectTimeInfo = this.manager.systemManager.collectTimeInfo();
            this.manager.events.reportTime(collectTimeInfo);
            return V3.o_2.a;
        }
    

    @Override
    public final Object i(Object obj, Object obj2) {
        u4.y_2 scope = (u4.y_2) obj;
        // Builds a fresh job for the continuation and runs it at once, always returning unit.
        DeviceTimeSyncJob job = (DeviceTimeSyncJob) n((Z3.c_2) obj2, scope);
        V3.o_2 unit = V3.o_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final Z3.c_2 n(Z3.c_2 continuation, Object obj) {
        return new DeviceTimeSyncJob(manager, deviceTime, serverTime, continuation);
    }
}
