package app.player;

import app.manager.AppManager;
import app.manager.EventManagerImpl;
import app.manager.SystemManager;
import app.download.AppStateProvider;
import app.download.PlayerRepository;

/**
 * Builds the system info screen state. infoFlow wraps infoState, and wifiState starts as null.
 */
public final class SystemInfoViewModel extends androidx.lifecycle.N_2 {
    public final AppStateProvider appRepository;
    public final AppManager appManager;
    public final PlayerRepository playerRepository;
    public final EventManagerImpl events;
    public final x4.Z_2 infoState;
    public final x4.H_2 infoFlow;
    public final SystemManager systemManager;
    public final x4.Z_2 wifiState;

    public SystemInfoViewModel(AppStateProvider appStateProvider, PlayerRepository playerRepository, SystemManager systemManager, AppManager appManager, EventManagerImpl events) {
        k4.j_2.e(appStateProvider, "appRepository");
        k4.j_2.e(playerRepository, "playerRepository");
        k4.j_2.e(systemManager, "systemManager");
        k4.j_2.e(appManager, "appManager");
        k4.j_2.e(events, "events");
        this.appRepository = appStateProvider;
        this.playerRepository = playerRepository;
        this.systemManager = systemManager;
        this.appManager = appManager;
        this.events = events;
        x4.Z_2 info = x4.L_2.c(new SystemInformationUIState(W3.t_2.k));
        this.infoState = info;
        this.infoFlow = new x4.H_2(info);
        this.wifiState = x4.L_2.c(null);
        // Both coroutines start from the constructor. WifiInfoUpdater reads Wi-Fi once and
        // finishes, so it never refreshes wifiState later.
        u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new FlowCombiner(this, null), 3);
        u4.A_2.w(androidx.lifecycle.I_2.g(this), u4.J_2.b, new WifiInfoUpdater(this, null), 2);
    }
}
