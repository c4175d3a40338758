package app.types;

/**
 * The three WIDGET_ constants keep the prefix in both name and value string; toString() returns
 * the full text, for example WIDGET_CLOCK, not CLOCK.
 */
public enum CreativeMediaType {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "IMAGE") IMAGE("IMAGE"),
    @m3.o_2(name = "VIDEO") VIDEO("VIDEO"),
    @m3.o_2(name = "HTML") HTML("HTML"),
    @m3.o_2(name = "WIDGET_CLOCK") WIDGET_CLOCK("WIDGET_CLOCK"),
    @m3.o_2(name = "WIDGET_RSS_APP") WIDGET_RSS_APP("WIDGET_RSS_APP"),
    @m3.o_2(name = "WIDGET_INSTA") WIDGET_INSTA("WIDGET_INSTA"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final CreativeMediaTypeCompanion Companion = new CreativeMediaTypeCompanion();
    private final String value;

    CreativeMediaType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
