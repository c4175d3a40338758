/*
 * Lists log categories for app and HTML log levels, playback tracking, device metrics,
 * connectivity, display, time and request errors. Each constant wraps a string equal to its name;
 * Moshi uses that string as the JSON name, and getValue and toString both return it. There are 23
 * named categories plus UNSPECIFIED, so 24 constants in all.
 */
package app.types;

public enum LogCategory {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    /**
     * App and HTML levels share one order, TRACE, INFO, ERROR, CRITICAL, at ordinals 1 to 4 and 5
     * to 8, so APP_LOG_ERROR (3) and HTML_LOG_ERROR (7) differ by four.
     */
    @com.squareup.moshi.Json(name = "APP_LOG_TRACE") APP_LOG_TRACE("APP_LOG_TRACE"),
    @com.squareup.moshi.Json(name = "APP_LOG_INFO") APP_LOG_INFO("APP_LOG_INFO"),
    @com.squareup.moshi.Json(name = "APP_LOG_ERROR") APP_LOG_ERROR("APP_LOG_ERROR"),
    @com.squareup.moshi.Json(name = "APP_LOG_CRITICAL") APP_LOG_CRITICAL("APP_LOG_CRITICAL"),
    @com.squareup.moshi.Json(name = "HTML_LOG_TRACE") HTML_LOG_TRACE("HTML_LOG_TRACE"),
    @com.squareup.moshi.Json(name = "HTML_LOG_INFO") HTML_LOG_INFO("HTML_LOG_INFO"),
    @com.squareup.moshi.Json(name = "HTML_LOG_ERROR") HTML_LOG_ERROR("HTML_LOG_ERROR"),
    @com.squareup.moshi.Json(name = "HTML_LOG_CRITICAL") HTML_LOG_CRITICAL("HTML_LOG_CRITICAL"),
    @com.squareup.moshi.Json(name = "CREATIVES_STATES") CREATIVES_STATES("CREATIVES_STATES"),
    @com.squareup.moshi.Json(name = "TRACK_PLAY") TRACK_PLAY("TRACK_PLAY"),
    @com.squareup.moshi.Json(name = "TRACK_PLAY_ERROR") TRACK_PLAY_ERROR("TRACK_PLAY_ERROR"),
    @com.squareup.moshi.Json(name = "PLAY_METRIC") PLAY_METRIC("PLAY_METRIC"),
    @com.squareup.moshi.Json(name = "CPU_USAGE") CPU_USAGE("CPU_USAGE"),
    @com.squareup.moshi.Json(name = "RAM_USAGE") RAM_USAGE("RAM_USAGE"),
    @com.squareup.moshi.Json(name = "STORAGE_USAGE") STORAGE_USAGE("STORAGE_USAGE"),
    @com.squareup.moshi.Json(name = "THERMAL") THERMAL("THERMAL"),
    @com.squareup.moshi.Json(name = "HARDWARE") HARDWARE("HARDWARE"),
    @com.squareup.moshi.Json(name = "CONNECTED_WIFI") CONNECTED_WIFI("CONNECTED_WIFI"),
    @com.squareup.moshi.Json(name = "HDMI_STATE") HDMI_STATE("HDMI_STATE"),
    @com.squareup.moshi.Json(name = "NETWORK") NETWORK("NETWORK"),
    @com.squareup.moshi.Json(name = "DISPLAY") DISPLAY("DISPLAY"),
    @com.squareup.moshi.Json(name = "TIME") TIME("TIME"),
    @com.squareup.moshi.Json(name = "REQUEST_ERROR") REQUEST_ERROR("REQUEST_ERROR"),
    ;

    /**
     * This is created only after all 24 constants exist, so the values() passed here lists them in
     * declaration order.
     */
    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final LogCategoryCompanion Companion = new LogCategoryCompanion();
    private final String value;

    LogCategory(String value) {
        this.value = value;
    }

    /**
     * Returns the same string as toString; for instance, CPU_USAGE.getValue() returns "CPU_USAGE".
     */
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
