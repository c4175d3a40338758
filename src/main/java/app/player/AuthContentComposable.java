/*
 * Holds three composable bodies and picks one by kind. Each body takes a composer and a
 * changed-flags integer and returns V3.o_2.a. Kind 0 builds a NavCallback from the captured K.Z_2
 * and keeps it across calls. It passes that callback as the click handler to H.U_2.f, together
 * with PlayerComposableLambdas.lambda1. Kind 1 emits a layout node that shows a formatted string
 * resource, with the captured state's string value as the only argument. Any other kind reads the
 * composable stored in a StateHolderViewModel's content and calls it with changed 0.
 */
package app.player;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.nav.NavCallback;

import java.util.Arrays;

public final class AuthContentComposable implements j4.e_2 {
    /**
     * Picks the branch in i. Only 0 and 1 have their own cases; every other value runs the default
     * branch.
     */
    public final int kind;
    /**
     * Read according to kind: a K.Z_2 for kinds 0 and 1, a StateHolderViewModel otherwise. A
     * mismatched pairing fails with ClassCastException at the cast in i.
     */
    public final Object state;

    public AuthContentComposable(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object i(Object composerArg, Object changed) {
        V3.o_2 unit = V3.o_2.a;
        Object captured = this.state;
        switch (this.kind) {
            case 0:
                K.p_2 composer = (K.p_2) composerArg;
                // When the low two bits of changed equal 2 and composer.C() returns true, the
                // branch calls S() and emits nothing. The same test opens every branch.
                if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    composer.Y(5004770);
                    // If M() returns K.k_2.a, a new NavCallback is created and stored with i0. Any
                    // other returned value is reused as the click handler, so one instance serves
                    // later passes.
                    Object rememberedValue = composer.M();
                    if (rememberedValue == K.k_2.a) {
                        rememberedValue = new NavCallback((K.Z_2) captured, 5);
                        composer.i0(rememberedValue);
                    }
                    j4.a_2 onClick = (j4.a_2) rememberedValue;
                    composer.q(false);
                    H.U_2.f(onClick, null, false, null, null, null, PlayerComposableLambdas.lambda1, composer, 805306374, 510);
                }
                return unit;
            case 1:
                K.p_2 composer2 = (K.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.C()) {
                    composer2.S();
                } else {
                    W.f_2 alignment = W.c_2.x;
                    C.m_2 arrangement = u.h_2.e;
                    W.m_2 modifier = W.m_2.k;
                    u.t_2 measurePolicy = u.r_2.a(arrangement, alignment, composer2, 54);
                    int compositeKeyHash = composer2.P;
                    K.l0_2 localMap = composer2.m();
                    W.p_2 materializedModifier = W.a_2.d(composer2, modifier);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory = v0.i_2.b;
                    composer2.b0();
                    if (composer2.O) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.l0();
                    }
                    K.b_2.u(composer2, v0.i_2.e, measurePolicy);
                    K.b_2.u(composer2, v0.i_2.d, localMap);
                    v0.h_2 setCompositeKeyHash = v0.i_2.f;
                    if (composer2.O || !k4.j_2.a(composer2.M(), compositeKeyHash)) {
                        A.a_2.M(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    K.b_2.u(composer2, v0.i_2.c, materializedModifier);
                    // The captured K.Z_2 must hold a String. It becomes the single format argument
                    // of the resource string.
                    Object[] formatArgs = {(String) ((K.Z_2) captured).getValue()};
                    composer2.k(AndroidCompositionLocals_androidKt.a);
                    // The Resources object comes from the Context read through the composer.
                    // Arrays.copyOf hands getString a one-element varargs array.
                    String string = ((Context) composer2.k(AndroidCompositionLocals_androidKt.b)).getResources()
                            .getString(2131492929, Arrays.copyOf(formatArgs, 1));
                    y.g_2 sizeSpec = y.B0_2.a(N3.y_2.K(64));
                    K0.p_2 fontFamily = L3.c_2.a;
                    K0.x_2 fontWeight = K0.x_2.o;
                    y.m0_2.b(string, null, new G0.M_2(0L, 0L, fontWeight, fontFamily, 0L, 0, 0, 0L, 16777179), 0, false, 2, 0, sizeSpec,
                            composer2, 1572864, 442);
                    composer2.q(true);
                }
                return unit;
            // The StateHolderViewModel's content.k must hold a j4.e_2. That composable is called
            // with the same composer and a changed value of 0.
            default:
                K.p_2 composer3 = (K.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.C()) {
                    composer3.S();
                } else {
                    ((j4.e_2) ((x4.Z_2) ((StateHolderViewModel) captured).content.k).getValue()).i(composer3, 0);
                }
                return unit;
        }
    }
}
