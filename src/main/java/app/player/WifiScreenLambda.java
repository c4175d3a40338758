/*
 * Replays one of two composable calls with captured arguments: kind 0 calls ShellExec.Content, and
 * any other kind calls Components.WifiList. host, params, target and callback are cast to the
 * types the chosen call needs, so the captured objects must match the kind or a ClassCastException
 * is thrown.
 */
package app.player;

import android.net.wifi.WifiManager;

import java.util.List;

import screens.ShellExec;
import ui.Components;

public final class WifiScreenLambda implements j4.e_2 {
    public final int kind;
    public final Object host;
    public final Object params;
    public final Object target;
    public final V3.c_2 callback;
    public final boolean enabled;
    public final int changed;

    public WifiScreenLambda(Object host, Object params, Object target, boolean enabled, V3.c_2 callback, int changed, int kind) {
        this.kind = kind;
        this.host = host;
        this.params = params;
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                K.p_2 playerComposer = (K.p_2) composer;
                ((Integer) changedFlags).getClass();
                // In both branches, changed | 1 sets the lowest bit before K.b_2.x, so a captured
                // 4 becomes 5.
                ShellExec.Content((G2.y_2) this.host, (A1.p_2) this.params, (PlayerScreenState) this.target, this.enabled, (j4.a_2) this.callback, playerComposer, K.b_2.x(this.changed | 1));
                return V3.o_2.a;
            default:
                K.p_2 wifiComposer = (K.p_2) composer;
                ((Integer) changedFlags).getClass();
                Components.WifiList((W.p_2) this.host, (List) this.params, (WifiManager) this.target, this.enabled, (j4.c_2) this.callback, wifiComposer, K.b_2.x(this.changed | 1));
                return V3.o_2.a;
        }
    }
}
