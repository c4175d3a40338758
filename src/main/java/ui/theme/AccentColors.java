/*
 * Six fixed accent colors, each held as the long ColorKt.Color returns. AppTheme puts 01 to 03 in
 * its dark fallback scheme and 04 to 06 in its light one.
 */
package ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AccentColors {
    public static final long accentSwatch01 = ColorKt.Color(4291869951L);
    public static final long accentSwatch02 = ColorKt.Color(4291609308L);
    public static final long accentSwatch03 = ColorKt.Color(4293900488L);
    public static final long accentSwatch04 = ColorKt.Color(4284895396L);
    public static final long accentSwatch05 = ColorKt.Color(4284636017L);
    public static final long accentSwatch06 = ColorKt.Color(4286403168L);
}
