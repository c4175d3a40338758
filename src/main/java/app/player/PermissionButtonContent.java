/*
 * Draws the content of a button. It builds a fill-size node through the composer, puts the label
 * text in it, and adds an H.S_2.a indicator when settings.loading is set. The text colour depends
 * on two state holders, enabled and loading. The indicator depends on settings.loading instead, so
 * the two can disagree.
 */
package app.player;

import androidx.compose.foundation.layout.FillElement;

public final class PermissionButtonContent implements j4.f_2 {
    public final AuthUiState settings;
    public final K.Z_2 enabled;
    public final K.Z_2 loading;

    public PermissionButtonContent(AuthUiState authUiState, K.Z_2 enabled, K.Z_2 loading) {
        this.settings = authUiState;
        this.enabled = enabled;
        this.loading = loading;
    }

    @Override
    public final Object g(Object p0, Object p1, Object p2) {
        u.P_2 scope = (u.P_2) p0;
        K.p_2 composer = (K.p_2) p1;
        int changed = ((Number) p2).intValue();
        k4.j_2.e(scope, "$this$Button");
        // The body is skipped only when changed masked with 17 equals 16 and composer.C() is true.
        // For changed = 16 the mask gives 16 and the skip depends on C(). For changed = 17 the
        // mask gives 17, so the content is always drawn.
        if ((changed & 17) == 16 && composer.C()) {
            composer.S();
            return V3.o_2.a;
        }
        W.m_2 modifier = W.m_2.k;
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
        t0.z_2 measurePolicy = u.n_2.d(W.c_2.o, false);
        int compositeKey = composer.P;
        K.l0_2 localMap = composer.m();
        W.p_2 materialized = W.a_2.d(composer, fillMaxSize);
        v0.j_2.i.getClass();
        v0.z_2 factory = v0.i_2.b;
        // b0() is called before either l(factory) or l0(), and the K.b_2.u calls that follow set
        // the measure policy, the local map and the materialized modifier in that order.
        composer.b0();
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.l0();
        }
        K.b_2.u(composer, v0.i_2.e, measurePolicy);
        K.b_2.u(composer, v0.i_2.d, localMap);
        v0.h_2 setCompositeKey = v0.i_2.f;
        // The composite key is written only when composer.O is set or composer.M() differs from
        // compositeKey, so an unchanged key is not written again.
        if (composer.O || !k4.j_2.a(composer.M(), compositeKey)) {
            A.a_2.M(compositeKey, composer, compositeKey, setCompositeKey);
        }
        K.b_2.u(composer, v0.i_2.c, materialized);
        String text = x1.c_2.g0(2131492883, composer);
        y.g_2 textSize = y.B0_2.a(L3.c_2.b(N3.y_2.K(32), composer));
        W.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, L3.c_2.a((float) 13.6, composer));
        // d0.o_2.d is chosen only when enabled and loading are both false. If either is true the
        // colour is L3.a_2.d, so a loading button keeps the same colour as an enabled one.
        long color = !((Boolean) this.enabled.getValue()).booleanValue() && !((Boolean) this.loading.getValue()).booleanValue() ? d0.o_2.d : L3.a_2.d;
        K0.p_2 fontFamily = L3.c_2.b;
        K0.x_2 fontWeight = K0.x_2.q;
        y.m0_2.b(text, paddedModifier, new G0.M_2(color, 0L, fontWeight, fontFamily, 0L, 3, 0, 0L, 16744410), 0, false, 0, 0, textSize, composer, 0, 504);
        // Y(1880724360) and the q(false) below enclose the optional indicator, and both run
        // whether or not settings.loading is set.
        composer.Y(1880724360);
        if (this.settings.loading) {
            W.p_2 indicatorModifier = androidx.compose.foundation.layout.c_2.j(modifier, 30);
            long indicatorColor = L3.a_2.j;
            float strokeWidth = 0.0F;
            long trackColor = L3.a_2.e;
            H.S_2.a(indicatorModifier, indicatorColor, strokeWidth, trackColor, 0, composer, 3126, 20);
        }
        composer.q(false);
        composer.q(true);
        return V3.o_2.a;
    }
}
