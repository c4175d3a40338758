/*
 * Reacts to two state flows of the app manager: in mode 0 it applies each new Settings2 snapshot,
 * and in any other mode it handles SyncStatus updates. Applying settings starts, replaces or
 * cancels coroutines on the IO dispatcher and keeps their Job handles in fields on AppManager
 * (stateJob, startupJob, rebootJob, hdmiJob, appJob, pendingEvents). Each emission compares the
 * new settings with what is already running. Jobs kept in a handle are launched only when no
 * handle, or no active one, is stored, which stops repeated identical settings from starting
 * duplicates. Several of them are cancelled and cleared when their setting turns off.
 * RootCacheClearer and CacheFetch have no handle and are launched on every qualifying emission.
 */
package app.manager;

import timber.log.Timber;

import android.os.SystemClock;

import app.campaign.CreativeSource;
import app.dns.ClientType;
import kotlin.collections.ArraysKt;
import app.dns.HttpClientFactory;
import app.dns.RequestOptions;
import app.download.CreativeDownloader;
import app.events.ListWrapper;
import app.data.SyncStatus;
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class SettingsFlowCollector implements FlowCollector {
    /**
     * 0 selects the settings handler; any other value makes emit treat each value as a SyncStatus.
     */
    public final int mode;
    public final AppManager manager;

    public SettingsFlowCollector(AppManager appManager, int i) {
        this.mode = i;
        this.manager = appManager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Settings2 settings2 = (Settings2) obj;
                Timber.Forest.d("settings changed detected: %s", settings2);
                AppManager appManager = this.manager;
                AppSettings appSettings = settings2.appSettings;
                // No handle is kept here, so each emission with auto update on starts another
                // RootCacheClearer.
                if (appSettings.autoUpdateEnabled) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootCacheClearer(appManager, null));
                }
                EventManagerImpl eventManagerImpl = appManager.events;
                List list = settings2.eventLimits;
                ListWrapper listWrapper = new ListWrapper(list);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // Hands the current event limits to the event manager on an IO coroutine; this
                // happens on every settings emission.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new CacheFetch(eventManagerImpl, listWrapper).invoke(c));
                FileManagerImpl fileManagerImpl = appManager.fileManager;
                boolean z = appSettings.truncationEnabled;
                CreativeDownloader creativeDownloader = fileManagerImpl.fileRepository;
                // The content HTTP client is rebuilt only when the truncation flag actually
                // changes, and the new flag goes into RequestOptions; ready holds the last applied
                // flag.
                if (creativeDownloader.ready != z) {
                    creativeDownloader.ready = z;
                    OkHttpClient.Builder client = HttpClientFactory.createClient(ClientType.Content, new RequestOptions(z, null, null, null));
                    creativeDownloader.httpClient = client.build();
                }
                HdmiManager hdmiManager = appManager.hdmiManager;
                hdmiManager.applySettings(appSettings.turnOnTv, appSettings.rebootEnabled, settings2.timeZone);
                appManager.applyDisplayMode(appSettings.debugEnabled);
                // The update check runs only without local cache and with auto start on; on a
                // device that isn't rooted it only logs a trace.
                if (!settings2.localCache && appSettings.autoStartEnabled) {
                    String str = appSettings.startUrl;
                    int i = appSettings.startDelaySeconds;
                    boolean rooted = appManager.systemManager.isRooted();
                    EventManagerImpl eventManagerImpl2 = appManager.events;
                    if (!rooted) {
                        Map linkedHashMap = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                                new Pair("tid", DeviceInfo.deviceId()),
                                new Pair("tn", Thread.currentThread().getName())), MapsKt.emptyMap());
                        eventManagerImpl2.logTrace(new PlayerEventLog("checkAppUpdate ignoring cuz device not rooted", linkedHashMap));
                    } else {
                        Job updateJob = appManager.stateJob;
                        // Skips the check while an update job is still active, when the URL is
                        // empty, or when the URL equals lastRebootReason.
                        if ((updateJob == null || !updateJob.isActive()) && str.length() != 0 && !str.equals(appManager.lastRebootReason)) {
                            int i2 = appManager.appRepository.versionCode;
                            // A non-positive installed version code is reported as an error and no
                            // update starts.
                            if (i2 <= 0) {
                                Map keyValue = DeviceInfo.withExtra("app_ver_code", String.valueOf(i2));
                                Map linkedHashMap2 = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                                        new Pair("tid", DeviceInfo.deviceId()),
                                        new Pair("tn", Thread.currentThread().getName())), keyValue);
                                eventManagerImpl2.logError(new PlayerEventLog("checkAppUpdate got invalid app version code", linkedHashMap2));
                            } else {
                                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                                Map mapOf2 = MapsKt.mapOf(new Pair("target_apk_url", str),
                                        new Pair("app_ver_code", String.valueOf(i2)),
                                        new Pair("target_ver_code", String.valueOf(i)));
                                objectRef.element = mapOf2;
                                // startDelaySeconds is the target compared here: installed 120
                                // with target 125 starts the installer, while an installed code of
                                // 125 or more only logs a trace.
                                if (i2 >= i) {
                                    Map linkedHashMap3 = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                                            new Pair("tid", DeviceInfo.deviceId()),
                                            new Pair("tn", Thread.currentThread().getName())), mapOf2);
                                    eventManagerImpl2.logTrace(new PlayerEventLog("checkAppUpdate ignoring cuz app ver code >= targetCode", linkedHashMap3));
                                } else {
                                    Map linkedHashMap4 = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                                            new Pair("tid", DeviceInfo.deviceId()),
                                            new Pair("tn", Thread.currentThread().getName())), mapOf2);
                                    eventManagerImpl2.logInfo(new PlayerEventLog("checkAppUpdate starting update job", linkedHashMap4));
                                    // Storing the job in stateJob lets the active check above
                                    // block a second install while this one runs.
                                    appManager.stateJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ApkUpdateInstaller(appManager, str, (Map) objectRef.element).invoke(c));
                                }
                            }
                        }
                    }
                }
                appManager.syncSystemTime(appSettings.syncSystemTimeEnabled);
                PlayerSettingsAppSettingsReboot playerSettingsAppSettingsReboot = appSettings.reboot;
                // Only an explicit TRUE in reboot.active counts; a null reboot block or a null
                // flag means off.
                boolean z2 = playerSettingsAppSettingsReboot != null ? Intrinsics.areEqual(playerSettingsAppSettingsReboot.active, Boolean.TRUE) : false;
                boolean z3 = appManager.systemManager.isRooted() && z2;
                // The scheduler starts only when rebooting is wanted on a rooted device and no
                // scheduler job is stored; the new job is then kept in startupJob.
                if (z3 && appManager.startupJob.getValue() == null) {
                    EventManagerImpl eventManagerImpl6 = appManager.events;
                    Map linkedHashMap5 = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                            new Pair("tid", DeviceInfo.deviceId()),
                            new Pair("tn", Thread.currentThread().getName())), MapsKt.emptyMap());
                    eventManagerImpl6.logInfo(new PlayerEventLog("updateRebootSchedulerState - start rebootScheduler", linkedHashMap5));
                    MutableStateFlow startupJob = appManager.startupJob;
                    Job schedulerJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RebootSchedulerJobKt.rebootScheduler(appManager, c));
                    startupJob.setValue(schedulerJob);
                } else if (!z3 && appManager.startupJob.getValue() != null) {
                    EventManagerImpl eventManagerImpl6 = appManager.events;
                    Map emptyMap = MapsKt.emptyMap();
                    Map linkedHashMap5 = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                            new Pair("tid", DeviceInfo.deviceId()),
                            new Pair("tn", Thread.currentThread().getName())), emptyMap);
                    eventManagerImpl6.logInfo(new PlayerEventLog("updateRebootSchedulerState - stop rebootScheduler", linkedHashMap5));
                    Job childJob = (Job) appManager.startupJob.getValue();
                    if (childJob != null) {
                        childJob.cancel(null);
                    }
                    appManager.startupJob.setValue(null);
                    // Reading, cancelling and clearing rebootJob all happen while holding the lock
                    // on appManager.
                    synchronized (appManager) {
                        if (appManager.rebootJob.getValue() != null) {
                            EventManagerImpl eventManagerImpl7 = appManager.events;
                            Map linkedHashMap6 = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "AppManagerImpl"),
                                    new Pair("tid", String.valueOf(Thread.currentThread().getId())),
                                    new Pair("tn", Thread.currentThread().getName())), emptyMap);
                            eventManagerImpl7.logTrace(new PlayerEventLog("stopRebootJob", linkedHashMap6));
                            Job childJob2 = (Job) appManager.rebootJob.getValue();
                            if (childJob2 != null) {
                                childJob2.cancel(null);
                            }
                            appManager.rebootJob.setValue(null);
                        }
                    }
                }
                PlayerSettingsAppSettingsScreenBrightness playerSettingsAppSettingsScreenBrightness = appSettings.screenBrightness;
                // The brightness updater runs only while a default brightness is configured: it is
                // started if missing, and cancelled and cleared once the default is gone.
                boolean z4 = (playerSettingsAppSettingsScreenBrightness != null ? playerSettingsAppSettingsScreenBrightness.defaultValue : null) != null;
                if (z4 && appManager.hdmiJob == null) {
                    appManager.hdmiJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new BrightnessUpdater(appManager).run(c));
                } else if (!z4) {
                    Job job = appManager.hdmiJob;
                    if (job != null) {
                        job.cancel(null);
                        appManager.hdmiJob = null;
                    }
                }
                appManager.syncPlayerEnabled(appSettings.wifiEnabled);
                // Each of these seven categories gets a periodic job only while it is tracked and
                // has a positive interval; otherwise any job for it is cancelled and removed.
                for (LogCategory logCategory : (List<LogCategory>) ArraysKt.asList(new LogCategory[]{LogCategory.CPU_USAGE,
                        LogCategory.RAM_USAGE, LogCategory.STORAGE_USAGE, LogCategory.THERMAL, LogCategory.NETWORK,
                        LogCategory.CONNECTED_WIFI, LogCategory.HDMI_STATE})) {
                    boolean tracked = settings2.trackedEvents.contains(logCategory);
                    // first limit configured for this event type, if any
                    Iterator iterator = settings2.eventLimits.iterator();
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
                    // A missing limit or a null interval yields 0, which the check below treats as
                    // disabled; for example, an interval of 60000 on a tracked category keeps a
                    // job running.
                    if (limits != null && (interval = limits.intervalMilli) != null) {
                        intervalMilli = interval.intValue();
                    } else {
                        intervalMilli = 0L;
                    }
                    LinkedHashMap pendingEvents = appManager.pendingEvents;
                    if (tracked && intervalMilli > 0L) {
                        // An existing job is left running even if the interval changed; a new
                        // interval takes effect only after the category has been disabled and
                        // enabled again.
                        if (pendingEvents.get(logCategory) == null) {
                            pendingEvents.put(logCategory, BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new EventLimitJob(intervalMilli, logCategory, appManager).invoke(c)));
                        }
                    } else {
                        Job eventJob = (Job) pendingEvents.get(logCategory);
                        if (eventJob != null) {
                            eventJob.cancel(null);
                        }
                        // Removing the entry after cancelling lets a later emission start a fresh
                        // job for this category.
                        pendingEvents.remove(logCategory);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any mode other than 0 lands here.
                SyncStatus syncStatus = (SyncStatus) obj;
                Timber.Forest.d("sync state flow changes detected: %s", syncStatus);
                Long lastSync = syncStatus.lastSync;
                AppManager appManager2 = this.manager;
                // Once lastSync is set, the system time setting is applied again from the stored
                // settings.
                if (lastSync != null) {
                    appManager2.syncSystemTime(appManager2.playerRepository.getSettings().appSettings.syncSystemTimeEnabled);
                }
                if (syncStatus.active) {
                    // The Wi-Fi connect job needs more than 180000 ms of elapsed realtime since
                    // boot, root access, kiosk mode enabled and no job already stored in appJob.
                    if (SystemClock.elapsedRealtime() > 180000L && appManager2.systemManager.isRooted()) {
                        Settings2 settings = appManager2.playerRepository.getSettings();
                        if (settings.appSettings.kioskModeEnabled) {
                            MutableStateFlow appJob = appManager2.appJob;
                            if (appJob.getValue() == null) {
                                appJob.setValue(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new WiFiConnectJob(appManager2, settings).invoke(c)));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
