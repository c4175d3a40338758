package app.player;

import com.belvonor.openapi.model.PlayerEventLog;

import java.util.LinkedHashMap;
import java.util.Map;

import app.manager.EventManagerImpl;
import app.manager.SystemManager;
import appmodel.WifiNetwork;
import util.DeviceInfo;

public final class ConnectToWifiViewModel extends androidx.lifecycle.N_2 {
    public final EventManagerImpl events;
    public final x4.Z_2 state;
    public final x4.Z_2 stateFlow;
    public final SystemManager systemManager;
    public final A.g_2 taskQueue;

    public ConnectToWifiViewModel(SystemManager systemManager, EventManagerImpl events) {
        k4.j_2.e(systemManager, "systemManager");
        k4.j_2.e(events, "events");
        this.systemManager = systemManager;
        this.events = events;
        // Starts at SELECT_WIFI with no selected network, an empty password and nothing loading.
        this.state = x4.L_2.c(new ConnectToWifiUIState(WifiStep.SELECT_WIFI, W3.t_2.k, null, "", false, false, null));
        this.stateFlow = this.state;
        this.taskQueue = new A.g_2();
        u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new SessionCollector(this, null), 3);
    }

    /**
     * The network is read once here. The log, the state change and AccountLoader all use this
     * snapshot, so a selection made after the click does not affect this attempt.
     */
    public final void connect() {
        x4.Z_2 current;
        Object value;
        x4.Z_2 uiState = this.state;
        WifiNetwork wifiNetwork = ((ConnectToWifiUIState) uiState.getValue()).selectedWifiNetwork;
        String ssid;
        if (wifiNetwork == null || (ssid = wifiNetwork.ssid) == null) {
            ssid = "";
        }
        V3.h_2 ssidEntry = new V3.h_2("ssid", ssid);
        V3.h_2 encryptionEntry = new V3.h_2("encryption", wifiNetwork != null ? wifiNetwork.encryption : "");
        // With no network, ssid and encryption fall back to "", and signalLevel logs the text
        // "null", because String.valueOf of a null Integer gives "null".
        V3.h_2 signalLevelEntry = new V3.h_2("signalLevel", String.valueOf(wifiNetwork != null ? Integer.valueOf(wifiNetwork.signalLevel) : null));
        Map fields = W3.y_2.c0(ssidEntry, encryptionEntry, signalLevelEntry);
        LinkedHashMap details = W3.y_2.d0(W3.y_2.c0(new V3.h_2("tag", "ConnectToWifiViewModel"), new V3.h_2("tid", DeviceInfo.threadId()), new V3.h_2("tn", Thread.currentThread().getName())), fields);
        this.events.logInfo(new PlayerEventLog("EnterWifiPassword - connect to wifi clicked", details));
        // The click is logged before connectToWifiLoading is raised. Mask 223 clears only bit 32,
        // so that flag is the only field that changes.
        do {
            current = this.state;
            value = current.getValue();
        } while (!current.i(value, ConnectToWifiUIState.copy((ConnectToWifiUIState) value, null, null, null, null, false, true, null, 223)));
        u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new AccountLoader(wifiNetwork, this, null), 3);
    }
}
