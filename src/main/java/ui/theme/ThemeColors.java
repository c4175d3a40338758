/*
 * Sixteen fixed swatches plus colorAlpha, each stored as the long ColorKt.Color returns and fixed
 * once at class load. colorAlpha is built from an int literal, so it goes through the int overload
 * of Color rather than the long one the swatches use. Only swatches 01 and 02 have getters, and
 * they return the stored fields directly.
 */
package ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
    public static final long colorSwatch01 = ColorKt.Color(4289658668L);
    public static final long colorSwatch02 = ColorKt.Color(4278221823L);
    public static final long colorSwatch03 = ColorKt.Color(4278190080L);
    public static final long colorSwatch04 = ColorKt.Color(4279828524L);
    public static final long colorSwatch05 = ColorKt.Color(4283634307L);
    public static final long colorSwatch06 = ColorKt.Color(4294312346L);
    public static final long colorSwatch07 = ColorKt.Color(4293844223L);
    public static final long colorSwatch08 = ColorKt.Color(4280943686L);
    public static final long colorSwatch09 = ColorKt.Color(4293975551L);
    public static final long colorSwatch10 = ColorKt.Color(4289658667L);
    public static final long colorSwatch11 = ColorKt.Color(4283699589L);
    public static final long colorSwatch12 = ColorKt.Color(4280616762L);
    public static final long colorSwatch13 = ColorKt.Color(4282387813L);
    public static final long colorSwatch14 = ColorKt.Color(4280615742L);
    public static final long colorSwatch15 = ColorKt.Color(4284081257L);
    public static final long colorSwatch16 = ColorKt.Color(4281207631L);
    public static final long colorAlpha = ColorKt.Color(1073741824);

    public static long getColorSwatch02() {
        return colorSwatch02;
    }

    public static long getColorSwatch01() {
        return colorSwatch01;
    }
}
