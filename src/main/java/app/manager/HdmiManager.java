/*
 * Drives the TV through HDMI on supported boxes. applySettings holds the object's monitor while it
 * stores the turn-on settings and zone, switches the HDMI-CEC global settings through a root
 * shell, and starts the power, CEC and delayed turn-on coroutines. updateHdmiState takes power
 * reports, debounces off reports, publishes the result in stateFlow, and schedules or cancels a
 * delayed turn-on. sendTurnOnCommand writes a CEC command to sysfs through su, gated by the
 * settings, the week schedule, a rate limit and a known logical address. Root commands go to the
 * stdin of su, with a wait capped at 10 s on API 26 and later.
 */
package app.manager;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.belvonor.openapi.model.PlayerEventLog;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsTurnOnTV;
import com.belvonor.openapi.model.PlayerWeekSchedule;

import app.download.TrustedClock;
import app.logging.ErrorLogs;
import app.logging.AppLog;
import app.receiver.IndexedBroadcastReceiver;
import app.schedule.ScheduleUtils;
import app.util.DeviceInfo;
import app.util.SysFs;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HdmiManager {
    public final Context appContext;
    /**
     * Must be true for sendTurnOnCommand to act; updateHdmiState only logs it.
     */
    public boolean cecActive;
    /**
     * CEC status poller, kept only while hdmi_control_enabled reads back ON in applySettings.
     * Whether it exists also decides if updateHdmiState launches messagesJob.
     */
    public Job cecJob;
    /**
     * Power poller, started by the first applySettings that passes the device checks; later calls
     * leave it running.
     */
    public Job hdmiJob;
    public final TrustedClock clockRepository;
    public final EventManagerImpl events;
    /**
     * Debounced power state, mirrored in stateFlow.
     */
    public boolean hdmiOn;
    /**
     * Makes applySettings register the screen on/off receiver only once.
     */
    public boolean receiverRegistered;

    /**
     * The constructor gives it an empty logicalAddr, and sendTurnOnCommand skips the command while
     * the address is empty.
     */
    public final CecState lastRegister;
    /**
     * The SystemClock.uptimeMillis of the last turn-on attempt. It is reset to 0 when HDMI comes
     * back on.
     */
    public long lastCommandTime;
    /**
     * Delayed turn-on after a switch to off; it is cancelled and replaced on each accepted state
     * change.
     */
    public Job messagesJob;
    /**
     * Number of off reports in a row received while the state is on.
     */
    public int offCount;
    /**
     * Holds a Boolean that starts as TRUE and is only ever set to isOn in updateHdmiState.
     */
    public final MutableStateFlow stateFlow;
    /**
     * Delayed turn-on launched at the end of each applySettings; the previous one is cancelled
     * first.
     */
    public Job settingsJob;
    /**
     * Zone for the schedule check; while it is null, sendTurnOnCommand does nothing.
     */
    public TimeZone timeZone;

    /**
     * The settings from the last applySettings; while null, sendTurnOnCommand does nothing.
     */
    public PlayerSettingsAppSettingsTurnOnTV turnOnSettings;
    public final SystemManager systemManager;

    /**
     * hdmiOn and stateFlow both start true, so they agree from the outset. No coroutine or
     * receiver runs until applySettings.
     */
    public HdmiManager(Context context, EventManagerImpl eventManager, SystemManager systemManager, TrustedClock clockRepository) {
        this.appContext = context;
        this.events = eventManager;
        this.systemManager = systemManager;
        this.clockRepository = clockRepository;
        this.hdmiOn = true;
        this.stateFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        CecState cecState = new CecState();
        cecState.logicalAddr = "";
        cecState.lastReg = null;
        new ArrayList<>();
        this.lastRegister = cecState;
    }

    /**
     * Returns the hot-plug state as text. It is the trimmed first 8 bytes of the amhdmitx
     * hpd_state node if that node is readable. Otherwise it is "1" or "0" from the DRM connector
     * status, where "connected" in any case gives "1". When neither node is readable, it is an
     * empty string.
     */
    public static String readHdmiHpdState() throws IOException {
        File hpdStateFile = SysFs.file("/sys/class/amhdmitx/amhdmitx0/hpd_state");
        if (hpdStateFile.canRead()) {
            return StringsKt.trim((CharSequence) readFilePrefix(hpdStateFile, 8)).toString();
        }
        File drmStatusFile = SysFs.file("/sys/class/drm/card0-HDMI-A-1/status");
        if (drmStatusFile.canRead()) {
            return StringsKt.equals(StringsKt.trim((CharSequence) readFilePrefix(drmStatusFile, 16)).toString(), "connected", true) ? "1" : "0";
        }
        return "";
    }

    /**
     * Sends at most one turn-on per interval. The method logs errors rather than throwing them.
     */
    public final void sendTurnOnCommand() {
        PlayerSettingsAppSettingsTurnOnTV settings = this.turnOnSettings;
        Boolean inSchedule = null;
        Boolean enabled = settings != null ? settings.enabled : null;
        int intervalSeconds;
        Integer interval;
        if (settings != null && (interval = settings.interval) != null) {
            intervalSeconds = interval;
        } else {
            intervalSeconds = 0;
        }
        Date date = clockRepository.currentDate();
        TimeZone zone = this.timeZone;
        if (cecActive && Intrinsics.areEqual(enabled, Boolean.TRUE) && intervalSeconds > 0 && date != null && zone != null) {
            PlayerSettingsAppSettingsTurnOnTV currentSettings = this.turnOnSettings;
            if (currentSettings != null) {
                PlayerWeekSchedule schedule = currentSettings.schedule;
                if (schedule != null) {
                    // A missing schedule leaves inSchedule null, which still allows sending; only
                    // an explicit false blocks it.
                    inSchedule = ScheduleUtils.isInSchedule(schedule, date, zone);
                }
            }
            if (Intrinsics.areEqual(inSchedule, Boolean.FALSE)) {
                return;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            // At most one command per configured interval
            if (uptimeMillis - lastCommandTime < intervalSeconds * 1000L) {
                return;
            }
            // Stamped before the command runs, so a failed attempt still waits out the interval.
            lastCommandTime = uptimeMillis;
            CecCommand command = CecCommand.TurnOn;
            String logicalAddr;
            // The address is read under this object's monitor, the same one applySettings holds.
            synchronized (this) {
                logicalAddr = lastRegister.logicalAddr;
            }
            if (logicalAddr.length() != 0) {
                String cecCommand = "echo " + logicalAddr + "0 0x04 > /sys/class/cec/cmd";
                if (cecCommand.length() != 0) {
                    try {
                        EventManagerImpl eventManager = events;
                        String message = "Exec hdmi cec command: " + command;
                        Map overrides = MapsKt.mapOf(new Pair("cmd", cecCommand));
                        Pair tagPair = new Pair("tag", "HDMIManagerImpl");
                        String threadId = String.valueOf(Thread.currentThread().getId());
                        Pair tidPair = new Pair("tid", threadId);
                        String threadName = Thread.currentThread().getName();
                        Map extras = MapsKt.plus(MapsKt.mapOf(tagPair, tidPair, new Pair("tn", threadName)), overrides);
                        eventManager.logInfo(new PlayerEventLog(message, extras));
                        // The command is fed to a root shell through its stdin
                        Process process = Runtime.getRuntime().exec("su");
                        OutputStream outputStream = process.getOutputStream();
                        DataOutputStream stream = new DataOutputStream(outputStream);
                        stream.writeBytes(cecCommand);
                        stream.flush();
                        stream.close();
                        // From API 26 the wait is capped at 10 s, and the exit value is read only
                        // after an exit. Older releases wait without a limit.
                        if (Build.VERSION.SDK_INT >= 26) {
                            if (process.waitFor(10000L, TimeUnit.MILLISECONDS)) {
                                process.exitValue();
                            }
                        } else {
                            process.waitFor();
                        }
                        // Destroyed in every case, which also ends a shell still running after the
                        // timeout.
                        process.destroy();
                    } catch (Throwable throwable) {
                        events.logError(ErrorLogs.create("HDMIManagerImpl", "Exception: execHDMICECCommand - " + command, throwable, MapsKt.emptyMap()));
                    }
                }
            }
        }
    }

    /**
     * Only hpdState 1 with an interactive screen counts as on. Example: with hdmiOn true, two (0,
     * true) reports raise offCount to 1 and then 2, and only the second turns hdmiOn false. A (1,
     * true) report in between matches the state and resets the count to 0.
     */
    public final void updateHdmiState(int hpdState, boolean pmIsInteractive) {
        boolean isOn;
        if (hpdState == 1 && pmIsInteractive && (hpdState == 0 || hpdState == 1)) {
            isOn = true;
        } else {
            isOn = false;
        }
        AppLog.INSTANCE.debug("updateHDMIState: isOn=" + isOn + "; hpdState=" + hpdState + "; pmIsInteractive=" + pmIsInteractive + "; hdmiCECActive=" + cecActive);
        // A report matching the current state clears offCount, so only off reports in a row
        // count towards switching off.
        if (isOn == hdmiOn) {
            offCount = 0;
            return;
        }
        if (!isOn) {
            offCount++;
        } else {
            offCount = 0;
        }
        // Turning off is only accepted after two reports in a row
        if (isOn || offCount >= 2) {
            offCount = 0;
            hdmiOn = isOn;
            if (isOn) {
                // Clearing the stamp lets the next sendTurnOnCommand pass the interval check, as
                // long as uptime already exceeds the interval.
                lastCommandTime = 0L;
            }
            // Going off with HDMI-CEC on (its poller running), a turn-on is tried 15 s later
            // (CacheDelayedStart); coming back on cancels it.
            if (this.messagesJob != null) {
                this.messagesJob.cancel(null);
            }
            this.messagesJob = isOn || this.cecJob == null ? null : BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new CacheDelayedStart(this).invoke(c));
            Pair hpdPair = new Pair("hpd_state", String.valueOf(hpdState));
            Pair interactivePair = new Pair("pm_interactive", String.valueOf(pmIsInteractive));
            Map overrides = MapsKt.mapOf(hpdPair, interactivePair, new Pair("hdmi_cec_active", String.valueOf(cecActive)));
            String message = "HDMI power state updated - " + isOn;
            Pair tagPair = new Pair("tag", "HDMIManagerImpl");
            String threadId = DeviceInfo.currentThreadId();
            Pair tidPair = new Pair("tid", threadId);
            String threadName = Thread.currentThread().getName();
            Map extras = MapsKt.plus(MapsKt.mapOf(tagPair, tidPair, new Pair("tn", threadName)), overrides);
            PlayerEventLog playerEventLog = new PlayerEventLog(message, extras);
            events.logInfo(playerEventLog);
            MutableStateFlow flow;
            Object current;
            // The compare-and-set loop retries until isOn is stored, even if another writer
            // changes the flow in between.
            do {
                flow = this.stateFlow;
                current = flow.getValue();
            } while (!flow.compareAndSet(current, isOn));
        }
    }

    /**
     * Sets a global setting to 1 or 0 with "settings put global" in a root shell. It does so only
     * when the stored value, read with -1 as the default and looked up in
     * HdmiControlState.byValue, is not already ON (when enabling) or OFF (when disabling). It logs
     * the value before and after, and logs any exception instead of throwing it.
     */
    public final void updateGlobalSetting(boolean enabled, String key) {
        Context context = this.appContext;
        EventManagerImpl eventManager = this.events;
        int intValue;
        if (enabled) {
            intValue = 1;
        } else {
            intValue = 0;
        }
        try {
            int settingValue = Settings.Global.getInt(context.getContentResolver(), key, -1);
            HdmiControlState state = (HdmiControlState) HdmiControlState.byValue.get(settingValue);
            if (enabled && state != HdmiControlState.ON || !enabled && state != HdmiControlState.OFF) {
                String command = "settings put global " + key + " " + intValue;
                // The command is fed to a root shell through its stdin
                Process process = Runtime.getRuntime().exec("su");
                OutputStream outputStream = process.getOutputStream();
                DataOutputStream stream = new DataOutputStream(outputStream);
                stream.writeBytes(command);
                stream.flush();
                stream.close();
                if (Build.VERSION.SDK_INT >= 26) {
                    if (process.waitFor(10000L, TimeUnit.MILLISECONDS)) {
                        process.exitValue();
                    }
                } else {
                    process.waitFor();
                }
                process.destroy();
                // Read again after the shell ends or times out, so the log shows whether the write
                // took effect.
                int updatedValue = Settings.Global.getInt(context.getContentResolver(), key, -1);
                Pair keyPair = new Pair("key", key);
                Pair valPair = new Pair("val", String.valueOf(intValue));
                Pair currentPair = new Pair("current_hdmi_state", String.valueOf(state));
                Map overrides = MapsKt.mapOf(keyPair, valPair, currentPair, new Pair("post_update_hdmi_state", String.valueOf(updatedValue)));
                Pair tagPair = new Pair("tag", "HDMIManagerImpl");
                String threadId = String.valueOf(Thread.currentThread().getId());
                Pair tidPair = new Pair("tid", threadId);
                String threadName = Thread.currentThread().getName();
                Map extras = MapsKt.plus(MapsKt.mapOf(tagPair, tidPair, new Pair("tn", threadName)), overrides);
                eventManager.logInfo(new PlayerEventLog("update global settings", extras));
            }
        } catch (Throwable th) {
            Pair keyPair = new Pair("key", key);
            String value = String.valueOf(intValue);
            eventManager.logError(ErrorLogs.create("HDMIManagerImpl", "Exception: update global settings", th,
                    MapsKt.mapOf(keyPair, new Pair("val", value))));
        }
    }

    /**
     * The whole body holds the object's monitor, so two calls cannot interleave the job starts and
     * cancellations below. Without systemManager enabled or on an unsupported device, it returns
     * before touching any state.
     */
    public final synchronized void applySettings(PlayerSettingsAppSettingsTurnOnTV settings, boolean active, String tzId) {
        if (!this.systemManager.isEnabled()) {
            return;
        }
        // Only Ugoos devices and X9 models are handled
        int supported;
        // The manufacturer match ignores case, but the model prefix match does not, so a model
        // such as "x9..." is rejected.
        if (!StringsKt.equals(Build.MANUFACTURER, "ugoos", true)) {
            String model = Build.MODEL;
            supported = 0;
            if (StringsKt.startsWith(model, "X9", false)) {
                supported = 1;
            }
        } else {
            supported = 1;
        }
        if (supported == 0) {
            return;
        }
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            IndexedBroadcastReceiver receiver = new IndexedBroadcastReceiver(2, this);
            this.appContext.registerReceiver(receiver, filter);
        }

        Job hdmiJob = this.hdmiJob;
        // Started only when no power poller exists, so repeated calls keep the first one.
        if (hdmiJob == null) {
            if (hdmiJob != null) {
                hdmiJob.cancel(null);
            }
            this.hdmiJob = null;
            this.hdmiJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new HdmiPowerPoller(this).invoke(s, c));
        }

        // Both fields are set before sendTurnOnCommand below, which reads them.
        this.turnOnSettings = settings;
        TimeZone zone = null;
        try {
            // TimeZone.getTimeZone gives GMT for an id it does not recognise. If the call throws,
            // zone stays null, which blocks turn-on commands.
            zone = TimeZone.getTimeZone(tzId);
        } catch (Throwable th) {
        }
        this.timeZone = zone;

        // The old delayed turn-on is cancelled before the global settings change; a new one is
        // launched at the end.
        Job settingsJob = this.settingsJob;
        if (settingsJob != null) {
            settingsJob.cancel(null);
        }
        this.settingsJob = null;

        // Auto device-off gets the inverse of active; the other three settings get active itself.
        updateGlobalSetting(active, "hdmi_control_enabled");
        updateGlobalSetting(active, "hdmi_control_one_touch_play_enabled");
        updateGlobalSetting(active, "hdmi_control_auto_wakeup_enabled");
        updateGlobalSetting(!active, "hdmi_control_auto_device_off_enabled");
        // The CEC poller follows the value read back after the writes, not the requested one.
        int index = Settings.Global.getInt(this.appContext.getContentResolver(), "hdmi_control_enabled", -1);
        if ((HdmiControlState) HdmiControlState.byValue.get(index) == HdmiControlState.ON) {
            Job cecJob = this.cecJob;
            if (cecJob != null) {
                cecJob.cancel(null);
            }
            this.cecJob = null;
            this.cecJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new CecStatusPoller(this).invoke(s, c));
        } else {
            Job cecJob = this.cecJob;
            if (cecJob != null) {
                cecJob.cancel(null);
            }
            this.cecJob = null;
        }

        // An immediate attempt when HDMI is already off; the delayed job launched below can try
        // again.
        if (active && !this.hdmiOn) {
            sendTurnOnCommand();
        }

        // Captures settings, active and tzId exactly as passed to this call.
        this.settingsJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new DelayedTvTurnOn(this, settings, active, tzId).invoke(c));
    }

    /**
     * The first bytes of a sysfs file (at most maxBytes), as text: enough for a state file's value.
     */
    public static String readFilePrefix(File file, int maxBytes) throws IOException {
        try (java.io.FileInputStream input = new java.io.FileInputStream(file)) {
            byte[] buffer = new byte[maxBytes];
            // A single read can return fewer than maxBytes. The -1 returned at end of file becomes
            // 0, giving an empty string.
            int length = Math.max(input.read(buffer), 0);
            return new String(buffer, 0, length, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The HDMI state (true = on) under the name the player page reads. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Boolean> getHdmiStateFlow() {
        // The unchecked cast holds because the flow starts as Boolean.TRUE and is only ever set to
        // booleans.
        return (MutableStateFlow<Boolean>) this.stateFlow;
    }
}
