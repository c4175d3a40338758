/*
 * Enumerates ad partners as constants whose Moshi JSON names and wrapped strings both equal the
 * constant names, so serialized text and toString output match the identifiers exactly.
 */
package app.types;

public enum AdPartner {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "UNIQUE_TV") UNIQUE_TV("UNIQUE_TV"),
    @com.squareup.moshi.Json(name = "BROAD_SIGN") BROAD_SIGN("BROAD_SIGN"),
    @com.squareup.moshi.Json(name = "PLACE_EXCHANGE") PLACE_EXCHANGE("PLACE_EXCHANGE"),
    @com.squareup.moshi.Json(name = "ELEPHANT") ELEPHANT("ELEPHANT"),
    @com.squareup.moshi.Json(name = "LOOP_TV") LOOP_TV("LOOP_TV"),
    @com.squareup.moshi.Json(name = "HIVE_STACK") HIVE_STACK("HIVE_STACK"),
    @com.squareup.moshi.Json(name = "VISTAR") VISTAR("VISTAR"),
    @com.squareup.moshi.Json(name = "MAGNITE") MAGNITE("MAGNITE"),
    ;

    /**
     * Enum constants initialize before other static fields, so by the time this line runs values()
     * already holds every partner in declaration order.
     */
    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final AdPartnerCompanion Companion = new AdPartnerCompanion();
    private final String value;

    AdPartner(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
