/*
 * Replays one Components.Dialog call: the constructor captures the four dialog arguments and a
 * flags int, and i passes them back with the composer it is given, returning V3.o_2.a.
 */
package app.player;

import ui.Components;

public final class ConnectToWifiDialogLambda implements j4.e_2 {
    public final W.p_2 modifier;
    public final boolean visible;
    public final j4.a_2 onDismiss;
    public final S.d_2 overlay;
    public final int changed;

    public ConnectToWifiDialogLambda(W.p_2 modifier, j4.a_2 onDismiss, boolean visible, S.d_2 overlay, int changed) {
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.overlay = overlay;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // Or-ing in 1 sets the lowest bit before K.b_2.x sees the flags, so a captured 6 becomes
        // 7.
        Components.Dialog(this.modifier, this.onDismiss, this.visible, this.overlay, (K.p_2) composer, K.b_2.x(this.changed | 1));
        return V3.o_2.a;
    }
}
