/*
 * Builds one style from y_2.K(16), y_2.K(24), y_2.J(0.5), weight x_2.o and family m_2.k, and wraps
 * it in the H0_2 that AppTheme.Theme hands to K_2.a.
 */
package ui.theme;

import G0.M_2;

import H.H0_2;

import K0.j_2;
import K0.m_2;
import K0.x_2;

import N3.y_2;

public abstract class Typography {
    public static final H0_2 typography;

    static {
        j_2 fontFamily = m_2.k;
        x_2 fontWeight = x_2.o;
        long fontSize = y_2.K(16);
        long lineHeight = y_2.K(24);
        long letterSpacing = y_2.J(0.5);
        M_2 bodyStyle = new M_2(0L, fontSize, fontWeight, fontFamily, letterSpacing, 0, 0, lineHeight, 16645977);
        typography = new H0_2(bodyStyle, 32255);
    }
}
