package app.types;

public enum PlaybackState {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "PAUSED") PAUSED("PAUSED"),
    @m3.o_2(name = "ACTIVE") ACTIVE("ACTIVE"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final PlaybackStateCompanion Companion = new PlaybackStateCompanion();
    private final String value;

    PlaybackState(String value) {
        this.value = value;
    }

    /**
     * Returns the stored string; since each matches its constant, toString() and name() give
     * identical results.
     */
    @Override
    public final String toString() {
        return this.value;
    }
}
