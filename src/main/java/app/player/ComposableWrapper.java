/*
 * Runs a stored composable call as a two-argument callback taking a composer: kind 0 calls Content
 * on a ValidateContinuation with a modifier, and any other kind draws SplashContent for a
 * navigation controller and splash state.
 */
package app.player;

import app.player2.SplashUIState;
import core.UnitResult;
import functions.BiCallback;
import runtime.ChangedFlags;
import runtime.UiComposer;
import support.threads.NavigationController;
import ui.UiModifier;
import ui.wifi.WifiUiKt;

public final class ComposableWrapper implements BiCallback {
    public final int kind;
    public final Object content;
    public final Object arg;
    public final int flags;

    public ComposableWrapper(int flags, int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.content = obj;
        this.arg = obj2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        if (this.kind != 0) {
            WifiUiKt.SplashContent((NavigationController) this.content, (SplashUIState) this.arg, composer, ChangedFlags.updateChangedFlags(this.flags | 1));
            return UnitResult.INSTANCE;
        }
        // Both branches set the low bit before updating the changed flags, then pass the result to
        // the call.
        int changed = ChangedFlags.updateChangedFlags(this.flags | 1);
        UiModifier modifier = (UiModifier) this.arg;
        ((ValidateContinuation) this.content).Content(modifier, composer, changed);
        return UnitResult.INSTANCE;
    }
}
