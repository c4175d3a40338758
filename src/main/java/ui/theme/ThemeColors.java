package ui.theme;

import d0.k_2;

/**
 * Holder of static color constants only; being abstract, it is never instantiated.
 */
public abstract class ThemeColors {
    public static final long colorSwatch01 = k_2.d(4289658668L);
    public static final long colorSwatch02 = k_2.d(4278221823L);
    public static final long colorSwatch03 = k_2.d(4278190080L);
    public static final long colorSwatch04 = k_2.d(4279828524L);
    public static final long colorSwatch05 = k_2.d(4283634307L);
    public static final long colorSwatch06 = k_2.d(4294312346L);
    public static final long colorSwatch07 = k_2.d(4293844223L);
    public static final long colorSwatch08 = k_2.d(4280943686L);
    public static final long colorSwatch09 = k_2.d(4293975551L);
    /**
     * Its input is one below colorSwatch01's, so the two values lie very close together.
     */
    public static final long colorSwatch10 = k_2.d(4289658667L);
    public static final long colorSwatch11 = k_2.d(4283699589L);
    public static final long colorSwatch12 = k_2.d(4280616762L);
    public static final long colorSwatch13 = k_2.d(4282387813L);
    public static final long colorSwatch14 = k_2.d(4280615742L);
    public static final long colorSwatch15 = k_2.d(4284081257L);
    public static final long colorSwatch16 = k_2.d(4281207631L);
    /**
     * Built with k_2.c from an int, unlike every swatch above, which goes through k_2.d with a
     * long.
     */
    public static final long colorAlpha = k_2.c(1073741824);

    public static long getColorSwatch02() {
        return colorSwatch02;
    }

    public static long getColorSwatch01() {
        return colorSwatch01;
    }
}
