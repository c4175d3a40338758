package app.types;

/**
 * IMPERIAL, METRIC and KELVIN are the unit strings toString() returns; UNSPECIFIED, at ordinal 0,
 * names no unit.
 */
public enum TemperatureUnit {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "IMPERIAL") IMPERIAL("IMPERIAL"),
    @m3.o_2(name = "METRIC") METRIC("METRIC"),
    @m3.o_2(name = "KELVIN") KELVIN("KELVIN"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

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
