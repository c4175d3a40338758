/*
 * Lists screen orientation choices, SENSOR, LANDSCAPE, PORTRAIT and their reverse forms, plus
 * UNSPECIFIED. Each constant's JSON name and toString value equal its identifier.
 */
package app.types;

public enum ScreenOrientation {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "SENSOR") SENSOR("SENSOR"),
    @com.squareup.moshi.Json(name = "LANDSCAPE") LANDSCAPE("LANDSCAPE"),
    @com.squareup.moshi.Json(name = "PORTRAIT") PORTRAIT("PORTRAIT"),
    /**
     * The reverse variants come after both plain ones, so declaration order is not grouped by
     * axis: LANDSCAPE is 2, PORTRAIT 3, REVERSE_PORTRAIT 4 and REVERSE_LANDSCAPE 5.
     */
    @com.squareup.moshi.Json(name = "REVERSE_PORTRAIT") REVERSE_PORTRAIT("REVERSE_PORTRAIT"),
    @com.squareup.moshi.Json(name = "REVERSE_LANDSCAPE") REVERSE_LANDSCAPE("REVERSE_LANDSCAPE"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final ScreenOrientationCompanion Companion = new ScreenOrientationCompanion();
    private final String value;

    ScreenOrientation(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
