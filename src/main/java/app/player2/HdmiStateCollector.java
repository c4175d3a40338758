/*
 * Suspend lambda that handles each HDMI flag and settings pair emitted together and updates the
 * player page view model. invoke builds a fresh instance holding the two values and runs its body
 * at once. The body logs when the HDMI flag or the derived no-HDMI flag differs from the current
 * overlay state, stops or starts the players, and then writes both flags into overlayFlow.
 */
package app.player2;

import appmodel.Settings2;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class HdmiStateCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean hdmiOn;
    public Settings2 settings;
    public final PlayerViewModel viewModel;

    public HdmiStateCollector(PlayerViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean hdmiOn = ((Boolean) obj).booleanValue();
        Settings2 settings = (Settings2) obj2;
        // A new instance per call gives each emission its own hdmiOn and settings fields instead
        // of writing into this one.
        HdmiStateCollector hdmiStateCollector = new HdmiStateCollector(this.viewModel, (Continuation) obj3);
        hdmiStateCollector.hdmiOn = hdmiOn;
        hdmiStateCollector.settings = settings;
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so its return value is ignored and Unit is returned
        // directly.
        hdmiStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean hdmiOn = this.hdmiOn;
        Settings2 settings = this.settings;
        Boolean hdmiOnValue = Boolean.valueOf(hdmiOn);
        PlayerViewModel playerViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = playerViewModel.overlayFlow;
        // A null hdmiOn in the stored state never equals the boxed flag, so that case is always
        // logged as a change.
        if (!hdmiOnValue.equals(((PlayerPageUIState) mutableStateFlow.getValue()).hdmiOn)) {
            playerViewModel.logMetric("hdmi state changed", MapsKt.mapOf(new Pair("hdmi_on", String.valueOf(hdmiOn))));
        }
        // Example: HDMI off with sync disabled gives true, while HDMI off with sync enabled, or
        // HDMI on, gives false.
        boolean showNoHdmi = !hdmiOn && !settings.appSettings.syncEnabled;
        if (((PlayerPageUIState) mutableStateFlow.getValue()).showNoHdmi != showNoHdmi) {
            playerViewModel.logEvent("player page show no-hdmi state changed: " + showNoHdmi, MapsKt.mapOf(new Pair("hdmi_on", String.valueOf(hdmiOn))));
        }
        if (showNoHdmi) {
            playerViewModel.stopPlayers("hdmi no detected");
        } else if (playerViewModel.autoAdvance) {
            playerViewModel.startPlayers("hdmi detected");
        }
        Object value;
        // Retries whenever another writer changed the state between the read and the
        // compare-and-set. Mask 1 keeps showStaticOverlay from the current value and replaces
        // showNoHdmi and hdmiOn.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PlayerPageUIState.copy((PlayerPageUIState) value, false, showNoHdmi, hdmiOn, 1)));
        return Unit.INSTANCE;
    }
}
