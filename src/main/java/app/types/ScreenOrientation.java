package app.types;

/**
 * Every constant's string equals its own name, so toString() returns the same text as name();
 * UNSPECIFIED is declared first, giving ordinal 0.
 */
public enum ScreenOrientation {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "SENSOR") SENSOR("SENSOR"),
    @m3.o_2(name = "LANDSCAPE") LANDSCAPE("LANDSCAPE"),
    @m3.o_2(name = "PORTRAIT") PORTRAIT("PORTRAIT"),
    @m3.o_2(name = "REVERSE_PORTRAIT") REVERSE_PORTRAIT("REVERSE_PORTRAIT"),
    @m3.o_2(name = "REVERSE_LANDSCAPE") REVERSE_LANDSCAPE("REVERSE_LANDSCAPE"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final ScreenOrientationCompanion Companion = new ScreenOrientationCompanion();
    private final String value;

    ScreenOrientation(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
