/*
 * Keeps the darkTheme and dynamicColor that AppTheme.Theme resolved, and calls Theme with them
 * whenever i receives a composer. The changed flags passed on come from K.b_2.x(385) on each call.
 */
package ui.theme;

import K.p_2;

import V3.o_2;

import ui.root.ComposableSingletons;

// Re-invokes AppTheme.Theme when its scope recomposes.
public final class ThemeContent implements j4.e_2 {
    public final boolean darkTheme;
    public final boolean dynamicColor;

    public ThemeContent(int changed, boolean darkTheme, boolean dynamicColor) {
        S.d_2 content = ComposableSingletons.content;
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = K.b_2.x(385);
        S.d_2 content = ComposableSingletons.content;
        AppTheme.Theme(darkTheme, dynamicColor, composer, changedFlags);
        return o_2.a;
    }
}
