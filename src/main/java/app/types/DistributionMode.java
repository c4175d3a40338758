/*
 * Names the distribution modes ROUND_ROBIN, RANDOM and ALL_AT_ONCE, plus UNSPECIFIED. Moshi
 * serializes each under its own name, and toString prints that same string.
 */
package app.types;

public enum DistributionMode {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "ROUND_ROBIN") ROUND_ROBIN("ROUND_ROBIN"),
    @com.squareup.moshi.Json(name = "RANDOM") RANDOM("RANDOM"),
    @com.squareup.moshi.Json(name = "ALL_AT_ONCE") ALL_AT_ONCE("ALL_AT_ONCE"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final DistributionModeCompanion Companion = new DistributionModeCompanion();
    private final String value;

    DistributionMode(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
