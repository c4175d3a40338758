/*
 * Holds the state behind a Wi-Fi connect dialog and draws it. There are three state holders, for
 * dialog visibility, selected content and loading, and each has a companion x4.H_2 built over it.
 * Content reads the visibility and loading holders and draws Components.Dialog only while
 * visibility is true. selectWifi stores new content and a callback and then raises loading and
 * visibility; dismiss lowers visibility and then runs the stored callback.
 */
package app.player;

import callbacks.CallbackLambda;
import dialog.DialogAction;
import ui.Components;

public final class ConnectToWifiScreenState {
    public final x4.Z_2 dialogVisibleState;
    public final x4.H_2 dialogVisibleFlow;
    public final x4.Z_2 selectedWifiState;
    public final x4.H_2 selectedWifiFlow;
    public final x4.Z_2 loadingState;
    public final x4.H_2 loadingFlow;
    /**
     * Starts as CallbackLambda(1), and each selectWifi call replaces it; dismiss runs whichever
     * callback was stored last.
     */
    public j4.a_2 onConnect;

    public ConnectToWifiScreenState() {
        Boolean bool = Boolean.FALSE;
        x4.Z_2 dialogVisible = x4.L_2.c(bool);
        this.dialogVisibleState = dialogVisible;
        this.dialogVisibleFlow = new x4.H_2(dialogVisible);
        x4.Z_2 selectedWifi = x4.L_2.c(PlayerComposables.defaultDialogContent);
        this.selectedWifiState = selectedWifi;
        this.selectedWifiFlow = new x4.H_2(selectedWifi);
        x4.Z_2 loading = x4.L_2.c(bool);
        this.loadingState = loading;
        this.loadingFlow = new x4.H_2(loading);
        this.onConnect = new CallbackLambda(1);
    }

    public final void Content(W.p_2 modifier, K.p_2 composer, int changed) {
        composer.a0(-550654666);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(this) ? 32 : 16;
        }
        // Worked case: with changed 0 and both g and i false, dirty is 2 | 16 = 18, and 18 & 19 =
        // 18, so when C() is true the body is skipped through S(). With g true, dirty is 20 and
        // the body runs.
        if ((dirty & 19) == 18 && composer.C()) {
            composer.S();
        } else {
            K.T0_2 dialogVisible = K.b_2.j(this.dialogVisibleFlow, composer);
            K.T0_2 loading = K.b_2.j(this.loadingFlow, composer);
            if (((Boolean) dialogVisible.getValue()).booleanValue()) {
                boolean booleanValue = ((Boolean) loading.getValue()).booleanValue();
                composer.Y(5004770);
                boolean thisChanged = composer.i(this);
                Object action = composer.M();
                // The DialogAction is rebuilt only when i(this) is true or M() returns K.k_2.a;
                // otherwise the stored instance is reused.
                if (thisChanged || action == K.k_2.a) {
                    action = new DialogAction(3, this);
                    composer.i0(action);
                }
                composer.q(false);
                // The third argument is the loading value, not visibility. The flags keep dirty &
                // 14 and add 3072, so a dirty of 20 gives 4 | 3072 = 3076.
                Components.Dialog(modifier, (j4.a_2) action, booleanValue, S.j_2.e(-1614059072, new AuthContentComposable(2, this), composer), composer, (dirty & 14) | 3072);
            }
        }
        K.q0_2 scope = composer.u();
        if (scope != null) {
            // Runs whether or not the body was skipped, and the continuation keeps the original
            // changed value rather than dirty.
            scope.d = new ResetStatusContinuation(changed, 0, this, modifier);
        }
    }

    public final void dismiss() {
        x4.Z_2 state;
        Object value;
        do {
            state = this.dialogVisibleState;
            value = state.getValue();
            ((Boolean) value).getClass();
        } while (!state.i(value, Boolean.FALSE));
        this.onConnect.b();
    }

    public final void selectWifi(j4.a_2 onConnect, S.d_2 content) {
        x4.Z_2 state;
        Object value;
        do {
            state = this.selectedWifiState;
            value = state.getValue();
        } while (!state.i(value, content));
        // The callback is swapped before the dialog becomes visible, so dismissing the newly shown
        // dialog runs this callback.
        this.onConnect = onConnect;
        Boolean bool = Boolean.TRUE;
        x4.Z_2 loading = this.loadingState;
        loading.getClass();
        loading.m(null, bool);
        x4.Z_2 dialogVisible = this.dialogVisibleState;
        dialogVisible.getClass();
        dialogVisible.m(null, bool);
    }
}
