/*
 * Splits creatives into AD and CONTENT, plus UNSPECIFIED. getValue and toString return the same
 * wrapped string, which equals the constant's JSON name.
 */
package app.types;

public enum CreativeType {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "AD") AD("AD"),
    @com.squareup.moshi.Json(name = "CONTENT") CONTENT("CONTENT");

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final CreativeTypeCompanion Companion = new CreativeTypeCompanion();
    private final String value;

    CreativeType(String value) {
        this.value = value;
    }

    /**
     * Returns the same string as toString; for every constant here that string equals name().
     */
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
