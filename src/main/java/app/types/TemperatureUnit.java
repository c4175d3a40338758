/*
 * Names the temperature units IMPERIAL, METRIC and KELVIN, plus UNSPECIFIED. Moshi reads each from
 * JSON and writes it back under a string equal to the constant name, which toString also returns.
 */
package app.types;

public enum TemperatureUnit {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "IMPERIAL") IMPERIAL("IMPERIAL"),
    @com.squareup.moshi.Json(name = "METRIC") METRIC("METRIC"),
    @com.squareup.moshi.Json(name = "KELVIN") KELVIN("KELVIN"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final TemperatureUnitCompanion Companion = new TemperatureUnitCompanion();
    private final String value;

    TemperatureUnit(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
