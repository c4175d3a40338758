/*
 * Names video tracking events: START, the quartile points, COMPLETE, PAUSE and RESUME, with
 * UNSPECIFIED first. Each maps to a JSON string equal to its name, which toString returns.
 */
package app.types;

public enum VideoTrackingEvent {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "START") START("START"),
    /**
     * Progress events run from START at ordinal 1 through FIRST_QUARTILE, MID_POINT and
     * THIRD_QUARTILE to COMPLETE at 5, ahead of PAUSE and RESUME.
     */
    @com.squareup.moshi.Json(name = "FIRST_QUARTILE") FIRST_QUARTILE("FIRST_QUARTILE"),
    @com.squareup.moshi.Json(name = "MID_POINT") MID_POINT("MID_POINT"),
    @com.squareup.moshi.Json(name = "THIRD_QUARTILE") THIRD_QUARTILE("THIRD_QUARTILE"),
    @com.squareup.moshi.Json(name = "COMPLETE") COMPLETE("COMPLETE"),
    @com.squareup.moshi.Json(name = "PAUSE") PAUSE("PAUSE"),
    @com.squareup.moshi.Json(name = "RESUME") RESUME("RESUME"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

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
