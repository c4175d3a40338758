/*
 * Distinguishes DIGITAL from ANALOG input signals, with UNSPECIFIED as the first constant. Moshi
 * maps each constant to a JSON string equal to its name, and toString returns that string.
 */
package app.types;

public enum InputSignalType {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "DIGITAL") DIGITAL("DIGITAL"),
    @com.squareup.moshi.Json(name = "ANALOG") ANALOG("ANALOG"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final InputSignalTypeCompanion Companion = new InputSignalTypeCompanion();
    private final String value;

    InputSignalType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
