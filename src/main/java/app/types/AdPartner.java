package app.types;

/**
 * Constant name, annotation name and value string are three separate literals; a new partner needs
 * all three equal to keep toString() matching name().
 */
public enum AdPartner {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "UNIQUE_TV") UNIQUE_TV("UNIQUE_TV"),
    @m3.o_2(name = "BROAD_SIGN") BROAD_SIGN("BROAD_SIGN"),
    @m3.o_2(name = "PLACE_EXCHANGE") PLACE_EXCHANGE("PLACE_EXCHANGE"),
    @m3.o_2(name = "ELEPHANT") ELEPHANT("ELEPHANT"),
    @m3.o_2(name = "LOOP_TV") LOOP_TV("LOOP_TV"),
    @m3.o_2(name = "HIVE_STACK") HIVE_STACK("HIVE_STACK"),
    @m3.o_2(name = "VISTAR") VISTAR("VISTAR"),
    @m3.o_2(name = "MAGNITE") MAGNITE("MAGNITE"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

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
