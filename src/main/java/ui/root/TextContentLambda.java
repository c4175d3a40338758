/*
 * Composable three-argument body that draws the string item.a.a in AppColors.overlayText inside a
 * layout node it emits by hand through the composer, closing that node with composer.q(true).
 */
package ui.root;

import common.AppColors;

import H.F0_2;
import H.f0_2;

import K.l0_2;
import K.p_2;

import d0.o_2;

import t0.z_2;

import u.n_2;

public final class TextContentLambda implements j4.f_2 {
    public static final TextContentLambda instance = new TextContentLambda();

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        f0_2 item = (f0_2) obj;
        p_2 composer = (p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        k4.j_2.e(item, "it");
        // composer.g(item) is consulted only when bits 2 and 4 of the flags are clear, adding 4
        // when it returns true and 2 otherwise; flags 16 with g false become 18, which matches the
        // test and calls S() when C() holds, while g true gives 20 and draws.
        if ((((intValue & 6) == 0 ? (composer.g(item) ? 4 : 2) | intValue : intValue) & 19) == 18 && composer.C()) {
            composer.S();
        } else {
            W.h_2 alignment = W.c_2.r;
            W.m_2 modifier = W.m_2.k;
            W.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, 16);
            z_2 measurePolicy = n_2.d(alignment, false);
            int compositeKeyHash = composer.P;
            l0_2 localMap = composer.m();
            W.p_2 materialized = W.a_2.d(composer, paddedModifier);
            v0.j_2.i.getClass();
            v0.z_2 factory = v0.i_2.b;
            composer.b0();
            // composer.O chooses between passing the factory to l and calling l0; the calls below
            // run in both cases.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.l0();
            }
            K.b_2.u(composer, v0.i_2.e, measurePolicy);
            K.b_2.u(composer, v0.i_2.d, localMap);
            v0.h_2 setHash = v0.i_2.f;
            // The hash setter runs when composer.O is set or the stored M() value differs from
            // compositeKeyHash.
            if (composer.O || !k4.j_2.a(composer.M(), compositeKeyHash)) {
                A.a_2.M(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            K.b_2.u(composer, v0.i_2.c, materialized);
            String str = item.a.a;
            long textColor = AppColors.overlayText;
            F0_2.b(str, androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(modifier, o_2.b(0.8f, o_2.b), x.e_2.a(8)), 12), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 131064);
            composer.q(true);
        }
        return V3.o_2.a;
    }
}
