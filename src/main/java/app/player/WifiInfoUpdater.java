/*
 * Stores the current Wi-Fi name and password in SystemInfoViewModel's wifiState. It asks the
 * system manager once and uses "-" for a missing name, a missing password or a missing result. It
 * then stores a new PlayerEventWifi whose third field is null. SystemInfoViewModel launches it on
 * the IO dispatcher.
 */
package app.player;

import com.belvonor.openapi.model.PlayerEventWifi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WifiInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SystemInfoViewModel viewModel;

    public WifiInfoUpdater(SystemInfoViewModel systemInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = systemInfoViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // invoke builds a fresh instance through create and runs it, then returns Unit rather than
        // invokeSuspend's result.
        WifiInfoUpdater wifiInfoUpdater = (WifiInfoUpdater) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        wifiInfoUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        return new WifiInfoUpdater(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SystemInfoViewModel systemInfoViewModel = this.viewModel;
        PlayerEventWifi collectWifiInfo = systemInfoViewModel.systemManager.collectWifiInfo();
        MutableStateFlow wifiState = systemInfoViewModel.wifiState;
        // The new value does not depend on the one read, so the loop only retries the write until
        // compareAndSet succeeds, and collectWifiInfo is not called again.
        while (true) {
            Object value = wifiState.getValue();
            String ssid = collectWifiInfo != null ? collectWifiInfo.ssid : null;
            if (ssid == null) {
                ssid = "-";
            }
            String password = collectWifiInfo != null ? collectWifiInfo.password : null;
            if (password == null) {
                password = "-";
            }
            PlayerEventWifi updated = new PlayerEventWifi(ssid, password, null);
            if (wifiState.compareAndSet(value, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
