package app.types;

/**
 * CENTER also exists in VerticalAlignment with the same string, so only the enum type, not
 * toString(), tells them apart.
 */
public enum HorizontalAlignment {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "CENTER") CENTER("CENTER"),
    @m3.o_2(name = "LEFT") LEFT("LEFT"),
    @m3.o_2(name = "RIGHT") RIGHT("RIGHT"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final HorizontalAlignmentCompanion Companion = new HorizontalAlignmentCompanion();
    private final String value;

    HorizontalAlignment(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
