package app.types;

/**
 * Mirrors HorizontalAlignment: UNSPECIFIED and CENTER first, then TOP and BOTTOM in place of LEFT
 * and RIGHT.
 */
public enum VerticalAlignment {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "CENTER") CENTER("CENTER"),
    @m3.o_2(name = "TOP") TOP("TOP"),
    @m3.o_2(name = "BOTTOM") BOTTOM("BOTTOM"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final VerticalAlignmentCompanion Companion = new VerticalAlignmentCompanion();
    private final String value;

    VerticalAlignment(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
