package app.types;

/**
 * Declaration order runs START, the quartiles, COMPLETE, then PAUSE and RESUME; ordinal and
 * values() order follow that sequence, with UNSPECIFIED at 0.
 */
public enum VideoTrackingEvent {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "START") START("START"),
    @m3.o_2(name = "FIRST_QUARTILE") FIRST_QUARTILE("FIRST_QUARTILE"),
    @m3.o_2(name = "MID_POINT") MID_POINT("MID_POINT"),
    @m3.o_2(name = "THIRD_QUARTILE") THIRD_QUARTILE("THIRD_QUARTILE"),
    @m3.o_2(name = "COMPLETE") COMPLETE("COMPLETE"),
    @m3.o_2(name = "PAUSE") PAUSE("PAUSE"),
    @m3.o_2(name = "RESUME") RESUME("RESUME"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final VideoTrackingEventCompanion Companion = new VideoTrackingEventCompanion();
    private final String value;

    VideoTrackingEvent(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
