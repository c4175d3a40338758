/*
 * Gives vertical alignment choices CENTER, TOP and BOTTOM plus UNSPECIFIED. Moshi uses each
 * constant's name as its JSON string, and toString returns that string.
 */
package app.types;

public enum VerticalAlignment {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    /**
     * CENTER has the same text as HorizontalAlignment.CENTER, so the JSON string alone does not
     * say which enum it belongs to; the type of the target field decides.
     */
    @com.squareup.moshi.Json(name = "CENTER") CENTER("CENTER"),
    @com.squareup.moshi.Json(name = "TOP") TOP("TOP"),
    @com.squareup.moshi.Json(name = "BOTTOM") BOTTOM("BOTTOM"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final VerticalAlignmentCompanion Companion = new VerticalAlignmentCompanion();
    private final String value;

    VerticalAlignment(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
