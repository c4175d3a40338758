package app.types;

/**
 * Value strings are the constant names, not paths or URLs; toString() on TRACK_PLAY_ERR_URL yields
 * the text TRACK_PLAY_ERR_URL itself.
 */
public enum ApiEndpoint {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "AUTH") AUTH("AUTH"),
    @m3.o_2(name = "SYNC") SYNC("SYNC"),
    @m3.o_2(name = "PUBLISH_EVENTS") PUBLISH_EVENTS("PUBLISH_EVENTS"),
    @m3.o_2(name = "TRACK_PLAY_URL") TRACK_PLAY_URL("TRACK_PLAY_URL"),
    @m3.o_2(name = "HTML_AJAX") HTML_AJAX("HTML_AJAX"),
    @m3.o_2(name = "TRACK_PLAY_ERR_URL") TRACK_PLAY_ERR_URL("TRACK_PLAY_ERR_URL"),
    @m3.o_2(name = "TRACK_CREATIVE_EVENT") TRACK_CREATIVE_EVENT("TRACK_CREATIVE_EVENT"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final ApiEndpointCompanion Companion = new ApiEndpointCompanion();
    private final String value;

    ApiEndpoint(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
