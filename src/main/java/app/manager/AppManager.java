/*
 * Manages device-level behaviour for the player app, centred on `start()`. `start()` probes for
 * root by running `su`, registers a volume-change receiver and launches background coroutines
 * (wake lock, vendor jobs, two event collectors). It then reports storage, hardware, display and
 * time information through `EventManagerImpl`. Several later paths run only when
 * `systemManager.isEnabled()` is true, which `start()` first checks after its `su` probe has set
 * `systemManager.enabled`. `handleUncaughtException` logs a crash with a per-minute restart
 * counter, sets an alarm to reopen the main activity and ends the process. Reboot and time-sync
 * jobs are kept in fields, so a call while one is pending starts no second job.
 */
package app.manager;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.content.ContextCompat;
import app.download.AppStateProvider;
import app.download.PlayerRepository;
import app.download.TrustedClock;
import app.logging.ErrorLogs;
import app.dns.JsonHolder;
import app.logging.AppLog;
import app.receiver.VolumeReceiver;
import app.storage.FileKey;
import app.tasks.DelayedTask;
import app.types.LogCategory;
import app.util.DeviceInfo;
import appmodel.Settings2;

import com.belvonor.model.UncaughtExceptionHandlerState;
import com.belvonor.openapi.model.PlayerEvent;
import com.belvonor.openapi.model.PlayerEventHardware;
import com.belvonor.openapi.model.PlayerEventLog;
import com.belvonor.openapi.model.PlayerEventStorageUsage;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsSyncSystemTime;

import java.io.DataOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppManager {
    public final Context context;
    public final EventManagerImpl events;
    public final FileManagerImpl fileManager;
    public final SystemManager systemManager;
    public final HdmiManager hdmiManager;
    public final AppStateProvider appRepository;
    public final TrustedClock clockRepository;
    public final PlayerRepository playerRepository;
    /**
     * Last full-screen value applied by `applyDisplayMode`; it is null until the first call, so
     * that first call always launches a `KioskModeUpdateJob`.
     */
    public Boolean lastFullscreenFlag;
    /**
     * Weak, so a held activity can still be collected; it starts empty, so `applyDisplayMode` may
     * pass a null activity on.
     */
    public WeakReference<Activity> foregroundActivity;
    /**
     * Bound to the main looper, so the `DelayedTask` posted in `start()` runs on the UI thread.
     */
    public final Handler mainHandler;
    public final MutableStateFlow appJob;
    /**
     * Must hold a value before `startRebootJob` will schedule anything.
     */
    public final MutableStateFlow startupJob;
    /**
     * Holds the pending reboot `Job` or null; a non-null value makes further `startRebootJob`
     * calls return without effect.
     */
    public final MutableStateFlow rebootJob;
    public String lastRebootReason;
    /**
     * Cancelled and set back to null by `stopResumeJob`.
     */
    public Job resumeJob;
    /**
     * Coroutine started by `syncSystemTime`; a new one is launched only when this is null or no
     * longer active.
     */
    public Job timeSyncJob;
    public boolean isDefaultAudioSet;
    /**
     * While true, `applyDisplayMode` always asks for non-full-screen mode.
     */
    public boolean isKioskLocked;
    public Job stateJob;
    public Job hdmiJob;
    public final LinkedHashMap pendingEvents;
    public final VolumeReceiver volumeReceiver;
    // The names LifecycleForwarder reads two of the fields above by: the repository's signed-in
    // state and the event log.
    public final PlayerRepository authState;
    public final EventManagerImpl eventLogger;

    public AppManager(Context context, EventManagerImpl events,
            FileManagerImpl fileManager, SystemManager systemManager, HdmiManager hdmiManager,
            AppStateProvider appRepository, TrustedClock clockRepository,
            PlayerRepository playerRepository) {
        this.context = context;
        this.events = events;
        this.fileManager = fileManager;
        this.systemManager = systemManager;
        this.hdmiManager = hdmiManager;
        this.appRepository = appRepository;
        this.clockRepository = clockRepository;
        this.playerRepository = playerRepository;
        this.authState = playerRepository;
        this.eventLogger = events;
        this.foregroundActivity = new WeakReference<>(null);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.appJob = StateFlowKt.MutableStateFlow(null);
        this.startupJob = StateFlowKt.MutableStateFlow(null);
        this.rebootJob = StateFlowKt.MutableStateFlow(null);
        this.lastRebootReason = "";
        this.pendingEvents = new LinkedHashMap();
        this.volumeReceiver = new VolumeReceiver(1, this);
    }

    public final void handleUncaughtException(Thread thread, Throwable error) {
        AppStateProvider appRepositoryProxy = appRepository;
        String bootId = appRepositoryProxy.sessionId;
        AppLog.logger.debug("DefaultUncaughtExceptionHandler for exception " + error);
        int i = 0;
        // With an empty session id, no state is read or saved and `restart_counter` is reported as
        // 0.
        if (bootId.length() > 0) {
            // Counts crashes of the same session that happen within the same minute
            UncaughtExceptionHandlerState state = appRepositoryProxy.readUncaughtExceptionState();
            long n = SystemClock.elapsedRealtime();
            // Rounds uptime down to the start of its minute: 125,500 ms becomes 120,000. If the
            // saved state has the same boot id, time 120,000 and `lastCounter` 2, the counter
            // becomes 3; otherwise it restarts at 1.
            long now = n - n % 60000;
            int counter = (bootId.equals(state.lastBootID) && state.lastElapsedTime == now) ? state.lastCounter + 1
                    : 1;
            state.lastCounter = counter;
            state.lastBootID = bootId;
            state.lastElapsedTime = now;
            // A failure to persist is only logged, so the crash report and the restart still go
            // ahead.
            try {
                appRepositoryProxy.fileStore.save(
                        JsonHolder.getSerializer().adapter(UncaughtExceptionHandlerState.class).toJson(state),
                        FileKey.UncaughtExceptionHandlerState);
            } catch (Throwable saveError) {
                AppLog.logger.error("Exception in saveUncaughtExceptionHandlerState: failed to save json to file");
            }
            i = counter;
        }
        String threadPhrase = String.valueOf(thread);
        Pair keyValuePair = new Pair("thread", threadPhrase);
        String counter = String.valueOf(i);
        Pair pair2 = new Pair("restart_counter", counter);
        Map map = MapsKt.mapOf(keyValuePair, pair2);
        Throwable e = error;
        String component = "AppManagerImpl";
        String description = "Default uncaught exception";

        PlayerEventLog playerEventLog = ErrorLogs.build(component, description, e, map);
        events.logCritical(playerEventLog);

        // Schedule a restart of the app before the process exits
        Intent intent = new Intent().setClassName(context, "com.belvonor.ui.MainActivity");
        intent.addFlags(335577088);

        PendingIntent restartPendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
        AlarmManager alarmManager = null;
        Object service = context.getSystemService(Context.ALARM_SERVICE);
        // `getSystemService` may give null or another type; then no alarm is set, but the process
        // still exits below.
        if (service instanceof AlarmManager) {
            alarmManager = (AlarmManager) service;
        }
        // Both branches set the alarm 6 s ahead on the elapsed-realtime clock; on API 23+ the
        // compat call lets it fire while the device is idle.
        if (Build.VERSION.SDK_INT >= 23) {
            AppLog.logger.debug("ALARM_SERVICE.setExactAndAllowWhileIdle");
            if (alarmManager != null) {
                AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, 2, SystemClock.elapsedRealtime() + 6000, restartPendingIntent);
            }
        } else {
            AppLog.logger.debug("ALARM_SERVICE.setExact");
            if (alarmManager != null) {
                alarmManager.setExact(2, SystemClock.elapsedRealtime() + 6000, restartPendingIntent);
            }
        }

        try {
            // Waits 3 s of the 6 s alarm delay, so the activity is reopened about 3 s after the
            // process ends.
            Thread.sleep(3000L);
        } catch (Throwable ex) {
            AppLog.logger.error(ex, "unexpected exception in sleepBeforeExit");
        }
        System.exit(2);
        // Reached only if `System.exit` returns.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public final void start() {
        EventManagerImpl create = events;
        SystemManager systemManager = this.systemManager;
        String tags = Build.TAGS;
        // A case-sensitive match of `test-keys` in `Build.TAGS` counts as a root indicator on its
        // own.
        boolean isRoot = tags != null && StringsKt.contains(tags, "test-keys", false);
        String[] paths = {
                "/su/bin/su", "/sbin/su", "/system/bin/su", "/system/bin/busybox", "/system/xbin/su",
                "/system/sd/xbin/su", "/system/app/Superuser.apk", "/system/bin/failsafe/su",
                "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
        };
        String foundPath = null;
        // Stops at the first path that exists; only whether one was found matters.
        for (String path : paths) {
            if (new File(path).exists()) {
                foundPath = path;
                break;
            }
        }
        // `su` is run only when a root indicator was found; otherwise `systemManager.enabled` is
        // left as it was.
        if (isRoot || (foundPath == null ? "" : foundPath).length() > 0) {
            try {
                Process process = Runtime.getRuntime().exec("su");
                DataOutputStream stream = new DataOutputStream(process.getOutputStream());
                stream.writeBytes("echo 1");
                stream.flush();
                stream.close();
                // On API 26+ it waits at most 10 s, and a timeout gives null; older APIs wait
                // without limit for `su` to exit.
                Integer exitCode = Build.VERSION.SDK_INT >= 26
                        ? (process.waitFor(10000L, TimeUnit.MILLISECONDS) ? process.exitValue() : null)
                        : (Integer) process.waitFor();
                // True only for exit code 0; a non-zero code or a timeout sets it false.
                systemManager.enabled = exitCode != null && exitCode == 0;
                process.destroy();
            } catch (Throwable t) {
                String msg = "Failed to check su";
                AppLog.logger.error(t, msg);
                Boolean bool = false;
                systemManager.enabled = bool;
            }
        }

        try {
            // The volume broadcast is sent by the system, not this app, so on API 33+ the receiver
            // is registered as exported.
            if (Build.VERSION.SDK_INT >= 33) {
                String action = "android.media.VOLUME_CHANGED_ACTION";
                IntentFilter filter = new IntentFilter(action);
                ContextCompat.registerReceiver(context, volumeReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
            } else {
                String action = "android.media.VOLUME_CHANGED_ACTION";
                IntentFilter filter = new IntentFilter(action);
                context.registerReceiver(volumeReceiver, filter);
            }
        } catch (Throwable t) {
            String tag = "AppManagerImpl";
            String message = "Failed to register volume receiver";
            Map params = MapsKt.emptyMap();

            PlayerEventLog event = ErrorLogs.build(tag, message, t, params);
            create.logError(event);
        }

        PlayerRepository playerRepository = this.playerRepository;
        Settings2 playerSettings = playerRepository.getPlayerSettingsState();

        // Settings are read once here, so a later change to `keepAwake` is not applied by this
        // method.
        if (playerSettings.appSettings.keepAwake) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> { new WakeLockAcquirer(this).acquire(); return Unit.INSTANCE; });
        }

        // The match ignores case, so `Ugoos` and `UGOOS` both start the two IO jobs.
        if (StringsKt.equals(Build.MANUFACTURER, "ugoos", true)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new DisableUpdateServiceJob(this).invoke(c));
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new DisableMagiskNotification(this).invoke(c));
        }

        boolean isEnabled = systemManager.isEnabled();
        if (isEnabled) {
            boolean isDebug = false;
            LogCategory category = LogCategory.APP_LOG_TRACE;

            if (category != null) {
                // Dumpsys logging runs only when management is enabled and the settings track
                // `APP_LOG_TRACE`.
                isDebug = playerSettings.trackedEvents.contains(category);
            }

            if (isDebug) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new DeviceDumpsysLogger(this).invoke(c));
            }
        }

        // Both collectors run on the main dispatcher, each in its own new scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new FirstEventCollector(this).invoke(c));

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SecondEventCollector(this).invoke(c));

        boolean isLoggedIn = playerRepository.isLoggedIn();
        // Permissions are granted only before sign-in.
        if (!isLoggedIn) {
            systemManager.grantPermissions();
        }

        Handler handler = mainHandler;
        long runDelay = 5000L;
        // Runs on the main thread 5 s after `start()`.
        DelayedTask updateTask = new DelayedTask(20, this);
        handler.postDelayed(updateTask, runDelay);

        PlayerEventStorageUsage storageUsage = systemManager.collectStorageUsage();
        // Storage usage is reported only when collection returned a value.
        if (storageUsage != null) {
            events.reportStorageUsage(storageUsage);
        }

        PlayerEventHardware hardwareStats = systemManager.collectHardwareInfo();
        // Hardware info is not sent here; it is stored as the cached base event under the
        // `HARDWARE` category.
        create.setCachedBaseEvent(new PlayerEvent(null, null, LogCategory.HARDWARE, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, hardwareStats, null, null, null
                ));

        events.reportDisplay(systemManager.collectDisplayInfo());

        events.reportTime(systemManager.collectTimeInfo());
    }

    /**
     * Synchronized on this manager, so two callers can't both pass the null check and launch two
     * reboot jobs.
     */
    public final synchronized void startRebootJob(int i, String str, Map map) {
        // Does nothing before the startup job is set or while a reboot is pending. `i` is the
        // delay, logged as `reboot_delay_sec`.
        if (this.startupJob.getValue() != null && this.rebootJob.getValue() == null) {
            EventManagerImpl eventsManager = this.events;
            String message = "startRebootJob: " + str;
            String delaySec = String.valueOf(i);
            // The caller's map plus `reboot_delay_sec`; a delay of 30 gives "30". The details are
            // added last, so their keys override `tag`, `tid` and `tn` on a clash.
            Map details = MapsKt.plus(map, MapsKt.mapOf(new Pair("reboot_delay_sec", delaySec)));
            Pair tag = new Pair("tag", "AppManagerImpl");
            Thread currentThread = Thread.currentThread();
            String threadId = String.valueOf(currentThread.getId());
            Pair currentThreadFormatted = new Pair("tid", threadId);
            Thread currentThreadRef = Thread.currentThread();
            String currentThreadName = currentThreadRef.getName();
            Map threadTags = MapsKt.plus(
                    MapsKt.mapOf(tag, currentThreadFormatted, new Pair("tn", currentThreadName)),
                    details);
            PlayerEventLog logEvent = new PlayerEventLog(message, threadTags);
            eventsManager.logInfo(logEvent);
            Job previousJob = (Job) this.rebootJob.getValue();
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            MutableStateFlow rebootJobFlow = this.rebootJob;
            Job rebootJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 
                    (s, c) -> new RebootJob(i, this, str, map).invoke(c));
            // Stored so later calls see a pending reboot and return early.
            rebootJobFlow.setValue(rebootJob);
        }
    }

    public final void stopResumeJob() {
        // The trace is logged only when a job exists; with none, the method just leaves the field
        // null.
        if (this.resumeJob != null) {
            EventManagerImpl eventManagerImpl = this.events;
            Map ioContext = MapsKt.emptyMap();
            String tagKey = "AppManagerImpl";
            Pair tagPair = new Pair("tag", tagKey);
            String tid = DeviceInfo.getTid();
            Pair tidPair = new Pair("tid", tid);
            Pair tnPair = new Pair("tn", Thread.currentThread().getName());
            String logMessage = "stop appResume job";
            eventManagerImpl.logTrace(new PlayerEventLog(logMessage, MapsKt.plus(MapsKt.mapOf(tagPair, tidPair, tnPair), ioContext)));
        }
        Job cancellableJob = this.resumeJob;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
        this.resumeJob = null;
    }

    public final void syncPlayerEnabled(boolean z) {
        boolean isLoggedIn = this.playerRepository.isLoggedIn();
        // Before sign-in nothing changes; afterwards `z` is passed to `setAudioMute` on an IO
        // coroutine.
        if (!isLoggedIn) return;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SetAudioMuteActionKt.setAudioMute(this, z, c));
    }

    public final void applyDisplayMode(boolean fullScreen) {
        KioskModeUpdateJob flagUpdate;
        int deviceSdk = Build.VERSION.SDK_INT;
        int requiredSdk = 21;
        // API 21 and below are skipped entirely, as are devices where system management is off.
        if (deviceSdk <= requiredSdk) return;
        boolean managementEnabled = this.systemManager.isEnabled();
        if (!managementEnabled) return;
        // Full screen only when signed in, requested and not kiosk-locked; for example,
        // `fullScreen` true while `isKioskLocked` is true yields false.
        boolean enableFullScreen = this.playerRepository.isLoggedIn() && fullScreen && !this.isKioskLocked;
        Boolean currentValue = this.lastFullscreenFlag;
        // No job starts when the value equals the last one applied, so only real transitions reach
        // the activity.
        if (currentValue != null && currentValue.equals(enableFullScreen)) return;
        // Recorded before launching, so a later call with the same value is skipped even while
        // this job is still running.
        this.lastFullscreenFlag = enableFullScreen;
        // May be null if no activity was registered or it has been collected.
        Activity activity = this.foregroundActivity.get();
        flagUpdate = new KioskModeUpdateJob(enableFullScreen, this, activity, null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, flagUpdate);
    }

    public final void syncSystemTime(PlayerSettingsAppSettingsSyncSystemTime time) {
        // Returns quietly if the settings, the threshold, an active flag of true, system
        // management or a trusted time is missing.
        if (time == null) return;
        Integer threshold = time.timeThresholdSec;
        if (threshold == null) return;
        int thresholdSeconds = threshold.intValue();
        Boolean active = time.active;
        boolean shouldProceed = Intrinsics.areEqual(active, Boolean.TRUE);
        if (!shouldProceed) return;
        SystemManager systemManager = this.systemManager;
        boolean enabled = systemManager.isEnabled();
        if (!enabled) return;
        TrustedClock clockRepo = this.clockRepository;
        Date offsetTime = clockRepo.offsetTime();
        if (offsetTime == null) return;
        Date deviceTime = new Date();
        // Trusted minus device time, with the sign dropped below so a clock ahead or behind counts
        // the same. For example, trusted 12:01:30 against device 12:00:00 gives 90,000 ms, or 90
        // s, which passes a 60 s threshold.
        long offsetDiff = offsetTime.getTime() - deviceTime.getTime();
        long diffMillis = offsetDiff;
        double diffSec = Math.abs((double) diffMillis) / 1000L;
        // Truncated to whole seconds: 59.9 s against a 60 s threshold still returns.
        if ((int) diffSec < thresholdSeconds) return;
        Job cancellableJob = this.timeSyncJob;
        // A sync already running is left alone; only an absent, finished or cancelled job is
        // replaced.
        if (cancellableJob == null || !cancellableJob.isActive()) {
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
            this.timeSyncJob = BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new DeviceTimeSyncJob(this, deviceTime, offsetTime, null)
            );
        }
    }
}
