package app.manager;

import android.os.SystemClock;

import app.campaign.CreativeSource;
import app.dns.ClientType;
import app.dns.Collections2;
import app.dns.HttpClientFactory;
import app.dns.RequestOptions;
import app.download.CreativeDownloader;
import app.events.ListWrapper;
import app.sync.SyncStatus;
import app.types.LogCategory;
import app.util.DeviceInfo;
import appmodel.AppSettings;
import appmodel.Settings2;

import com.belvonor.openapi.model.PlayerEventLog;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsReboot;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsScreenBrightness;
import com.belvonor.openapi.model.PlayerSettingsEventLimits;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles two kinds of emissions chosen by mode: mode 0 takes a Settings2 and re-applies every
 * setting, and any other mode takes a SyncStatus.
 */
public final class SettingsFlowCollector implements x4.f_2 {
    public final int mode;
    public final AppManager manager;

    public SettingsFlowCollector(AppManager appManager, int i) {
        this.mode = i;
        this.manager = appManager;
    }

    @Override
    public final Object c(Object obj, Z3.c_2 continuation) {
        switch (this.mode) {
            case 0: {
                Settings2 settings2 = (Settings2) obj;
                d5.b_2.a.a("settings changed detected: %s", settings2);
                AppManager appManager = this.manager;
                AppSettings appSettings = settings2.appSettings;
                if (appSettings.autoUpdateEnabled) {
                    u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new RootCacheClearer(appManager, null), 3);
                }
                EventManagerImpl eventManagerImpl = appManager.events;
                List list = settings2.eventLimits;
                ListWrapper listWrapper = new ListWrapper(list);
                B4.d_2 ioDispatcher = u4.J_2.b;
                u4.A_2.w(u4.A_2.a(ioDispatcher), null, new CacheFetch(eventManagerImpl, listWrapper, null), 3);
                FileManagerImpl fileManagerImpl = appManager.fileManager;
                boolean z = appSettings.truncationEnabled;
                CreativeDownloader creativeDownloader = fileManagerImpl.fileRepository;
                // The HTTP client is rebuilt only when truncationEnabled actually changes, so
                // repeated emissions of the same settings keep the existing client.
                if (creativeDownloader.ready != z) {
                    creativeDownloader.ready = z;
                    E4.B_2 dnsResolver = HttpClientFactory.client;
                    E4.y_2 client = HttpClientFactory.createClient(ClientType.Content, new RequestOptions(z, null, null, null, 14));
                    creativeDownloader.httpClient = new E4.z_2(client);
                }
                HdmiManager hdmiManager = appManager.hdmiManager;
                hdmiManager.applySettings(appSettings.turnOnTv, appSettings.rebootEnabled, settings2.timeZone);
                appManager.applyDisplayMode(appSettings.debugEnabled);
                // The update check runs only when settings are not from localCache and
                // autoStartEnabled is set. startUrl is used as the APK URL and startDelaySeconds
                // as the target version code, as the log keys show.
                if (!settings2.localCache && appSettings.autoStartEnabled) {
                    String str = appSettings.startUrl;
                    int i = appSettings.startDelaySeconds;
                    boolean rooted = appManager.systemManager.isRooted();
                    EventManagerImpl eventManagerImpl2 = appManager.events;
                    if (!rooted) {
                        LinkedHashMap linkedHashMap = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                                new V3.h_2("tid", DeviceInfo.deviceId()),
                                new V3.h_2("tn", Thread.currentThread().getName())), W3.u_2.k);
                        eventManagerImpl2.logTrace(new PlayerEventLog("checkAppUpdate ignoring cuz device not rooted", linkedHashMap));
                    } else {
                        u4.o0_2 updateJob = appManager.stateJob;
                        // The check is skipped while stateJob holds a job whose a() returns true,
                        // when the URL is empty, or when the URL equals lastRebootReason.
                        if ((updateJob == null || !updateJob.a()) && str.length() != 0 && !str.equals(appManager.lastRebootReason)) {
                            int i2 = appManager.appRepository.getVersionCode;
                            // A version code of zero or below is logged as an error and never
                            // starts an update.
                            if (i2 <= 0) {
                                Map keyValue = DeviceInfo.withExtra("app_ver_code", String.valueOf(i2));
                                LinkedHashMap linkedHashMap2 = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                                        new V3.h_2("tid", DeviceInfo.deviceId()),
                                        new V3.h_2("tn", Thread.currentThread().getName())), keyValue);
                                eventManagerImpl2.logError(new PlayerEventLog("checkAppUpdate got invalid app version code", linkedHashMap2));
                            } else {
                                k4.u_2 objectRef = new k4.u_2();
                                Map mapOf2 = W3.y_2.c0(new V3.h_2("target_apk_url", str),
                                        new V3.h_2("app_ver_code", String.valueOf(i2)),
                                        new V3.h_2("target_ver_code", String.valueOf(i)));
                                objectRef.k = mapOf2;
                                // Example: installed code 42 with target 42 only logs a trace,
                                // while target 43 starts the installer.
                                if (i2 >= i) {
                                    LinkedHashMap linkedHashMap3 = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                                            new V3.h_2("tid", DeviceInfo.deviceId()),
                                            new V3.h_2("tn", Thread.currentThread().getName())), mapOf2);
                                    eventManagerImpl2.logTrace(new PlayerEventLog("checkAppUpdate ignoring cuz app ver code >= targetCode", linkedHashMap3));
                                } else {
                                    LinkedHashMap linkedHashMap4 = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                                            new V3.h_2("tid", DeviceInfo.deviceId()),
                                            new V3.h_2("tn", Thread.currentThread().getName())), mapOf2);
                                    eventManagerImpl2.logInfo(new PlayerEventLog("checkAppUpdate starting update job", linkedHashMap4));
                                    // The job is kept in stateJob so the check above sees it on
                                    // later emissions.
                                    appManager.stateJob = u4.A_2.w(u4.A_2.a(ioDispatcher), null, new ApkUpdateInstaller(appManager, str, objectRef, null), 3);
                                }
                            }
                        }
                    }
                }
                appManager.syncSystemTime(appSettings.syncSystemTimeEnabled);
                PlayerSettingsAppSettingsReboot playerSettingsAppSettingsReboot = appSettings.reboot;
                // Reboot counts as on only when reboot is present and active is Boolean.TRUE. A
                // null reboot or null active means off.
                boolean z2 = playerSettingsAppSettingsReboot != null ? k4.j_2.a(playerSettingsAppSettingsReboot.active, Boolean.TRUE) : false;
                boolean z3 = appManager.systemManager.isRooted() && z2;
                // The scheduler starts only if none is held and stops only if one is held, so
                // identical settings emitted again neither duplicate nor restart it.
                if (z3 && appManager.startupJob.getValue() == null) {
                    EventManagerImpl eventManagerImpl6 = appManager.events;
                    LinkedHashMap linkedHashMap5 = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                            new V3.h_2("tid", DeviceInfo.deviceId()),
                            new V3.h_2("tn", Thread.currentThread().getName())), W3.u_2.k);
                    eventManagerImpl6.logInfo(new PlayerEventLog("updateRebootSchedulerState - start rebootScheduler", linkedHashMap5));
                    x4.Z_2 startupJob = appManager.startupJob;
                    u4.D_2 schedulerJob = u4.A_2.w(u4.A_2.a(ioDispatcher), null, new RebootSchedulerJob(appManager, null), 3);
                    startupJob.m(null, schedulerJob);
                } else if (!z3 && appManager.startupJob.getValue() != null) {
                    EventManagerImpl eventManagerImpl6 = appManager.events;
                    W3.u_2 emptyMap = W3.u_2.k;
                    LinkedHashMap linkedHashMap5 = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                            new V3.h_2("tid", DeviceInfo.deviceId()),
                            new V3.h_2("tn", Thread.currentThread().getName())), emptyMap);
                    eventManagerImpl6.logInfo(new PlayerEventLog("updateRebootSchedulerState - stop rebootScheduler", linkedHashMap5));
                    u4.e0_2 childJob = (u4.e0_2) appManager.startupJob.getValue();
                    if (childJob != null) {
                        childJob.g(null);
                    }
                    appManager.startupJob.l(null);
                    // rebootJob is cancelled and cleared while holding the appManager lock.
                    synchronized (appManager) {
                        if (appManager.rebootJob.getValue() != null) {
                            EventManagerImpl eventManagerImpl7 = appManager.events;
                            LinkedHashMap linkedHashMap6 = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "AppManagerImpl"),
                                    new V3.h_2("tid", String.valueOf(Thread.currentThread().getId())),
                                    new V3.h_2("tn", Thread.currentThread().getName())), emptyMap);
                            eventManagerImpl7.logTrace(new PlayerEventLog("stopRebootJob", linkedHashMap6));
                            u4.e0_2 childJob2 = (u4.e0_2) appManager.rebootJob.getValue();
                            if (childJob2 != null) {
                                childJob2.g(null);
                            }
                            appManager.rebootJob.l(null);
                        }
                    }
                }
                PlayerSettingsAppSettingsScreenBrightness playerSettingsAppSettingsScreenBrightness = appSettings.screenBrightness;
                // The brightness job runs whenever a default value is configured. An existing job
                // is kept rather than restarted, and it is cancelled and cleared once the default
                // disappears.
                boolean z4 = (playerSettingsAppSettingsScreenBrightness != null ? playerSettingsAppSettingsScreenBrightness.defaultValue : null) != null;
                if (z4 && appManager.hdmiJob == null) {
                    appManager.hdmiJob = u4.A_2.w(u4.A_2.a(ioDispatcher), null, new ScreenBrightnessJob(appManager, null), 3);
                } else if (!z4) {
                    u4.o0_2 job = appManager.hdmiJob;
                    if (job != null) {
                        job.g(null);
                        appManager.hdmiJob = null;
                    }
                }
                appManager.syncPlayerEnabled(appSettings.wifiEnabled);
                // Each of these fixed categories gets at most one periodic job in pendingEvents.
                for (LogCategory logCategory : (List<LogCategory>) Collections2.asList(new LogCategory[]{LogCategory.CPU_USAGE,
                        LogCategory.RAM_USAGE, LogCategory.STORAGE_USAGE, LogCategory.THERMAL, LogCategory.NETWORK,
                        LogCategory.CONNECTED_WIFI, LogCategory.HDMI_STATE})) {
                    boolean tracked = settings2.trackedEvents.contains(logCategory);
                    // first limit configured for this event type, if any
                    Iterator iterator = settings2.eventLimits.iterator();
                    // Only the first limit whose eventType matches is used. Later duplicates for
                    // the same type are ignored.
                    Object next;
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                    } while (((PlayerSettingsEventLimits) next).eventType != logCategory);
                    PlayerSettingsEventLimits limits = (PlayerSettingsEventLimits) next;
                    long intervalMilli;
                    Integer interval;
                    // A missing limit or a null intervalMilli gives 0, which stops that category's
                    // job.
                    if (limits != null && (interval = limits.intervalMilli) != null) {
                        intervalMilli = interval.intValue();
                    } else {
                        intervalMilli = 0L;
                    }
                    LinkedHashMap pendingEvents = appManager.pendingEvents;
                    // The job starts only if the category is tracked and has a positive interval.
                    // Otherwise any existing job is cancelled and the entry removed. Removing an
                    // absent key does nothing.
                    if (tracked && intervalMilli > 0L) {
                        if (pendingEvents.get(logCategory) == null) {
                            pendingEvents.put(logCategory, u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new EventLimitJob(intervalMilli, logCategory, appManager, null), 3));
                        }
                    } else {
                        u4.e0_2 eventJob = (u4.e0_2) pendingEvents.get(logCategory);
                        if (eventJob != null) {
                            eventJob.g(null);
                        }
                        pendingEvents.remove(logCategory);
                    }
                }
                return V3.o_2.a;
            }
            default: {
                // Sync-status branch.
                SyncStatus syncStatus = (SyncStatus) obj;
                d5.b_2.a.a("sync state flow changes detected: %s", syncStatus);
                Long lastSync = syncStatus.lastSync;
                AppManager appManager2 = this.manager;
                // Any recorded sync re-applies time sync from the current stored settings, not
                // from the status itself.
                if (lastSync != null) {
                    appManager2.syncSystemTime(appManager2.playerRepository.getSettings().appSettings.syncSystemTimeEnabled);
                }
                if (syncStatus.active) {
                    // 180000 ms is 3 minutes of elapsed realtime since boot. Before that, or on an
                    // unrooted device, no WiFi connect job is started.
                    if (SystemClock.elapsedRealtime() > 180000L && appManager2.systemManager.isRooted()) {
                        Settings2 settings = appManager2.playerRepository.getSettings();
                        if (settings.appSettings.kioskModeEnabled) {
                            x4.Z_2 appJob = appManager2.appJob;
                            // At most one WiFiConnectJob is held in appJob at a time.
                            if (appJob.getValue() == null) {
                                appJob.m(null, u4.A_2.w(u4.A_2.a(u4.J_2.b), null, new WiFiConnectJob(appManager2, settings, null), 3));
                            }
                        }
                    }
                }
                return V3.o_2.a;
            }
        }
    }
}
