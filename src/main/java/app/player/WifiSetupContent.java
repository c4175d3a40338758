/*
 * Composable lambda that draws the Wi-Fi setup screen from the controller, overlay host, back
 * action, view model and entry list it captured.
 */
package app.player;

import java.util.List;

import app.WifiSetupScreens;
import core.UnitResult;
import functions.BiCallback;
import functions.Producer;
import overlay.OverlayHost;
import runtime.ChangedFlags;
import runtime.UiComposer;
import support.threads.NavigationController;

public final class WifiSetupContent implements BiCallback {
    public final NavigationController navController;
    public final OverlayHost navHost;
    public final Producer onBack;
    public final SystemInfoViewModel viewModel;
    public final List entries;

    public WifiSetupContent(NavigationController navController, OverlayHost navHost, Producer onBack, SystemInfoViewModel viewModel, List entries, int i) {
        this.navController = navController;
        this.navHost = navHost;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // The changed flags are built from the constant 1, not from the second argument, which is
        // left unread.
        int changed = ChangedFlags.updateChangedFlags(1);
        WifiSetupScreens.WifiSetupScreen(this.navController, this.navHost, this.onBack, this.viewModel, this.entries, composer, changed);
        return UnitResult.INSTANCE;
    }
}
