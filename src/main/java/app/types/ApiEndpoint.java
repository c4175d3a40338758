/*
 * Names API endpoints as constants. Each one carries a string equal to its own name, which Moshi
 * uses as its JSON name and which toString returns.
 */
package app.types;

public enum ApiEndpoint {
    /**
     * UNSPECIFIED is declared first and so has ordinal 0; inserting or reordering constants shifts
     * the ordinals and the order seen in values() and entries.
     */
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "AUTH") AUTH("AUTH"),
    @com.squareup.moshi.Json(name = "SYNC") SYNC("SYNC"),
    @com.squareup.moshi.Json(name = "PUBLISH_EVENTS") PUBLISH_EVENTS("PUBLISH_EVENTS"),
    @com.squareup.moshi.Json(name = "TRACK_PLAY_URL") TRACK_PLAY_URL("TRACK_PLAY_URL"),
    @com.squareup.moshi.Json(name = "HTML_AJAX") HTML_AJAX("HTML_AJAX"),
    @com.squareup.moshi.Json(name = "TRACK_PLAY_ERR_URL") TRACK_PLAY_ERR_URL("TRACK_PLAY_ERR_URL"),
    @com.squareup.moshi.Json(name = "TRACK_CREATIVE_EVENT") TRACK_CREATIVE_EVENT("TRACK_CREATIVE_EVENT"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final ApiEndpointCompanion Companion = new ApiEndpointCompanion();
    private final String value;

    ApiEndpoint(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
