/*
 * Gives horizontal alignment choices CENTER, LEFT and RIGHT plus UNSPECIFIED. Each constant's JSON
 * name, wrapped value and toString output are the same string.
 */
package app.types;

public enum HorizontalAlignment {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "CENTER") CENTER("CENTER"),
    @com.squareup.moshi.Json(name = "LEFT") LEFT("LEFT"),
    @com.squareup.moshi.Json(name = "RIGHT") RIGHT("RIGHT"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final HorizontalAlignmentCompanion Companion = new HorizontalAlignmentCompanion();
    /**
     * Only the constructor assigns this, so each constant's text is fixed once the enum class
     * loads.
     */
    private final String value;

    HorizontalAlignment(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
