/*
 * Drives the Wi-Fi setup screen around one state flow holding a ConnectToWifiUIState, which starts
 * on the network-selection step. onEvent turns each screen event into a log entry, a masked copy
 * of the state, or both. connect raises the connecting flag and launches AccountLoader with the
 * chosen network. Each state change goes through a compareAndSet loop that re-reads the current
 * value, so a change made between read and write causes a retry instead of being overwritten.
 * ListLoader, AccountLoader and SessionCollector all run in viewModelScope.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import com.belvonor.openapi.model.PlayerEventLog;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.manager.EventManagerImpl;
import app.manager.SystemManager;
import appmodel.WifiNetwork;
import app.util.DeviceInfo;

public final class ConnectToWifiViewModel extends ViewModel {
    public final EventManagerImpl events;
    public final MutableStateFlow<ConnectToWifiUIState> state;
    /**
     * This is the same object as state, not a read-only view; onEvent writes through this name and
     * connect writes through state.
     */
    public final MutableStateFlow<ConnectToWifiUIState> stateFlow;
    public final SystemManager systemManager;
    public final TextFieldState taskQueue;

    public ConnectToWifiViewModel(SystemManager systemManager, EventManagerImpl events) {
        Intrinsics.checkNotNullParameter(systemManager, "systemManager");
        Intrinsics.checkNotNullParameter(events, "events");
        this.systemManager = systemManager;
        this.events = events;
        // Initial snapshot: SELECT_WIFI, an empty list, no network, an empty password, both flags
        // false and no result.
        this.state = StateFlowKt.MutableStateFlow(new ConnectToWifiUIState(WifiStep.SELECT_WIFI, CollectionsKt.emptyList(), null, "", false, false, null));
        this.stateFlow = this.state;
        this.taskQueue = TextFields.emptyTextFieldState();
        // SessionCollector runs in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SessionCollector(this).invoke(continuation));
    }

    public final void connect() {
        MutableStateFlow current;
        Object value;
        MutableStateFlow uiState = this.state;
        // Read once: the log and the AccountLoader launched below both use this snapshot's
        // network, even if the state changes in the meantime.
        WifiNetwork wifiNetwork = ((ConnectToWifiUIState) uiState.getValue()).selectedWifiNetwork;
        String ssid;
        if (wifiNetwork == null || (ssid = wifiNetwork.ssid) == null) {
            ssid = "";
        }
        Pair ssidEntry = new Pair("ssid", ssid);
        Pair encryptionEntry = new Pair("encryption", wifiNetwork != null ? wifiNetwork.encryption : "");
        // With no network the boxed value is null, so String.valueOf logs the text "null", while
        // ssid and encryption fall back to empty strings.
        Pair signalLevelEntry = new Pair("signalLevel", String.valueOf(wifiNetwork != null ? Integer.valueOf(wifiNetwork.signalLevel) : null));
        Map fields = MapsKt.mapOf(ssidEntry, encryptionEntry, signalLevelEntry);
        // The fixed tag, thread id and thread name come first and plus adds the network fields; no
        // keys overlap.
        Map details = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "ConnectToWifiViewModel"), new Pair("tid", DeviceInfo.threadId()), new Pair("tn", Thread.currentThread().getName())), fields);
        this.events.logInfo(new PlayerEventLog("EnterWifiPassword - connect to wifi clicked", details));
        do {
            current = this.state;
            value = current.getValue();
        } while (!current.compareAndSet(value, ConnectToWifiUIState.copy((ConnectToWifiUIState) value, null, null, null, null, false, true, null, 223)));
        // Launched after the store, so the connecting flag is already true when AccountLoader
        // starts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AccountLoader(wifiNetwork, this).invoke(continuation));
    }

    /**
     * The Wi-Fi screen's events (EventDispatcher's case 2 once): connect, select (an open network
     * connects at once, any other asks for its password), back, refresh, dismiss, skip, focus.
     */
    public final Unit onEvent(WifiSetupEvent p_1) {
        Map eventProperties = MapsKt.emptyMap();
        Unit unit = Unit.INSTANCE;
        Object receiver = this;
        WifiSetupEvent connectToWifiEvent = (WifiSetupEvent)p_1;
        // Rejects a null event before any branch runs.
        Intrinsics.checkNotNullParameter(connectToWifiEvent, "p0");
        ConnectToWifiViewModel viewModel = (ConnectToWifiViewModel)receiver;
        viewModel.getClass();
        if (connectToWifiEvent instanceof ConnectClick) {
          viewModel.connect();
        } else {
          boolean isSelectWifi = connectToWifiEvent instanceof SelectWifiNetwork;
          MutableStateFlow stateFlow = viewModel.stateFlow;
          EventManagerImpl events = viewModel.events;
          if (isSelectWifi) {
            WifiNetwork wifi = ((SelectWifiNetwork)connectToWifiEvent).wifiNetwork;
            String ssid = wifi.ssid;
            Pair ssidPair = new Pair("ssid", ssid);
            String encryption = wifi.encryption;
            Pair encryptionPair = new Pair("encryption", encryption);
            String signalLevel = String.valueOf(wifi.signalLevel);
            Map eventProps = MapsKt.mapOf(ssidPair, encryptionPair, new Pair("signalLevel", signalLevel));
            Pair tagPair = new Pair("tag", "ConnectToWifiViewModel");
            String threadId = DeviceInfo.threadId();
            Pair threadIdPair = new Pair("tid", threadId);
            String threadName = Thread.currentThread().getName();
            Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
            events.logInfo(new PlayerEventLog("SelectWifi - wifi selected", logMeta));
            // A network with an empty SSID is only logged, and the state stays as it was.
            if (wifi.ssid.length() != 0) {
              // The match is exact and case-sensitive, so any other encryption text, including
              // "OPEN", goes to the password step.
              if (encryption.equals("open")) {
                Object value;
                // Mask 251 clears only bit 4, so the chosen network is stored and every other
                // field, including both loading flags, is kept.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        ConnectToWifiUIState.copy((ConnectToWifiUIState)value, null, null, wifi, null, false, false, null, 251))) {}
                // Called after the store, so connect reads this network from state rather than the
                // previous one.
                viewModel.connect();
              } else {
                Object value;
                // Mask 250 clears bits 1 and 4, so step becomes ENTER_PASSWORD and the network is
                // stored, while any password already typed is kept.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        ConnectToWifiUIState.copy((ConnectToWifiUIState)value, WifiStep.ENTER_PASSWORD, null, wifi, null, false,
                        false, null, 250))) {}
              }
            }
          } else if (connectToWifiEvent instanceof PasswordBackClick) {
            Pair tagPair = new Pair("tag", "ConnectToWifiViewModel");
            String threadId = DeviceInfo.threadId();
            Pair threadIdPair = new Pair("tid", threadId);
            String threadName = Thread.currentThread().getName();
            Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProperties);
            events.logInfo(new PlayerEventLog("EnterWifiPassword - back clicked", logMeta));
            Object value;
            // The same mask 250 here sets SELECT_WIFI and clears the network; the password is
            // kept.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    ConnectToWifiUIState.copy((ConnectToWifiUIState)value, WifiStep.SELECT_WIFI, null, null, null, false, false,
                    null, 250))) {}
          } else if (connectToWifiEvent instanceof RefreshWifiList) {
            Object value;
            // Mask 239 clears only bit 16, so wifiListLoading becomes true before ListLoader is
            // launched.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    ConnectToWifiUIState.copy((ConnectToWifiUIState)value, null, null, null, null, true, false, null, 239))) {}
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ListLoader(viewModel).invoke(continuation));
          } else if (connectToWifiEvent instanceof DismissError) {
            Object value;
            // Mask 127 clears only bit 128, so the connection result becomes null and every other
            // field stays.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    ConnectToWifiUIState.copy((ConnectToWifiUIState)value, null, null, null, null, false, false, null, 127))) {}
          } else if (connectToWifiEvent instanceof SkipWifiClick) {
            // A skip is only logged; no state changes here.
            Pair tagPair = new Pair("tag", "ConnectToWifiViewModel");
            String threadId = DeviceInfo.threadId();
            Pair threadIdPair = new Pair("tid", threadId);
            String threadName = Thread.currentThread().getName();
            Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProperties);
            events.logInfo(new PlayerEventLog("SelectWifi - skip clicked", logMeta));
          } else {
            if (!(connectToWifiEvent instanceof PasswordFocusChanged)) {
              // Reached for any WifiSetupEvent subtype not handled above.
              throw new NoWhenBranchMatchedException();
            }
            // The focus flag is logged as the text "true" or "false".
            Map eventProps = DeviceInfo.of("focused", String.valueOf(((PasswordFocusChanged)connectToWifiEvent).focused));
            Pair tagPair = new Pair("tag", "ConnectToWifiViewModel");
            String threadId = DeviceInfo.threadId();
            Pair threadIdPair = new Pair("tid", threadId);
            String threadName = Thread.currentThread().getName();
            Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
            events.logInfo(new PlayerEventLog("EnterWifiPassword - focus changed", logMeta));
          }
        }

        return unit;
    }
}
