/*
 * Holds the playback states PAUSED and ACTIVE, with UNSPECIFIED declared first. Moshi serializes
 * each constant under its own name, and toString returns the same text.
 */
package app.types;

public enum PlaybackState {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "PAUSED") PAUSED("PAUSED"),
    @com.squareup.moshi.Json(name = "ACTIVE") ACTIVE("ACTIVE"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final PlaybackStateCompanion Companion = new PlaybackStateCompanion();
    private final String value;

    PlaybackState(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
