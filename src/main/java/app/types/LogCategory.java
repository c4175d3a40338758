package app.types;

/**
 * APP_LOG_ and HTML_LOG_ each have four levels, TRACE, INFO, ERROR and CRITICAL, declared in that
 * order; the remaining constants carry no level.
 */
public enum LogCategory {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "APP_LOG_TRACE") APP_LOG_TRACE("APP_LOG_TRACE"),
    @m3.o_2(name = "APP_LOG_INFO") APP_LOG_INFO("APP_LOG_INFO"),
    @m3.o_2(name = "APP_LOG_ERROR") APP_LOG_ERROR("APP_LOG_ERROR"),
    @m3.o_2(name = "APP_LOG_CRITICAL") APP_LOG_CRITICAL("APP_LOG_CRITICAL"),
    @m3.o_2(name = "HTML_LOG_TRACE") HTML_LOG_TRACE("HTML_LOG_TRACE"),
    @m3.o_2(name = "HTML_LOG_INFO") HTML_LOG_INFO("HTML_LOG_INFO"),
    @m3.o_2(name = "HTML_LOG_ERROR") HTML_LOG_ERROR("HTML_LOG_ERROR"),
    @m3.o_2(name = "HTML_LOG_CRITICAL") HTML_LOG_CRITICAL("HTML_LOG_CRITICAL"),
    @m3.o_2(name = "CREATIVES_STATES") CREATIVES_STATES("CREATIVES_STATES"),
    @m3.o_2(name = "TRACK_PLAY") TRACK_PLAY("TRACK_PLAY"),
    @m3.o_2(name = "TRACK_PLAY_ERROR") TRACK_PLAY_ERROR("TRACK_PLAY_ERROR"),
    @m3.o_2(name = "PLAY_METRIC") PLAY_METRIC("PLAY_METRIC"),
    @m3.o_2(name = "CPU_USAGE") CPU_USAGE("CPU_USAGE"),
    @m3.o_2(name = "RAM_USAGE") RAM_USAGE("RAM_USAGE"),
    @m3.o_2(name = "STORAGE_USAGE") STORAGE_USAGE("STORAGE_USAGE"),
    @m3.o_2(name = "THERMAL") THERMAL("THERMAL"),
    @m3.o_2(name = "HARDWARE") HARDWARE("HARDWARE"),
    @m3.o_2(name = "CONNECTED_WIFI") CONNECTED_WIFI("CONNECTED_WIFI"),
    @m3.o_2(name = "HDMI_STATE") HDMI_STATE("HDMI_STATE"),
    @m3.o_2(name = "NETWORK") NETWORK("NETWORK"),
    @m3.o_2(name = "DISPLAY") DISPLAY("DISPLAY"),
    @m3.o_2(name = "TIME") TIME("TIME"),
    @m3.o_2(name = "REQUEST_ERROR") REQUEST_ERROR("REQUEST_ERROR"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final LogCategoryCompanion Companion = new LogCategoryCompanion();
    private final String value;

    /**
     * Every constant passes its own name, so value never differs from name().
     */
    LogCategory(String value) {
        this.value = value;
    }

    /**
     * Returns the same string as toString(); the field is final and assigned once, so both always
     * agree.
     */
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
