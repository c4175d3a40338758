package app.types;

public enum InputSignalType {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "DIGITAL") DIGITAL("DIGITAL"),
    @m3.o_2(name = "ANALOG") ANALOG("ANALOG"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final InputSignalTypeCompanion Companion = new InputSignalTypeCompanion();
    private final String value;

    InputSignalType(String value) {
        this.value = value;
    }

    /**
     * Final and returns the constructor string, which here always matches the constant name.
     */
    @Override
    public final String toString() {
        return this.value;
    }
}
