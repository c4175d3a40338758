/*
 * Holds the system information state and runs the flush and exit actions. The constructor seeds
 * infoState with an empty SystemInformationUIState, exposes it read-only as infoFlow and starts
 * wifiState at null. It then launches FlowCombiner in viewModelScope's own context and
 * WifiInfoUpdater on the IO dispatcher. reset launches SettingsReset, exit drives the AppManager,
 * and onAnalyticsEvent only writes a log entry.
 */
package app.player;

import app.manager.AppManager;
import app.manager.EventManagerImpl;
import app.manager.SystemManager;
import app.download.AppStateProvider;
import app.download.PlayerRepository;
import app.logging.ErrorLogs;
import app.tasks.ExitTask;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.belvonor.ui.component.SystemInfoAnalyticsEvent;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SystemInfoViewModel extends ViewModel {
    /**
     * SystemInfoBuilder reads its appVersion, and it reads the auth from playerRepository.
     */
    public final AppStateProvider appRepository;
    public final AppManager appManager;
    public final PlayerRepository playerRepository;
    public final EventManagerImpl events;
    public final MutableStateFlow infoState;
    /**
     * Read-only view over infoState; callers cannot write through it.
     */
    public final StateFlow infoFlow;
    public final SystemManager systemManager;
    /**
     * Null until WifiInfoUpdater stores its value, in which missing fields become "-".
     */
    public final MutableStateFlow wifiState;

    public SystemInfoViewModel(AppStateProvider appStateProvider, PlayerRepository playerRepository, SystemManager systemManager, AppManager appManager, EventManagerImpl events) {
        Intrinsics.checkNotNullParameter(appStateProvider, "appRepository");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        Intrinsics.checkNotNullParameter(systemManager, "systemManager");
        Intrinsics.checkNotNullParameter(appManager, "appManager");
        Intrinsics.checkNotNullParameter(events, "events");
        this.appRepository = appStateProvider;
        this.playerRepository = playerRepository;
        this.systemManager = systemManager;
        this.appManager = appManager;
        this.events = events;
        MutableStateFlow info = StateFlowKt.MutableStateFlow(new SystemInformationUIState(CollectionsKt.emptyList()));
        this.infoState = info;
        this.infoFlow = FlowKt.asStateFlow(info);
        this.wifiState = StateFlowKt.MutableStateFlow(null);
        // Both coroutines live in viewModelScope and are cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new FlowCombiner(this).invoke(c));
        // Runs on the IO dispatcher, so collectWifiInfo is called off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WifiInfoUpdater(this, null));
    }

    /** Flush, once confirmed: SettingsReset clears the sign-in, the settings and the campaigns. */
    public final void reset() {
                        SystemInfoViewModel viewModel = this;
                        // Launched in viewModelScope, so a reset that is still running is
                        // cancelled if the ViewModel is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SettingsReset(viewModel).invoke(c));
    }

    /**
     * Exit: the two flags only exit writes on the AppManager (kiosk-locked keeps fullscreen off),
     * fullscreen (kiosk mode) let go, and 3 s later ExitTask ends the process.
     */
    public final void exit() {
                        AppManager controller = this.appManager;
                        // Both flags are set before applyDisplayMode(false), so that call already
                        // sees them.
                        controller.isDefaultAudioSet = true;
                        controller.isKioskLocked = true;
                        controller.applyDisplayMode(false);
                        controller.mainHandler.postDelayed(new ExitTask(), 3000L);
    }

    /** Logs the overlay's clicks and the flush dialog's choices (the body of EventDispatcher case 4). */
    public final void onAnalyticsEvent(SystemInfoAnalyticsEvent systemInfoEvent) {
        Intrinsics.checkNotNullParameter(systemInfoEvent, "p0");
        String message;
        // Each of the seven event types maps to one fixed message, logged under the tag
        // "SystemInformationViewModel" with an empty property map.
        if (systemInfoEvent instanceof SystemInfoCloseClick) {
            message = "SystemInfo - close clicked";
        } else if (systemInfoEvent instanceof SystemInfoFlushClick) {
            message = "SystemInfo - flush clicked";
        } else if (systemInfoEvent instanceof SystemInfoExitClick) {
            message = "SystemInfo - exit clicked";
        } else if (systemInfoEvent instanceof FlushAlertShown) {
            message = "SystemInfo - flush confirmation alert shown";
        } else if (systemInfoEvent instanceof FlushAlertConfirmed) {
            message = "SystemInfo - flush confirmation alert - confirmed";
        } else if (systemInfoEvent instanceof FlushAlertCancelled) {
            message = "SystemInfo - flush confirmation alert - cancelled";
        } else {
            if (!(systemInfoEvent instanceof FlushAlertDismissed)) {
                // Any other SystemInfoAnalyticsEvent subtype ends here, and nothing is logged.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            message = "SystemInfo - flush confirmation alert - dismissed";
        }
        events.logInfo(ErrorLogs.info("SystemInformationViewModel", message, MapsKt.emptyMap()));
    }
}
