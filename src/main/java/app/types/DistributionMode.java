package app.types;

/**
 * UNSPECIFIED sits first at ordinal 0; each value string repeats its constant name, so toString()
 * equals name().
 */
public enum DistributionMode {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "ROUND_ROBIN") ROUND_ROBIN("ROUND_ROBIN"),
    @m3.o_2(name = "RANDOM") RANDOM("RANDOM"),
    @m3.o_2(name = "ALL_AT_ONCE") ALL_AT_ONCE("ALL_AT_ONCE"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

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
