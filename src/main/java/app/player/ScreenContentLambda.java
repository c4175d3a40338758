/*
 * Holds the arguments for one of two screen calls until i supplies a composer. Modes 0 and 1 run
 * the same code: PlayerHelpers.PermissionsScreen with a list of items and a j4.c_2 action. Mode 2,
 * set by the ConnectToWifiViewModel constructor, calls WifiUiKt.ConnectToWifiRoute with the view
 * model and a j4.a_2 action. Every branch ignores the incoming changed value and passes
 * K.b_2.x(changedFlags | 1) instead.
 */
package app.player;

import app.player3.PlayerHelpers;
import java.util.ArrayList;
import ui.wifi.WifiUiKt;

public final class ScreenContentLambda implements j4.e_2 {
    public final int mode;
    public final A1.p_2 composer;
    /**
     * An ArrayList in modes 0 and 1, or a ConnectToWifiViewModel in mode 2; i casts it to match.
     */
    public final Object items;
    /**
     * Typed as V3.c_2 so it can hold either callback shape. i casts it to j4.c_2 in modes 0 and 1
     * and to j4.a_2 in mode 2, so the other shape fails with ClassCastException.
     */
    public final V3.c_2 onAction;
    public final j4.a_2 onDismiss;
    public final int changedFlags;

    /**
     * mode picks the branch in i. Passing 2 here would make i cast the ArrayList to
     * ConnectToWifiViewModel.
     */
    public ScreenContentLambda(A1.p_2 composer, ArrayList arrayList, j4.c_2 onAction, j4.a_2 onDismiss, int changedFlags, int mode) {
        this.mode = mode;
        this.composer = composer;
        this.items = arrayList;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    public ScreenContentLambda(A1.p_2 composer, ConnectToWifiViewModel connectToWifiViewModel, j4.a_2 onDismiss, j4.a_2 onAction, int changedFlags) {
        this.mode = 2;
        this.composer = composer;
        this.items = connectToWifiViewModel;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                K.p_2 composer = (K.p_2) composerArg;
                ((Integer) changed).intValue();
                int updateChangedFlags = K.b_2.x(this.changedFlags | 1);
                ArrayList arrayList = (ArrayList) this.items;
                j4.c_2 onAction = (j4.c_2) this.onAction;
                j4.a_2 onDismiss = this.onDismiss;
                PlayerHelpers.PermissionsScreen(this.composer, arrayList, onAction, onDismiss, composer, updateChangedFlags);
                return V3.o_2.a;
            case 1:
                K.p_2 composer2 = (K.p_2) composerArg;
                ((Integer) changed).intValue();
                int updateChangedFlags2 = K.b_2.x(this.changedFlags | 1);
                ArrayList arrayList2 = (ArrayList) this.items;
                j4.c_2 onAction2 = (j4.c_2) this.onAction;
                j4.a_2 onDismiss2 = this.onDismiss;
                PlayerHelpers.PermissionsScreen(this.composer, arrayList2, onAction2, onDismiss2, composer2, updateChangedFlags2);
                return V3.o_2.a;
            // Any mode other than 0 or 1 runs here.
            default:
                K.p_2 composer3 = (K.p_2) composerArg;
                ((Integer) changed).intValue();
                int updateChangedFlags3 = K.b_2.x(this.changedFlags | 1);
                ConnectToWifiViewModel connectToWifiViewModel = (ConnectToWifiViewModel) this.items;
                j4.a_2 onDismiss3 = this.onDismiss;
                j4.a_2 onAction3 = (j4.a_2) this.onAction;
                WifiUiKt.ConnectToWifiRoute(this.composer, connectToWifiViewModel, onDismiss3, onAction3, composer3, updateChangedFlags3);
                return V3.o_2.a;
        }
    }
}
