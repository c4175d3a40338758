package app.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.belvonor.openapi.model.PlayerEventLog;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsTurnOnTV;
import com.belvonor.openapi.model.PlayerWeekSchedule;

import app.download.TrustedClock;
import app.errors.ErrorLogs;
import app.logging.AppLog;
import app.receiver.IndexedBroadcastReceiver;
import app.schedule.ScheduleUtils;
import app.text.TextUtil;
import ui.wifi.WifiUiKt;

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

/**
 * Tracks HDMI power and CEC state, and applies TurnOn and global HDMI-control settings by writing
 * commands to a root shell.
 */
public final class HdmiManager {
    public final Context appContext;
    public boolean cecActive;
    public u4.D_2 cecJob;
    public u4.D_2 hdmiJob;
    public final TrustedClock clockRepository;
    public final EventManagerImpl events;
    public boolean hdmiOn;
    public boolean receiverRegistered;

    public final CecState lastRegister;
    /**
     * Uptime in milliseconds of the last TurnOn attempt; reset to 0 when HDMI is reported on
     * again.
     */
    public long lastCommandTime;
    public u4.D_2 messagesJob;
    /**
     * Off reports counted since the last state change; cleared whenever the state changes.
     */
    public int offCount;
    public final x4.Z_2 stateFlow;
    public u4.D_2 settingsJob;
    public TimeZone timeZone;

    public PlayerSettingsAppSettingsTurnOnTV turnOnSettings;
    public final SystemManager systemManager;

    public HdmiManager(Context context, EventManagerImpl eventManager, SystemManager systemManager, TrustedClock clockRepository) {
        this.appContext = context;
        this.events = eventManager;
        this.systemManager = systemManager;
        this.clockRepository = clockRepository;
        this.hdmiOn = true;
        this.stateFlow = x4.L_2.c(Boolean.TRUE);
        CecState cecState = new CecState();
        cecState.logicalAddr = "";
        cecState.lastReg = null;
        new ArrayList<>();
        this.lastRegister = cecState;
    }

    /**
     * Prefers the amhdmitx hpd_state file, else maps the DRM HDMI-A-1 status to "1" or "0";
     * returns an empty string when neither is readable.
     */
    public static String readHdmiHpdState() throws IOException {
        File hpdStateFile = new File("/sys/class/amhdmitx/amhdmitx0/hpd_state");
        if (hpdStateFile.canRead()) {
            return s4.h_2.L0(WifiUiKt.readFilePrefix(hpdStateFile, 8)).toString();
        }
        File drmStatusFile = new File("/sys/class/drm/card0-HDMI-A-1/status");
        if (drmStatusFile.canRead()) {
            return s4.p_2.h0(s4.h_2.L0(WifiUiKt.readFilePrefix(drmStatusFile, 16)).toString(), true, "connected") ? "1" : "0";
        }
        return "";
    }

    /**
     * Sends only when CEC is active, turn-on is enabled with a positive interval, date and zone
     * are known, and a schedule, if any, includes now.
     */
    public final void sendTurnOnCommand() {
        PlayerSettingsAppSettingsTurnOnTV settings = this.turnOnSettings;
        Boolean inSchedule = null;
        Boolean enabled = settings != null ? settings.enabled : null;
        int intervalSeconds;
        Integer interval;
        // A missing settings object or interval counts as 0, which blocks sending.
        if (settings != null && (interval = settings.interval) != null) {
            intervalSeconds = interval;
        } else {
            intervalSeconds = 0;
        }
        Date date = clockRepository.currentDate();
        TimeZone zone = this.timeZone;
        if (cecActive && k4.j_2.a(enabled, Boolean.TRUE) && intervalSeconds > 0 && date != null && zone != null) {
            PlayerSettingsAppSettingsTurnOnTV currentSettings = this.turnOnSettings;
            if (currentSettings != null) {
                PlayerWeekSchedule schedule = currentSettings.schedule;
                if (schedule != null) {
                    inSchedule = ScheduleUtils.isInSchedule(schedule, date, zone);
                }
            }
            // Without a schedule inSchedule stays null and does not block.
            if (k4.j_2.a(inSchedule, Boolean.FALSE)) {
                return;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            // At most one command per configured interval
            if (uptimeMillis - lastCommandTime < intervalSeconds * 1000L) {
                return;
            }
            // Stored before the command runs, so a failed send also waits a full interval;
            // interval 60 puts the next try at least 60000 ms later.
            lastCommandTime = uptimeMillis;
            CecCommand command = CecCommand.TurnOn;
            String logicalAddr;
            synchronized (this) {
                logicalAddr = lastRegister.logicalAddr;
            }
            // An empty address, the initial value, means no command is sent.
            if (logicalAddr.length() != 0) {
                // With logicalAddr "4" this gives "echo 40 0x04 > /sys/class/cec/cmd".
                String cecCommand = TextUtil.concat("echo ", logicalAddr, "0 0x04 > /sys/class/cec/cmd");
                if (cecCommand.length() != 0) {
                    try {
                        EventManagerImpl eventManager = events;
                        String message = "Exec hdmi cec command: " + command;
                        Map overrides = W3.y_2.b0(new V3.h_2("cmd", cecCommand));
                        V3.h_2 tagPair = new V3.h_2("tag", "HDMIManagerImpl");
                        String threadId = String.valueOf(Thread.currentThread().getId());
                        V3.h_2 tidPair = new V3.h_2("tid", threadId);
                        String threadName = Thread.currentThread().getName();
                        LinkedHashMap extras = W3.y_2.d0(W3.y_2.c0(tagPair, tidPair, new V3.h_2("tn", threadName)), overrides);
                        // Logged before the shell runs, so an entry appears even when the command
                        // then fails.
                        eventManager.logInfo(new PlayerEventLog(message, extras));
                        // The command is fed to a root shell through its stdin
                        Process process = Runtime.getRuntime().exec("su");
                        OutputStream outputStream = process.getOutputStream();
                        DataOutputStream stream = new DataOutputStream(outputStream);
                        stream.writeBytes(cecCommand);
                        stream.flush();
                        stream.close();
                        if (Build.VERSION.SDK_INT >= 26) {
                            if (process.waitFor(10000L, TimeUnit.MILLISECONDS)) {
                                process.exitValue();
                            }
                        } else {
                            process.waitFor();
                        }
                    } catch (Throwable throwable) {
                        events.logError(ErrorLogs.create("HDMIManagerImpl", "Exception: execHDMICECCommand - " + command, throwable, W3.u_2.k));
                    }
                }
            }
        }
    }

    public final void updateHdmiState(int hpdState, boolean pmIsInteractive) {
        boolean isOn;
        // On only for hpdState exactly 1 while interactive; any other value, such as -1, counts as
        // off.
        if (hpdState == 1 && pmIsInteractive && (hpdState == 0 || hpdState == 1)) {
            isOn = true;
        } else {
            isOn = false;
        }
        AppLog.INSTANCE.debug("updateHDMIState: isOn=" + isOn + "; hpdState=" + hpdState + "; pmIsInteractive=" + pmIsInteractive + "; hdmiCECActive=" + cecActive);
        // An on report while already on returns here without clearing offCount, so two off reports
        // switch off even with an on report between them.
        if (isOn == hdmiOn) {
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
                // The TurnOn interval is then measured from boot, not from the last send.
                lastCommandTime = 0L;
            }
            V3.h_2 hpdPair = new V3.h_2("hpd_state", String.valueOf(hpdState));
            V3.h_2 interactivePair = new V3.h_2("pm_interactive", String.valueOf(pmIsInteractive));
            Map overrides = W3.y_2.c0(hpdPair, interactivePair, new V3.h_2("hdmi_cec_active", String.valueOf(cecActive)));
            String message = "HDMI power state updated - " + isOn;
            V3.h_2 tagPair = new V3.h_2("tag", "HDMIManagerImpl");
            String threadId = TextUtil.currentThreadId();
            V3.h_2 tidPair = new V3.h_2("tid", threadId);
            String threadName = Thread.currentThread().getName();
            LinkedHashMap extras = W3.y_2.d0(W3.y_2.c0(tagPair, tidPair, new V3.h_2("tn", threadName)), overrides);
            PlayerEventLog playerEventLog = new PlayerEventLog(message, extras);
            events.logInfo(playerEventLog);
            x4.Z_2 flow;
            Object current;
            do {
                flow = this.stateFlow;
                current = flow.getValue();
            } while (!flow.i(current, isOn));
        }
    }

    /**
     * Writes key as 1 or 0 only when the stored value does not already read as the wanted state;
     * an absent key reads as -1.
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
                // Read again once the shell exits or the 10 s wait ends; after a timeout the log
                // may show the old value.
                int updatedValue = Settings.Global.getInt(context.getContentResolver(), key, -1);
                V3.h_2 keyPair = new V3.h_2("key", key);
                V3.h_2 valPair = new V3.h_2("val", String.valueOf(intValue));
                V3.h_2 currentPair = new V3.h_2("current_hdmi_state", String.valueOf(state));
                Map overrides = W3.y_2.c0(keyPair, valPair, currentPair, new V3.h_2("post_update_hdmi_state", String.valueOf(updatedValue)));
                V3.h_2 tagPair = new V3.h_2("tag", "HDMIManagerImpl");
                String threadId = String.valueOf(Thread.currentThread().getId());
                V3.h_2 tidPair = new V3.h_2("tid", threadId);
                String threadName = Thread.currentThread().getName();
                LinkedHashMap extras = W3.y_2.d0(W3.y_2.c0(tagPair, tidPair, new V3.h_2("tn", threadName)), overrides);
                eventManager.logInfo(new PlayerEventLog("update global settings", extras));
            }
        } catch (Throwable th) {
            // Failures are logged with key and intended value and not rethrown.
            V3.h_2 keyPair = new V3.h_2("key", key);
            String value = String.valueOf(intValue);
            eventManager.logError(ErrorLogs.create("HDMIManagerImpl", "Exception: update global settings", th,
                    W3.y_2.c0(keyPair, new V3.h_2("val", value))));
        }
    }

    /**
     * Synchronized on this, the same monitor sendTurnOnCommand takes to read lastRegister, so
     * calls do not interleave job replacement.
     */
    public final synchronized void applySettings(PlayerSettingsAppSettingsTurnOnTV settings, boolean active, String tzId) {
        if (!this.systemManager.isEnabled()) {
            return;
        }
        // Only Ugoos devices and X9 models are handled
        int supported;
        if (!s4.p_2.h0(Build.MANUFACTURER, true, "ugoos")) {
            String model = Build.MODEL;
            supported = 0;
            if (s4.p_2.m0(model, false, "X9")) {
                supported = 1;
            }
        } else {
            supported = 1;
        }
        if (supported == 0) {
            return;
        }
        // The screen on/off receiver is registered once per instance and not unregistered here.
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            IndexedBroadcastReceiver receiver = new IndexedBroadcastReceiver(2, this);
            this.appContext.registerReceiver(receiver, filter);
        }

        u4.o0_2 hdmiJob = this.hdmiJob;
        // The power poller starts on the first supported call and is kept afterwards.
        if (hdmiJob == null) {
            if (hdmiJob != null) {
                hdmiJob.g(null);
            }
            this.hdmiJob = null;
            this.hdmiJob = u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new HdmiPowerPoller(this, null), 3);
        }

        this.turnOnSettings = settings;
        TimeZone zone = null;
        try {
            // An unknown id gives GMT; a null id throws, leaving timeZone null, which blocks
            // TurnOn.
            zone = TimeZone.getTimeZone(tzId);
        } catch (Throwable th) {
        }
        this.timeZone = zone;

        // The previous delayed turn-on job is cancelled here and a new one is started at the end.
        u4.o0_2 settingsJob = this.settingsJob;
        if (settingsJob != null) {
            settingsJob.g(null);
        }
        this.settingsJob = null;

        updateGlobalSetting(active, "hdmi_control_enabled");
        updateGlobalSetting(active, "hdmi_control_one_touch_play_enabled");
        updateGlobalSetting(active, "hdmi_control_auto_wakeup_enabled");
        // Inverted: active turns automatic device-off off.
        updateGlobalSetting(!active, "hdmi_control_auto_device_off_enabled");
        // The CEC poller follows the value read back, so it runs only while the setting reads ON,
        // whatever active asked for.
        int index = Settings.Global.getInt(this.appContext.getContentResolver(), "hdmi_control_enabled", -1);
        if ((HdmiControlState) HdmiControlState.byValue.get(index) == HdmiControlState.ON) {
            u4.o0_2 cecJob = this.cecJob;
            if (cecJob != null) {
                cecJob.g(null);
            }
            this.cecJob = null;
            this.cecJob = u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new CecStatusPoller(this, null), 3);
        } else {
            u4.o0_2 cecJob = this.cecJob;
            if (cecJob != null) {
                cecJob.g(null);
            }
            this.cecJob = null;
        }

        // Only tried while HDMI is known off; sendTurnOnCommand still applies all its own checks.
        if (active && !this.hdmiOn) {
            sendTurnOnCommand();
        }

        this.settingsJob = u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new DelayedTvTurnOn(this, settings, active, tzId, null), 3);
    }
}
