package app.player;

import com.belvonor.openapi.model.PlayerEventWifi;

/**
 * Reads the device's Wi-Fi details once and publishes them into the view model's wifiState.
 */
public final class WifiInfoUpdater extends b4.i_2 implements j4.e_2 {
    public final SystemInfoViewModel viewModel;

    public WifiInfoUpdater(SystemInfoViewModel systemInfoViewModel, Z3.c_2 continuation) {
        super(2, continuation);
        this.viewModel = systemInfoViewModel;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        u4.y_2 coroutineScope = (u4.y_2) scope;
        WifiInfoUpdater wifiInfoUpdater = (WifiInfoUpdater) n((Z3.c_2) continuation, coroutineScope);
        V3.o_2 unit = V3.o_2.a;
        wifiInfoUpdater.q(unit);
        return unit;
    }

    @Override
    public final Z3.c_2 n(Z3.c_2 continuation, Object input) {
        return new WifiInfoUpdater(this.viewModel, continuation);
    }

    @Override
    public final Object q(Object result) {
        O3.a_2.R(result);
        SystemInfoViewModel systemInfoViewModel = this.viewModel;
        // This is read once, before the loop. Retries reuse this result rather than querying
        // again.
        PlayerEventWifi collectWifiInfo = systemInfoViewModel.systemManager.collectWifiInfo();
        x4.Z_2 wifiState = systemInfoViewModel.wifiState;
        while (true) {
            Object value = wifiState.getValue();
            // A null result or a missing field becomes "-", so the value written here never holds
            // a null ssid or password.
            String ssid = collectWifiInfo != null ? collectWifiInfo.ssid : null;
            if (ssid == null) {
                ssid = "-";
            }
            String password = collectWifiInfo != null ? collectWifiInfo.password : null;
            if (password == null) {
                password = "-";
            }
            PlayerEventWifi updated = new PlayerEventWifi(ssid, password, null, 4, null);
            if (wifiState.i(value, updated)) {
                return V3.o_2.a;
            }
        }
    }
}
