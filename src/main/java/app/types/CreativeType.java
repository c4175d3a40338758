package app.types;

public enum CreativeType {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "AD") AD("AD"),
    @m3.o_2(name = "CONTENT") CONTENT("CONTENT");

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final CreativeTypeCompanion Companion = new CreativeTypeCompanion();
    private final String value;

    CreativeType(String value) {
        this.value = value;
    }

    /**
     * Same string toString() returns; both read the one final field set by the constructor, never
     * null.
     */
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
