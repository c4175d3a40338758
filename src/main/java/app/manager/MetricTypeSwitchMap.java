/*
 * Builds, once at class load, a table indexed by LogCategory ordinal that gives case numbers 1
 * through 7 for seven categories. Every other category, such as CREATIVES_STATES, keeps the
 * default 0.
 */
package app.manager;

import app.types.LogCategory;

// Ordinal lookup table used by switches over LogCategory
public abstract class MetricTypeSwitchMap {
    public static final int[] LOG_CATEGORY_CASES;

    static {
        int[] cases = new int[LogCategory.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            cases[LogCategory.CPU_USAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogCategory.RAM_USAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogCategory.STORAGE_USAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogCategory.THERMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogCategory.CONNECTED_WIFI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogCategory.HDMI_STATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogCategory.NETWORK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        LOG_CATEGORY_CASES = cases;
    }
}
