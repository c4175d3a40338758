package ui.theme;

import d0.k_2;

/**
 * Swatches 01 to 03 feed AppTheme.darkColorScheme and 04 to 06 feed AppTheme.lightColorScheme.
 */
public abstract class AccentColors {
    public static final long accentSwatch01 = k_2.d(4291869951L);
    public static final long accentSwatch02 = k_2.d(4291609308L);
    public static final long accentSwatch03 = k_2.d(4293900488L);
    public static final long accentSwatch04 = k_2.d(4284895396L);
    public static final long accentSwatch05 = k_2.d(4284636017L);
    public static final long accentSwatch06 = k_2.d(4286403168L);
}
