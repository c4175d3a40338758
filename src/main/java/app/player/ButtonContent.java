/*
 * Supplies the body of a button as a three-argument callback: g receives a scope, a composer and a
 * number of changed flags, and the int variant fixed at construction picks one of ten branches (0
 * to 8, plus a default for any other value). Every branch casts its three arguments the same way
 * and may call composer.S() when the flag test and composer.C() allow it; otherwise it emits an
 * icon, a label, or both. Each colour choice reads the two state holders $pressed and $focused at
 * the moment the branch runs, so each call uses their current values. Every branch except variant
 * 6 wraps its children in a node opened with b0() and closed with q(true), and every branch
 * returns V3.o_2.a.
 */
package app.player;

import ui.theme.ScaledSizes;

/**
 * Content of the styled buttons; {@code variant} selects which button body is composed.
 * Icons and labels use the highlight colour while the button is pressed or focused.
 */
public final class ButtonContent implements j4.f_2 {
    /**
     * Most branches read this as getValue() cast to Boolean. Variants 1 and 5 instead pass the
     * holder itself to m4.a_2.f and P4.h_2.f. A value that is not a Boolean fails the cast with
     * ClassCastException.
     */
    public final K.Z_2 $focused;
    /**
     * Every branch reads this as getValue() cast to Boolean and tests it first. When it is true,
     * the short-circuit || skips the focus test entirely.
     */
    public final K.Z_2 $pressed;
    /**
     * Selects the branch in g. Values 0 to 8 each have their own case, and any other value, such
     * as 9 or -1, runs the default branch. The field is final, so one instance always composes the
     * same body.
     */
    public final int variant;

    /**
     * Parameters arrive as pressed, focused, variant, which is not the field declaration order,
     * and both holders have the type K.Z_2. Because the tint test ORs the two, swapping them
     * changes nothing in most branches. In variants 1 and 5, though, only the second holder goes
     * through m4.a_2.f or P4.h_2.f.
     */
    public ButtonContent(K.Z_2 pressed, K.Z_2 focused, int variant) {
        this.variant = variant;
        this.$pressed = pressed;
        this.$focused = focused;
    }

    /**
     * Implements the single call of j4.f_2 with untyped arguments. Each branch casts scopeObject
     * to u.P_2, composerObject to K.p_2 and changedObject to Number. A wrong type raises
     * ClassCastException before anything is emitted.
     */
    @Override
    public final Object g(Object scopeObject, Object composerObject, Object changedObject) {
        // Each case is self-contained, with no shared helper. A change to padding, tint or label
        // styling must therefore be repeated in every case that uses it.
        switch (this.variant) {
            case 0:
                u.P_2 scope = (u.P_2) scopeObject;
                K.p_2 composer = (K.p_2) composerObject;
                // changedObject must be a Number. Its int value is used only by the flag test
                // below.
                int intValue = ((Number) changedObject).intValue();
                k4.j_2.e(scope, "$this$Button");
                // (intValue & 17) == 16 holds only when the 16 bit is set and the 1 bit is clear.
                // With changed = 16 the mask gives 16, so composer.C() decides. With changed = 17
                // the mask gives 17, and with changed = 0 it gives 0, so both compose the
                // children. Only when both tests are true does composer.S() run instead.
                if ((intValue & 17) == 16 && composer.C()) {
                    // On this path no node is opened and no icon or label is emitted in this call.
                    composer.S();
                } else {
                    // W.m_2.k is the starting point of every modifier chain in this branch. The
                    // row padding and the icon padding are each built from it separately, not from
                    // each other.
                    W.m_2 modifier = W.m_2.k;
                    // 13.6 goes through ScaledSizes.scaleDp with the composer, so the row padding
                    // follows whatever that method returns for this composition. The result is
                    // then chained with .n(c_2.c).
                    W.p_2 chainedModifier = androidx.compose.foundation.layout.a_2.h(modifier, ScaledSizes.scaleDp((float) 13.6d, composer)).n(androidx.compose.foundation.layout.c_2.c);
                    // Every branch that opens a node passes the same u.h_2.e, W.c_2.u and 54 here,
                    // so those variants share one measure policy setup.
                    u.O_2 measurePolicyRememberMeasurePolicy = u.N_2.a(u.h_2.e, W.c_2.u, composer, 54);
                    // The key hash is taken from composer.P before b0() runs. It is compared with
                    // composer.M() only after the node has been opened or reused.
                    int keyHash = composer.P;
                    K.l0_2 compositionLocalMapCurrentCompositionLocalMap = composer.m();
                    // Only the chain returned by W.a_2.d is written to the node later, under
                    // v0.i_2.c. The chain built above is not written directly.
                    W.p_2 chainedModifierMaterialize = W.a_2.d(composer, chainedModifier);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory = v0.i_2.b;
                    composer.b0();
                    // composer.O selects the path. When it is true, the node factory from v0.i_2.b
                    // goes to composer.l; otherwise composer.l0() runs without a factory.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    // Three writes through K.b_2.u follow in a fixed order: the measure policy
                    // under v0.i_2.e, then the local map under v0.i_2.d, then, after the key hash
                    // step, the materialized modifier under v0.i_2.c.
                    K.b_2.u(composer, v0.i_2.e, measurePolicyRememberMeasurePolicy);
                    K.b_2.u(composer, v0.i_2.d, compositionLocalMapCurrentCompositionLocalMap);
                    v0.h_2 compositeHashSetter = v0.i_2.f;
                    // applyCompositeKeyHash runs when composer.O is true or when k4.j_2.a reports
                    // that composer.M() and keyHash differ. When O is false and they match, the
                    // step is skipped. keyHash is passed as both the first and the third argument.
                    if (composer.O || !k4.j_2.a(composer.M(), keyHash)) {
                        app.media.ErrorFormatter.applyCompositeKeyHash(keyHash, composer, keyHash, compositeHashSetter);
                    }
                    K.b_2.u(composer, v0.i_2.c, chainedModifierMaterialize);
                    // The icon is emitted before the label here. Variant 4 emits its icon after
                    // the label instead.
                    i0.b_2 painterPainterResource = n0.c_2.A(2131099658, composer);
                    String strStringResource = x1.c_2.g0(2131492878, composer);
                    // The end spacing is ScaledSizes.scaleDp(10) in the third of four padding
                    // slots, with 11 as the trailing argument. Variant 4 puts the same value in
                    // the first slot and uses 14.
                    W.p_2 chainedModifier2 = androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 0.0f, ScaledSizes.scaleDp(10, composer), 0.0f, 11);
                    // Worked case: pressed false and focused true gives colorSwatch04, and both
                    // false gives d0.o_2.d. The label below repeats the same test inline instead
                    // of reusing this value.
                    long iconTint = (((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    // The tint is wrapped as new d0.i_2(iconTint, 5). Every icon in the class uses
                    // 5 here and the trailing pair 0 and 56, except variant 3, which passes 48.
                    N3.w_2.c(painterPainterResource, strStringResource, chainedModifier2, null, null, 0.0f, new d0.i_2(iconTint, 5), composer, 0, 56);
                    String strStringResource2 = x1.c_2.g0(2131492879, composer);
                    // Every label in the class derives its style from y.B0_2.a over
                    // ScaledSizes.scaleColor(N3.y_2.K(32)). Differences between labels therefore
                    // come from the G0.M_2 argument and the trailing integers.
                    y.g_2 buttonTextStyleTextStyleOf = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer));
                    // Apart from the state-dependent colour, every G0.M_2 in the class is built
                    // from the same values: K0.x_2.q, ScaledSizes.expandedSizes, 3 and 16744410.
                    y.m0_2.b(strStringResource2, null, new G0.M_2((((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 0L, K0.x_2.q, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 0, 0, buttonTextStyleTextStyleOf, composer, 0, 506);
                    // Every branch that calls b0() calls composer.q(true) after its last child.
                    // Variant 6 calls neither.
                    composer.q(true);
                }
                // This value is returned whether the children were emitted or composer.S() ran.
                return V3.o_2.a;
            // Label first, then an icon with start padding ScaledSizes.scaleDp(6) and a height of
            // 15. The row setup is identical to variant 0.
            case 1:
                u.P_2 scope2 = (u.P_2) scopeObject;
                K.p_2 composer2 = (K.p_2) composerObject;
                int intValue2 = ((Number) changedObject).intValue();
                k4.j_2.e(scope2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.C()) {
                    composer2.S();
                } else {
                    W.m_2 modifier2 = W.m_2.k;
                    W.p_2 chainedModifier3 = androidx.compose.foundation.layout.a_2.h(modifier2, ScaledSizes.scaleDp((float) 13.6d, composer2)).n(androidx.compose.foundation.layout.c_2.c);
                    u.O_2 measurePolicyRememberMeasurePolicy2 = u.N_2.a(u.h_2.e, W.c_2.u, composer2, 54);
                    int keyHash2 = composer2.P;
                    K.l0_2 compositionLocalMapCurrentCompositionLocalMap2 = composer2.m();
                    W.p_2 chainedModifierMaterialize2 = W.a_2.d(composer2, chainedModifier3);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory2 = v0.i_2.b;
                    composer2.b0();
                    if (composer2.O) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.l0();
                    }
                    K.b_2.u(composer2, v0.i_2.e, measurePolicyRememberMeasurePolicy2);
                    K.b_2.u(composer2, v0.i_2.d, compositionLocalMapCurrentCompositionLocalMap2);
                    v0.h_2 compositeHashSetter2 = v0.i_2.f;
                    if (composer2.O || !k4.j_2.a(composer2.M(), keyHash2)) {
                        app.media.ErrorFormatter.applyCompositeKeyHash(keyHash2, composer2, keyHash2, compositeHashSetter2);
                    }
                    K.b_2.u(composer2, v0.i_2.c, chainedModifierMaterialize2);
                    String strStringResource3 = x1.c_2.g0(2131492903, composer2);
                    y.g_2 buttonTextStyleTextStyleOf2 = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer2));
                    // The focus half of this test goes through m4.a_2.f(this.$focused) instead of
                    // getValue(), while the pressed half still reads getValue().
                    y.m0_2.b(strStringResource3, null, new G0.M_2((((Boolean) this.$pressed.getValue()).booleanValue() || m4.a_2.f(this.$focused)) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 0L, K0.x_2.q, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 0, 0, buttonTextStyleTextStyleOf2, composer2, 0, 506);
                    i0.b_2 painterPainterResource2 = n0.c_2.A(2131099674, composer2);
                    String strStringResource4 = x1.c_2.g0(2131492904, composer2);
                    W.p_2 chainedModifier4 = androidx.compose.foundation.layout.a_2.l(modifier2, ScaledSizes.scaleDp(6, composer2), 0.0f, 0.0f, 0.0f, 14);
                    // 15 is used as it stands, without ScaledSizes.scaleDp, unlike the start
                    // padding of 6 on the line before.
                    float iconHeight = 15;
                    W.p_2 height = androidx.compose.foundation.layout.c_2.f(chainedModifier4, iconHeight);
                    N3.w_2.c(painterPainterResource2, strStringResource4, height, null, null, 0.0f, new d0.i_2((((Boolean) this.$pressed.getValue()).booleanValue() || m4.a_2.f(this.$focused)) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 5), composer2, 0, 56);
                    N3.w_2.c(n0.c_2.A(2131099674, composer2), x1.c_2.g0(2131492904, composer2), androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.l(modifier2, ScaledSizes.scaleDp(6, composer2), 0.0f, 0.0f, 0.0f, 14), iconHeight), null, null, 0.0f, new d0.i_2((((Boolean) this.$pressed.getValue()).booleanValue() || m4.a_2.f(this.$focused)) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 5), composer2, 0, 56);
                    composer2.q(true);
                }
                return V3.o_2.a;
            // Label only: no painter is loaded, yet the padded row node is still opened, so the
            // label sits in the same container as in variant 0.
            case 2:
                u.P_2 scope3 = (u.P_2) scopeObject;
                K.p_2 composer3 = (K.p_2) composerObject;
                int intValue3 = ((Number) changedObject).intValue();
                k4.j_2.e(scope3, "$this$Button");
                if ((intValue3 & 17) == 16 && composer3.C()) {
                    composer3.S();
                } else {
                    // W.m_2.k is used inline because nothing else in this branch builds on it.
                    W.p_2 chainedModifier5 = androidx.compose.foundation.layout.a_2.h(W.m_2.k, ScaledSizes.scaleDp((float) 13.6d, composer3)).n(androidx.compose.foundation.layout.c_2.c);
                    u.O_2 measurePolicyRememberMeasurePolicy3 = u.N_2.a(u.h_2.e, W.c_2.u, composer3, 54);
                    int keyHash3 = composer3.P;
                    K.l0_2 compositionLocalMapCurrentCompositionLocalMap3 = composer3.m();
                    W.p_2 chainedModifierMaterialize3 = W.a_2.d(composer3, chainedModifier5);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory3 = v0.i_2.b;
                    composer3.b0();
                    if (composer3.O) {
                        composer3.l(nodeFactory3);
                    } else {
                        composer3.l0();
                    }
                    K.b_2.u(composer3, v0.i_2.e, measurePolicyRememberMeasurePolicy3);
                    K.b_2.u(composer3, v0.i_2.d, compositionLocalMapCurrentCompositionLocalMap3);
                    v0.h_2 compositeHashSetter3 = v0.i_2.f;
                    if (composer3.O || !k4.j_2.a(composer3.M(), keyHash3)) {
                        app.media.ErrorFormatter.applyCompositeKeyHash(keyHash3, composer3, keyHash3, compositeHashSetter3);
                    }
                    K.b_2.u(composer3, v0.i_2.c, chainedModifierMaterialize3);
                    String strStringResource5 = x1.c_2.g0(2131492900, composer3);
                    y.g_2 buttonTextStyleTextStyleOf3 = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer3));
                    y.m0_2.b(strStringResource5, null, new G0.M_2((((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 0L, K0.x_2.q, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 0, 0, buttonTextStyleTextStyleOf3, composer3, 0, 506);
                    composer3.q(true);
                }
                return V3.o_2.a;
            // Icon then label, as in variant 0. The row padding, however, goes through a_2.j, with
            // the scaled 13.6 in its second float slot and 1 as the last argument, instead of
            // a_2.h.
            case 3:
                u.P_2 scope4 = (u.P_2) scopeObject;
                K.p_2 composer4 = (K.p_2) composerObject;
                int intValue4 = ((Number) changedObject).intValue();
                k4.j_2.e(scope4, "$this$Button");
                if ((intValue4 & 17) == 16 && composer4.C()) {
                    composer4.S();
                } else {
                    W.m_2 modifier3 = W.m_2.k;
                    W.p_2 chainedModifier6 = androidx.compose.foundation.layout.a_2.j(modifier3, 0.0f, ScaledSizes.scaleDp((float) 13.6d, composer4), 1).n(androidx.compose.foundation.layout.c_2.c);
                    u.O_2 measurePolicyRememberMeasurePolicy4 = u.N_2.a(u.h_2.e, W.c_2.u, composer4, 54);
                    int keyHash4 = composer4.P;
                    K.l0_2 compositionLocalMapCurrentCompositionLocalMap4 = composer4.m();
                    W.p_2 chainedModifierMaterialize4 = W.a_2.d(composer4, chainedModifier6);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory4 = v0.i_2.b;
                    composer4.b0();
                    if (composer4.O) {
                        composer4.l(nodeFactory4);
                    } else {
                        composer4.l0();
                    }
                    K.b_2.u(composer4, v0.i_2.e, measurePolicyRememberMeasurePolicy4);
                    K.b_2.u(composer4, v0.i_2.d, compositionLocalMapCurrentCompositionLocalMap4);
                    v0.h_2 compositeHashSetter4 = v0.i_2.f;
                    if (composer4.O || !k4.j_2.a(composer4.M(), keyHash4)) {
                        app.media.ErrorFormatter.applyCompositeKeyHash(keyHash4, composer4, keyHash4, compositeHashSetter4);
                    }
                    K.b_2.u(composer4, v0.i_2.c, chainedModifierMaterialize4);
                    i0.b_2 painterPainterResource3 = n0.c_2.A(2131099658, composer4);
                    // This chain is built inside out: c_2.h with 15 and a trailing 1, then c_2.b
                    // with 1.0f, then end padding of scaleDp(10). Variant 4 repeats the same chain
                    // with the padding moved to the start.
                    W.p_2 chainedModifier7 = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.h(modifier3, 0.0f, 15, 1), 1.0f), 0.0f, 0.0f, ScaledSizes.scaleDp(10, composer4), 0.0f, 11);
                    long iconTint2 = (((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    // No content description is looked up from a string resource for this icon.
                    // The trailing flags are 48 and 56 instead of the 0 and 56 used by every other
                    // icon.
                    N3.w_2.c(painterPainterResource3, "", chainedModifier7, null, null, 0.0f, new d0.i_2(iconTint2, 5), composer4, 48, 56);
                    String strStringResource6 = x1.c_2.g0(2131492895, composer4);
                    y.g_2 buttonTextStyleTextStyleOf4 = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer4));
                    y.m0_2.b(strStringResource6, null, new G0.M_2((((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 0L, K0.x_2.q, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 0, 0, buttonTextStyleTextStyleOf4, composer4, 0, 506);
                    composer4.q(true);
                }
                return V3.o_2.a;
            // Label then icon, with the same row padding call as variant 3.
            case 4:
                u.P_2 scope5 = (u.P_2) scopeObject;
                K.p_2 composer5 = (K.p_2) composerObject;
                int intValue5 = ((Number) changedObject).intValue();
                k4.j_2.e(scope5, "$this$Button");
                if ((intValue5 & 17) == 16 && composer5.C()) {
                    composer5.S();
                } else {
                    W.m_2 modifier4 = W.m_2.k;
                    W.p_2 chainedModifier8 = androidx.compose.foundation.layout.a_2.j(modifier4, 0.0f, ScaledSizes.scaleDp((float) 13.6d, composer5), 1).n(androidx.compose.foundation.layout.c_2.c);
                    u.O_2 measurePolicyRememberMeasurePolicy5 = u.N_2.a(u.h_2.e, W.c_2.u, composer5, 54);
                    int keyHash5 = composer5.P;
                    K.l0_2 compositionLocalMapCurrentCompositionLocalMap5 = composer5.m();
                    W.p_2 chainedModifierMaterialize5 = W.a_2.d(composer5, chainedModifier8);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory5 = v0.i_2.b;
                    composer5.b0();
                    if (composer5.O) {
                        composer5.l(nodeFactory5);
                    } else {
                        composer5.l0();
                    }
                    K.b_2.u(composer5, v0.i_2.e, measurePolicyRememberMeasurePolicy5);
                    K.b_2.u(composer5, v0.i_2.d, compositionLocalMapCurrentCompositionLocalMap5);
                    v0.h_2 compositeHashSetter5 = v0.i_2.f;
                    if (composer5.O || !k4.j_2.a(composer5.M(), keyHash5)) {
                        app.media.ErrorFormatter.applyCompositeKeyHash(keyHash5, composer5, keyHash5, compositeHashSetter5);
                    }
                    K.b_2.u(composer5, v0.i_2.c, chainedModifierMaterialize5);
                    String strStringResource7 = x1.c_2.g0(2131492896, composer5);
                    y.g_2 buttonTextStyleTextStyleOf5 = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer5));
                    y.m0_2.b(strStringResource7, null, new G0.M_2((((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 0L, K0.x_2.q, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 0, 0, buttonTextStyleTextStyleOf5, composer5, 0, 506);
                    // This painter resource appears only in this variant.
                    i0.b_2 painterPainterResource4 = n0.c_2.A(2131099659, composer5);
                    String strStringResource8 = x1.c_2.g0(2131492897, composer5);
                    W.p_2 chainedModifier9 = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.h(modifier4, 0.0f, 15, 1), 1.0f), ScaledSizes.scaleDp(10, composer5), 0.0f, 0.0f, 0.0f, 14);
                    long iconTint3 = (((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    // This icon is emitted last, so its padding from scaleDp(10) sits in the start
                    // slot, separating it from the label that precedes it.
                    N3.w_2.c(painterPainterResource4, strStringResource8, chainedModifier9, null, null, 0.0f, new d0.i_2(iconTint3, 5), composer5, 0, 56);
                    composer5.q(true);
                }
                return V3.o_2.a;
            // Same order as variant 1, label then icon, but with a different text call. The sixth
            // argument is 1 rather than 0, and the trailing flags are 1572864 and 442 rather than
            // 0 and 506. Variants 7, 8 and the default use this same text call.
            case 5:
                u.P_2 scope6 = (u.P_2) scopeObject;
                K.p_2 composer6 = (K.p_2) composerObject;
                int intValue6 = ((Number) changedObject).intValue();
                k4.j_2.e(scope6, "$this$Button");
                if ((intValue6 & 17) == 16 && composer6.C()) {
                    composer6.S();
                } else {
                    W.m_2 modifier5 = W.m_2.k;
                    W.p_2 chainedModifier10 = androidx.compose.foundation.layout.a_2.h(modifier5, ScaledSizes.scaleDp((float) 13.6d, composer6)).n(androidx.compose.foundation.layout.c_2.c);
                    u.O_2 measurePolicyRememberMeasurePolicy6 = u.N_2.a(u.h_2.e, W.c_2.u, composer6, 54);
                    int keyHash6 = composer6.P;
                    K.l0_2 compositionLocalMapCurrentCompositionLocalMap6 = composer6.m();
                    W.p_2 chainedModifierMaterialize6 = W.a_2.d(composer6, chainedModifier10);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory6 = v0.i_2.b;
                    composer6.b0();
                    if (composer6.O) {
                        composer6.l(nodeFactory6);
                    } else {
                        composer6.l0();
                    }
                    K.b_2.u(composer6, v0.i_2.e, measurePolicyRememberMeasurePolicy6);
                    K.b_2.u(composer6, v0.i_2.d, compositionLocalMapCurrentCompositionLocalMap6);
                    v0.h_2 compositeHashSetter6 = v0.i_2.f;
                    if (composer6.O || !k4.j_2.a(composer6.M(), keyHash6)) {
                        app.media.ErrorFormatter.applyCompositeKeyHash(keyHash6, composer6, keyHash6, compositeHashSetter6);
                    }
                    K.b_2.u(composer6, v0.i_2.c, chainedModifierMaterialize6);
                    String strStringResource9 = x1.c_2.g0(2131492934, composer6);
                    y.g_2 buttonTextStyleTextStyleOf6 = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer6));
                    // Here the focus half goes through P4.h_2.f(this.$focused). Both icon tints
                    // below use the same helper.
                    long textColor = (((Boolean) this.$pressed.getValue()).booleanValue() || P4.h_2.f(this.$focused)) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    K0.x_2 fontWeight = K0.x_2.q;
                    y.m0_2.b(strStringResource9, null, new G0.M_2(textColor, 0L, fontWeight, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 1, 0, buttonTextStyleTextStyleOf6, composer6, 1572864, 442);
                    i0.b_2 painterPainterResource5 = n0.c_2.A(2131099674, composer6);
                    String strStringResource10 = x1.c_2.g0(2131492932, composer6);
                    W.p_2 chainedModifier11 = androidx.compose.foundation.layout.a_2.l(modifier5, ScaledSizes.scaleDp(6, composer6), 0.0f, 0.0f, 0.0f, 14);
                    // As in variant 1, the height of 15 is unscaled while the start padding is
                    // scaled.
                    float iconHeight2 = 15;
                    W.p_2 height2 = androidx.compose.foundation.layout.c_2.f(chainedModifier11, iconHeight2);
                    N3.w_2.c(painterPainterResource5, strStringResource10, height2, null, null, 0.0f, new d0.i_2((((Boolean) this.$pressed.getValue()).booleanValue() || P4.h_2.f(this.$focused)) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 5), composer6, 0, 56);
                    N3.w_2.c(n0.c_2.A(2131099674, composer6), x1.c_2.g0(2131492904, composer6), androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.l(modifier5, ScaledSizes.scaleDp(6, composer6), 0.0f, 0.0f, 0.0f, 14), iconHeight2), null, null, 0.0f, new d0.i_2((((Boolean) this.$pressed.getValue()).booleanValue() || P4.h_2.f(this.$focused)) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 5), composer6, 0, 56);
                    composer6.q(true);
                }
                return V3.o_2.a;
            // Label only, with no row node. The padding from scaleDp(13.6) is passed straight to
            // the text call as its modifier, so this branch has no b0()/q(true) pair, no node
            // factory and no key hash step.
            case 6:
                u.P_2 scope7 = (u.P_2) scopeObject;
                K.p_2 composer7 = (K.p_2) composerObject;
                int intValue7 = ((Number) changedObject).intValue();
                k4.j_2.e(scope7, "$this$Button");
                if ((intValue7 & 17) == 16 && composer7.C()) {
                    composer7.S();
                } else {
                    String strStringResource11 = x1.c_2.g0(2131492931, composer7);
                    // Unlike the row paddings in the other branches, this one is not followed by
                    // .n(c_2.c).
                    W.p_2 padding = androidx.compose.foundation.layout.a_2.h(W.m_2.k, ScaledSizes.scaleDp((float) 13.6d, composer7));
                    y.g_2 buttonTextStyleTextStyleOf7 = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer7));
                    // This is the only label with a non-null modifier argument. Its trailing flags
                    // are 0 and 504, where the labels built with a null modifier and the same text
                    // call use 0 and 506.
                    y.m0_2.b(strStringResource11, padding, new G0.M_2((((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d, 0L, K0.x_2.q, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 0, 0, buttonTextStyleTextStyleOf7, composer7, 0, 504);
                }
                return V3.o_2.a;
            // Icon then label, with the row padding call from variant 3. The label uses the text
            // call described at variant 5.
            case 7:
                u.P_2 scope8 = (u.P_2) scopeObject;
                K.p_2 composer8 = (K.p_2) composerObject;
                int intValue8 = ((Number) changedObject).intValue();
                k4.j_2.e(scope8, "$this$Button");
                if ((intValue8 & 17) == 16 && composer8.C()) {
                    composer8.S();
                } else {
                    W.m_2 modifier6 = W.m_2.k;
                    W.p_2 chainedModifier12 = androidx.compose.foundation.layout.a_2.j(modifier6, 0.0f, ScaledSizes.scaleDp((float) 13.6d, composer8), 1).n(androidx.compose.foundation.layout.c_2.c);
                    u.O_2 measurePolicyRememberMeasurePolicy7 = u.N_2.a(u.h_2.e, W.c_2.u, composer8, 54);
                    int keyHash7 = composer8.P;
                    K.l0_2 compositionLocalMapCurrentCompositionLocalMap7 = composer8.m();
                    W.p_2 chainedModifierMaterialize7 = W.a_2.d(composer8, chainedModifier12);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory7 = v0.i_2.b;
                    composer8.b0();
                    if (composer8.O) {
                        composer8.l(nodeFactory7);
                    } else {
                        composer8.l0();
                    }
                    K.b_2.u(composer8, v0.i_2.e, measurePolicyRememberMeasurePolicy7);
                    K.b_2.u(composer8, v0.i_2.d, compositionLocalMapCurrentCompositionLocalMap7);
                    v0.h_2 compositeHashSetter7 = v0.i_2.f;
                    if (composer8.O || !k4.j_2.a(composer8.M(), keyHash7)) {
                        app.media.ErrorFormatter.applyCompositeKeyHash(keyHash7, composer8, keyHash7, compositeHashSetter7);
                    }
                    K.b_2.u(composer8, v0.i_2.c, chainedModifierMaterialize7);
                    i0.b_2 painterPainterResource6 = n0.c_2.A(2131099666, composer8);
                    String strStringResource12 = x1.c_2.g0(2131493020, composer8);
                    // iconSize 21 goes both to c_2.n and as the third argument of c_2.h, unscaled
                    // in both places. The end padding after it goes through
                    // ScaledSizes.scaleDp(6).
                    float iconSize = 21;
                    W.p_2 heightIn = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.n(modifier6, iconSize), 0.0f, iconSize, 1);
                    W.p_2 chainedModifier13 = androidx.compose.foundation.layout.a_2.l(heightIn, 0.0f, 0.0f, ScaledSizes.scaleDp(6, composer8), 0.0f, 11);
                    long iconTint4 = (((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    N3.w_2.c(painterPainterResource6, strStringResource12, chainedModifier13, null, null, 0.0f, new d0.i_2(iconTint4, 5), composer8, 0, 56);
                    String strStringResource13 = x1.c_2.g0(2131493019, composer8);
                    y.g_2 buttonTextStyleTextStyleOf8 = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer8));
                    // The tint test is evaluated again instead of reusing iconTint4. For the same
                    // holder values, both evaluations give the same colour.
                    long textColor2 = (((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    K0.x_2 fontWeight2 = K0.x_2.q;
                    y.m0_2.b(strStringResource13, null, new G0.M_2(textColor2, 0L, fontWeight2, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 1, 0, buttonTextStyleTextStyleOf8, composer8, 1572864, 442);
                    composer8.q(true);
                }
                return V3.o_2.a;
            // Same structure as variant 7, but with a different painter, different strings, and
            // icon sizes of 22 and 24.
            case 8:
                u.P_2 scope9 = (u.P_2) scopeObject;
                K.p_2 composer9 = (K.p_2) composerObject;
                int intValue9 = ((Number) changedObject).intValue();
                k4.j_2.e(scope9, "$this$Button");
                if ((intValue9 & 17) == 16 && composer9.C()) {
                    composer9.S();
                } else {
                    W.m_2 modifier7 = W.m_2.k;
                    // fScaleDp and the inline call both compute scaleDp(13.6) from the same
                    // composer, so a_2.i receives that value for both of its size arguments. This
                    // is the only row padding built this way.
                    float fScaleDp = ScaledSizes.scaleDp((float) 13.6d, composer9);
                    W.p_2 chainedModifier14 = androidx.compose.foundation.layout.a_2.i(modifier7, ScaledSizes.scaleDp((float) 13.6d, composer9), fScaleDp).n(androidx.compose.foundation.layout.c_2.c);
                    u.O_2 measurePolicyRememberMeasurePolicy8 = u.N_2.a(u.h_2.e, W.c_2.u, composer9, 54);
                    int keyHash8 = composer9.P;
                    K.l0_2 compositionLocalMapCurrentCompositionLocalMap8 = composer9.m();
                    W.p_2 chainedModifierMaterialize8 = W.a_2.d(composer9, chainedModifier14);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory8 = v0.i_2.b;
                    composer9.b0();
                    if (composer9.O) {
                        composer9.l(nodeFactory8);
                    } else {
                        composer9.l0();
                    }
                    K.b_2.u(composer9, v0.i_2.e, measurePolicyRememberMeasurePolicy8);
                    K.b_2.u(composer9, v0.i_2.d, compositionLocalMapCurrentCompositionLocalMap8);
                    v0.h_2 compositeHashSetter8 = v0.i_2.f;
                    if (composer9.O || !k4.j_2.a(composer9.M(), keyHash8)) {
                        app.media.ErrorFormatter.applyCompositeKeyHash(keyHash8, composer9, keyHash8, compositeHashSetter8);
                    }
                    K.b_2.u(composer9, v0.i_2.c, chainedModifierMaterialize8);
                    i0.b_2 painterPainterResource7 = n0.c_2.A(2131099673, composer9);
                    String strStringResource14 = x1.c_2.g0(2131493024, composer9);
                    // 22 goes to c_2.n and 24 to c_2.h. Unlike variant 7, where both receive 21,
                    // the two sizes here differ by 2.
                    W.p_2 heightIn2 = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.n(modifier7, 22), 0.0f, 24, 1);
                    W.p_2 chainedModifier15 = androidx.compose.foundation.layout.a_2.l(heightIn2, 0.0f, 0.0f, ScaledSizes.scaleDp(6, composer9), 0.0f, 11);
                    long iconTint5 = (((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    N3.w_2.c(painterPainterResource7, strStringResource14, chainedModifier15, null, null, 0.0f, new d0.i_2(iconTint5, 5), composer9, 0, 56);
                    String strStringResource15 = x1.c_2.g0(2131493023, composer9);
                    y.g_2 buttonTextStyleTextStyleOf9 = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer9));
                    long textColor3 = (((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    K0.x_2 fontWeight3 = K0.x_2.q;
                    y.m0_2.b(strStringResource15, null, new G0.M_2(textColor3, 0L, fontWeight3, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 1, 0, buttonTextStyleTextStyleOf9, composer9, 1572864, 442);
                    composer9.q(true);
                }
                return V3.o_2.a;
            // Reached for any variant outside 0 to 8. It uses the same painter and icon sizes as
            // variant 8 but different strings, and its row padding uses a_2.j, as in variant 3,
            // rather than a_2.i.
            default:
                u.P_2 scope10 = (u.P_2) scopeObject;
                K.p_2 composer10 = (K.p_2) composerObject;
                int intValue10 = ((Number) changedObject).intValue();
                k4.j_2.e(scope10, "$this$Button");
                if ((intValue10 & 17) == 16 && composer10.C()) {
                    composer10.S();
                } else {
                    W.m_2 modifier8 = W.m_2.k;
                    W.p_2 chainedModifier16 = androidx.compose.foundation.layout.a_2.j(modifier8, 0.0f, ScaledSizes.scaleDp((float) 13.6d, composer10), 1).n(androidx.compose.foundation.layout.c_2.c);
                    u.O_2 measurePolicyRememberMeasurePolicy9 = u.N_2.a(u.h_2.e, W.c_2.u, composer10, 54);
                    int keyHash9 = composer10.P;
                    K.l0_2 compositionLocalMapCurrentCompositionLocalMap9 = composer10.m();
                    W.p_2 chainedModifierMaterialize9 = W.a_2.d(composer10, chainedModifier16);
                    v0.j_2.i.getClass();
                    v0.z_2 nodeFactory9 = v0.i_2.b;
                    composer10.b0();
                    if (composer10.O) {
                        composer10.l(nodeFactory9);
                    } else {
                        composer10.l0();
                    }
                    K.b_2.u(composer10, v0.i_2.e, measurePolicyRememberMeasurePolicy9);
                    K.b_2.u(composer10, v0.i_2.d, compositionLocalMapCurrentCompositionLocalMap9);
                    v0.h_2 compositeHashSetter9 = v0.i_2.f;
                    if (composer10.O || !k4.j_2.a(composer10.M(), keyHash9)) {
                        app.media.ErrorFormatter.applyCompositeKeyHash(keyHash9, composer10, keyHash9, compositeHashSetter9);
                    }
                    K.b_2.u(composer10, v0.i_2.c, chainedModifierMaterialize9);
                    i0.b_2 painterPainterResource8 = n0.c_2.A(2131099673, composer10);
                    String strStringResource16 = x1.c_2.g0(2131493022, composer10);
                    // Same icon modifier as variant 8: 22 to c_2.n, 24 as the upper value of
                    // c_2.h, then end padding of scaleDp(6).
                    W.p_2 heightIn3 = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.n(modifier8, 22), 0.0f, 24, 1);
                    W.p_2 chainedModifier17 = androidx.compose.foundation.layout.a_2.l(heightIn3, 0.0f, 0.0f, ScaledSizes.scaleDp(6, composer10), 0.0f, 11);
                    long iconTint6 = (((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    N3.w_2.c(painterPainterResource8, strStringResource16, chainedModifier17, null, null, 0.0f, new d0.i_2(iconTint6, 5), composer10, 0, 56);
                    String strStringResource17 = x1.c_2.g0(2131493021, composer10);
                    y.g_2 buttonTextStyleTextStyleOf10 = y.B0_2.a(ScaledSizes.scaleColor(N3.y_2.K(32), composer10));
                    // As in variants 7 and 8, the label colour is derived with its own test rather
                    // than reusing iconTint6.
                    long textColor4 = (((Boolean) this.$pressed.getValue()).booleanValue() || ((Boolean) this.$focused.getValue()).booleanValue()) ? ui.theme.ThemeColors.colorSwatch04 : d0.o_2.d;
                    K0.x_2 fontWeight4 = K0.x_2.q;
                    y.m0_2.b(strStringResource17, null, new G0.M_2(textColor4, 0L, fontWeight4, ScaledSizes.expandedSizes, 0L, 3, 0, 0L, 16744410), 0, false, 1, 0, buttonTextStyleTextStyleOf10, composer10, 1572864, 442);
                    // Closes the row after the label, which is the last child. The return below is
                    // shared by both outcomes of the flag test.
                    composer10.q(true);
                }
                return V3.o_2.a;
        }
    }
}
