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

import app.alarm.AlarmCompat;
import app.compat.ReceiverCompat;
import app.download.AppStateProvider;
import app.download.PlayerRepository;
import app.download.TrustedClock;
import app.errorlog.ErrorLogs;
import app.json.JsonProvider;
import app.log.AppLog;
import app.receiver.VolumeReceiver;
import app.storage.StorageKey;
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
import com.belvonor.ui.MainActivity;

import java.io.DataOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Central coordinator that handles crashes, starts device-level work at launch, and keeps reboot,
 * resume, time-sync and display jobs to one each through the fields below.
 */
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
     * Last fullscreen value handed to FullFlagUpdate; null until the first applyDisplayMode call
     * gets past its early returns, so that call always applies.
     */
    public Boolean lastFullscreenFlag;
    public WeakReference<Activity> foregroundActivity;
    public final Handler mainHandler;
    public final x4.Z_2 appJob;
    public final x4.Z_2 startupJob;
    public final x4.Z_2 rebootJob;
    public String lastRebootReason;
    public u4.D_2 resumeJob;
    public u4.D_2 timeSyncJob;
    public boolean isDefaultAudioSet;
    public boolean isKioskLocked;
    public u4.D_2 stateJob;
    public u4.D_2 hdmiJob;
    public final LinkedHashMap pendingEvents;
    public final VolumeReceiver volumeReceiver;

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
        // Starts as an empty reference rather than null, so get() can always be called and yields
        // null until an activity is stored.
        this.foregroundActivity = new WeakReference<>(null);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.appJob = x4.L_2.c(null);
        this.startupJob = x4.L_2.c(null);
        this.rebootJob = x4.L_2.c(null);
        this.lastRebootReason = "";
        this.pendingEvents = new LinkedHashMap();
        // Created here but registered for volume changes only in start().
        this.volumeReceiver = new VolumeReceiver(1, this);
    }

    /**
     * Never returns normally: it records the crash, schedules a relaunch of MainActivity, then
     * ends the process with exit status 2.
     */
    public final void handleUncaughtException(Thread thread, Throwable error) {
        AppStateProvider appRepositoryProxy = appRepository;
        String bootId = appRepositoryProxy.sessionId;
        AppLog.logger.debug("DefaultUncaughtExceptionHandler for exception " + error);
        int i = 0;
        // With an empty sessionId no state is read or saved and restart_counter is reported as 0.
        if (bootId.length() > 0) {
            // Counts crashes of the same session that happen within the same minute
            UncaughtExceptionHandlerState state = appRepositoryProxy.readUncaughtExceptionState();
            long n = SystemClock.elapsedRealtime();
            // Rounds uptime down to a whole minute, e.g. 125000 ms becomes 120000, so crashes in
            // the same minute of uptime share a bucket.
            long now = n - n % 60000;
            // A change of session or minute restarts the count at 1.
            int counter = (bootId.equals(state.lastBootId) && state.lastElapsedTime == now) ? state.lastCounter + 1
                    : 1;
            state.lastCounter = counter;
            state.lastBootId = bootId;
            state.lastElapsedTime = now;
            try {
                appRepositoryProxy.storage.save(
                        JsonProvider.get().b(UncaughtExceptionHandlerState.class, n3.e_2.a, null).d(state),
                        StorageKey.UncaughtExceptionHandlerState);
            } catch (Throwable saveError) {
                AppLog.logger.error("Exception in saveUncaughtExceptionHandlerState: failed to save json to file");
            }
            i = counter;
        }
        String threadPhrase = String.valueOf(thread);
        V3.h_2 keyValuePair = new V3.h_2("thread", threadPhrase);
        String counter = String.valueOf(i);
        V3.h_2 pair2 = new V3.h_2("restart_counter", counter);
        Map map = W3.y_2.c0(keyValuePair, pair2);
        Throwable e = error;
        String component = "AppManagerImpl";
        String description = "Default uncaught exception";

        PlayerEventLog playerEventLog = ErrorLogs.build(component, description, e, map);
        events.logCritical(playerEventLog);

        // Schedule a restart of the app before the process exits
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(335577088);

        PendingIntent restartPendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
        AlarmManager alarmManager = null;
        Object service = context.getSystemService(Context.ALARM_SERVICE);
        if (service instanceof AlarmManager) {
            alarmManager = (AlarmManager) service;
        }
        // A missing AlarmManager only skips the alarm; the process still exits.
        if (Build.VERSION.SDK_INT >= 23) {
            AppLog.logger.debug("ALARM_SERVICE.setExactAndAllowWhileIdle");
            if (alarmManager != null) {
                AlarmCompat.setExactAndAllowWhileIdle(alarmManager, SystemClock.elapsedRealtime() + 6000, restartPendingIntent);
            }
        } else {
            AppLog.logger.debug("ALARM_SERVICE.setExact");
            if (alarmManager != null) {
                alarmManager.setExact(2, SystemClock.elapsedRealtime() + 6000, restartPendingIntent);
            }
        }

        // The alarm is due 6000 ms after scheduling and exit follows a 3000 ms sleep, so the
        // relaunch comes about 3 s after the process is gone.
        try {
            Thread.sleep(3000L);
        } catch (Throwable ex) {
            AppLog.logger.error(ex, "unexpected exception in sleepBeforeExit");
        }
        System.exit(2);
        // Reached only if System.exit returns, so the method ends abruptly on every path.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Runs at launch. The su probe must come first because it sets systemManager.enabled, which
     * the isEnabled checks below read.
     */
    public final void start() {
        EventManagerImpl create = events;
        SystemManager systemManager = this.systemManager;
        String tags = Build.TAGS;
        boolean isRoot = tags != null && s4.h_2.q0(tags, "test-keys", false);
        String[] paths = {
                "/su/bin/su", "/sbin/su", "/system/bin/su", "/system/bin/busybox", "/system/xbin/su",
                "/system/sd/xbin/su", "/system/app/Superuser.apk", "/system/bin/failsafe/su",
                "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
        };
        String foundPath = null;
        for (String path : paths) {
            if (new File(path).exists()) {
                foundPath = path;
                break;
            }
        }
        // su is tried only when the build tags check passes or one of the paths exists; otherwise
        // systemManager.enabled is left untouched.
        if (isRoot || (foundPath == null ? "" : foundPath).length() > 0) {
            try {
                Process process = Runtime.getRuntime().exec("su");
                DataOutputStream stream = new DataOutputStream(process.getOutputStream());
                stream.writeBytes("echo 1");
                stream.flush();
                stream.close();
                // From API 26 the wait is capped at 10 s and a timeout yields null; older releases
                // block until su exits.
                Integer exitCode = Build.VERSION.SDK_INT >= 26
                        ? (process.waitFor(10000L, TimeUnit.MILLISECONDS) ? process.exitValue() : null)
                        : (Integer) process.waitFor();
                // Management is enabled only for an exit code of exactly 0.
                systemManager.enabled = exitCode != null && exitCode == 0;
            } catch (Throwable t) {
                String msg = "Failed to check su";
                AppLog.logger.error(t, msg);
                Boolean bool = false;
                systemManager.enabled = bool;
            }
        }

        // A failed registration is reported as an error event and start() carries on without
        // volume updates.
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                String action = "android.media.VOLUME_CHANGED_ACTION";
                IntentFilter filter = new IntentFilter(action);
                ReceiverCompat.registerReceiver(context, volumeReceiver, filter);
            } else {
                String action = "android.media.VOLUME_CHANGED_ACTION";
                IntentFilter filter = new IntentFilter(action);
                context.registerReceiver(volumeReceiver, filter);
            }
        } catch (Throwable t) {
            String tag = "AppManagerImpl";
            String message = "Failed to register volume receiver";
            W3.u_2 params = W3.u_2.k;

            PlayerEventLog event = ErrorLogs.build(tag, message, t, params);
            create.logError(event);
        }

        PlayerRepository playerRepository = this.playerRepository;
        Settings2 playerSettings = playerRepository.getPlayerSettingsState();

        if (playerSettings.appSettings.keepAwake) {
            u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new WakeLockAcquirer(this, null), 3);
        }

        if (s4.p_2.h0(Build.MANUFACTURER, true, "ugoos")) {
            u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new DisableUpdateServiceJob(this, null), 3);
            u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new DisableMagiskNotification(this, null), 3);
        }

        boolean isEnabled = systemManager.isEnabled();
        // The dumpsys logger needs both management access and APP_LOG_TRACE among the tracked
        // event categories.
        if (isEnabled) {
            boolean isDebug = false;
            LogCategory category = LogCategory.APP_LOG_TRACE;

            if (category != null) {
                isDebug = playerSettings.trackedEvents.contains(category);
            }

            if (isDebug) {
                u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new DeviceDumpsysLogger(this, null), 3);
            }
        }

        u4.A_2.w(u4.A_2.a(z4.n_2.a.p), null, new FirstEventCollector(this, null), 3);

        u4.A_2.w(u4.A_2.a(z4.n_2.a.p), null, new SecondEventCollector(this, null), 3);

        boolean isLoggedIn = playerRepository.isLoggedIn();
        // Permissions are granted only while logged out.
        if (!isLoggedIn) {
            systemManager.grantPermissions();
        }

        Handler handler = mainHandler;
        long runDelay = 5000L;
        DelayedTask updateTask = new DelayedTask(20, this);
        // Runs the delayed task 5 s after start, on the main thread.
        handler.postDelayed(updateTask, runDelay);

        PlayerEventStorageUsage storageUsage = systemManager.collectStorageUsage();
        if (storageUsage != null) {
            events.reportStorageUsage(storageUsage);
        }

        PlayerEventHardware hardwareStats = systemManager.collectHardwareInfo();
        // Hardware info is cached as the base event rather than reported on its own.
        create.setCachedBaseEvent(new PlayerEvent(null, null, LogCategory.HARDWARE, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, hardwareStats, null, null, null, 3932155,
                null));

        events.reportDisplay(systemManager.collectDisplayInfo());

        events.reportTime(systemManager.collectTimeInfo());
    }

    /**
     * Synchronized so two callers cannot both see an empty rebootJob. A job starts only once
     * startupJob holds a value and while no reboot job is stored, so later calls are ignored.
     */
    public final synchronized void startRebootJob(int i, String str, Map map) {
        if (this.startupJob.getValue() != null && this.rebootJob.getValue() == null) {
            EventManagerImpl eventsManager = this.events;
            String message = "startRebootJob: " + str;
            String delaySec = String.valueOf(i);
            // i is logged as reboot_delay_sec alongside the caller's map entries.
            Map details = W3.y_2.d0(map, W3.y_2.b0(new V3.h_2("reboot_delay_sec", delaySec)));
            V3.h_2 tag = new V3.h_2("tag", "AppManagerImpl");
            Thread currentThread = Thread.currentThread();
            String threadId = String.valueOf(currentThread.getId());
            V3.h_2 currentThreadFormatted = new V3.h_2("tid", threadId);
            Thread currentThreadRef = Thread.currentThread();
            String currentThreadName = currentThreadRef.getName();
            Map threadTags = W3.y_2.d0(
                    W3.y_2.c0(tag, currentThreadFormatted, new V3.h_2("tn", currentThreadName)),
                    details);
            PlayerEventLog logEvent = new PlayerEventLog(message, threadTags);
            eventsManager.logInfo(logEvent);
            u4.e0_2 previousJob = (u4.e0_2) this.rebootJob.getValue();
            if (previousJob != null) {
                previousJob.g(null);
            }
            x4.Z_2 rebootJobFlow = this.rebootJob;
            u4.D_2 rebootJob = u4.A_2.w(u4.A_2.a(u4.J_2.b), null,
                    new RebootJob(i, this, str, map, null), 3);
            rebootJobFlow.m(null, rebootJob);
        }
    }

    /**
     * Cancels and clears resumeJob. With no job it only resets the field, so repeated calls do
     * nothing further.
     */
    public final void stopResumeJob() {
        if (this.resumeJob != null) {
            EventManagerImpl eventManagerImpl = this.events;
            W3.u_2 ioContext = W3.u_2.k;
            String tagKey = "AppManagerImpl";
            V3.h_2 tagPair = new V3.h_2("tag", tagKey);
            String tid = DeviceInfo.getTid();
            V3.h_2 tidPair = new V3.h_2("tid", tid);
            V3.h_2 tnPair = new V3.h_2("tn", Thread.currentThread().getName());
            String logMessage = "stop appResume job";
            eventManagerImpl.logTrace(new PlayerEventLog(logMessage, W3.y_2.d0(W3.y_2.c0(tagPair, tidPair, tnPair), ioContext)));
        }
        u4.o0_2 cancellableJob = this.resumeJob;
        if (cancellableJob != null) {
            cancellableJob.g(null);
        }
        this.resumeJob = null;
    }

    /**
     * Ignored while logged out; otherwise z goes to SetAudioMuteAction on a background job.
     */
    public final void syncPlayerEnabled(boolean z) {
        boolean isLoggedIn = this.playerRepository.isLoggedIn();
        if (!isLoggedIn) return;
        u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new SetAudioMuteAction(this, z, null), 3);
    }

    public final void applyDisplayMode(boolean fullScreen) {
        FullFlagUpdate flagUpdate;
        int deviceSdk = Build.VERSION.SDK_INT;
        int requiredSdk = 21;
        // Needs API 22 or later.
        if (deviceSdk <= requiredSdk) return;
        boolean managementEnabled = this.systemManager.isEnabled();
        if (!managementEnabled) return;
        // Fullscreen is forced off while logged out or kiosk-locked, whatever the caller asks.
        boolean enableFullScreen = this.playerRepository.isLoggedIn() && fullScreen && !this.isKioskLocked;
        Boolean currentValue = this.lastFullscreenFlag;
        // Skips unchanged requests. The flag is stored before the job runs, so a repeat of the
        // same value is dropped even if that job has not finished.
        if (currentValue != null && currentValue.equals(enableFullScreen)) return;
        this.lastFullscreenFlag = enableFullScreen;
        // May be null once the activity is collected; it is passed on as is.
        Activity activity = this.foregroundActivity.get();
        flagUpdate = new FullFlagUpdate(enableFullScreen, this, activity, null);
        u4.A_2.w(u4.A_2.a(u4.J_2.b), null, flagUpdate, 3);
    }

    /**
     * Syncs device time only when the settings exist, have a threshold and are active, management
     * is enabled, and the trusted clock has a time.
     */
    public final void syncSystemTime(PlayerSettingsAppSettingsSyncSystemTime time) {
        if (time == null) return;
        Integer threshold = time.timeThresholdSec;
        if (threshold == null) return;
        int thresholdSeconds = threshold.intValue();
        Boolean active = time.active;
        boolean shouldProceed = k4.j_2.a(active, Boolean.TRUE);
        if (!shouldProceed) return;
        SystemManager systemManager = this.systemManager;
        boolean enabled = systemManager.isEnabled();
        if (!enabled) return;
        TrustedClock clockRepo = this.clockRepository;
        Date offsetTime = clockRepo.offsetTime();
        if (offsetTime == null) return;
        Date deviceTime = new Date();
        long offsetDiff = offsetTime.getTime() - deviceTime.getTime();
        long diffMillis = offsetDiff;
        // Absolute drift in seconds, truncated before the check. For example, -90500 ms gives
        // 90.5, which is compared as 90, so a threshold of 90 syncs and a threshold of 91 does
        // not.
        double diffSec = Math.abs((double) diffMillis) / 1000L;
        if ((int) diffSec < thresholdSeconds) return;
        u4.o0_2 cancellableJob = this.timeSyncJob;
        if (cancellableJob == null || !cancellableJob.a()) {
            // The earlier job is cancelled before its replacement is stored, so only one
            // timeSyncJob is referenced.
            if (cancellableJob != null) {
                cancellableJob.g(null);
            }
            this.timeSyncJob = u4.A_2.w(
                    u4.A_2.a(u4.J_2.b),
                    null,
                    new DeviceTimeSyncJob(this, deviceTime, offsetTime, null),
                    3
            );
        }
    }
}
