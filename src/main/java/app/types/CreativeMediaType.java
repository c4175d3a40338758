/*
 * Lists creative media kinds, from plain IMAGE, VIDEO and HTML to three widget kinds. Moshi's Json
 * annotation maps each one to an identical JSON string.
 */
package app.types;

public enum CreativeMediaType {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "IMAGE") IMAGE("IMAGE"),
    @com.squareup.moshi.Json(name = "VIDEO") VIDEO("VIDEO"),
    @com.squareup.moshi.Json(name = "HTML") HTML("HTML"),
    @com.squareup.moshi.Json(name = "WIDGET_CLOCK") WIDGET_CLOCK("WIDGET_CLOCK"),
    @com.squareup.moshi.Json(name = "WIDGET_RSS_APP") WIDGET_RSS_APP("WIDGET_RSS_APP"),
    @com.squareup.moshi.Json(name = "WIDGET_INSTA") WIDGET_INSTA("WIDGET_INSTA"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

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
