package app.types;

/**
 * UNSPECIFIED is no HTTP method; the other five strings are the uppercase method names, such as
 * GET and DELETE.
 */
public enum HttpMethod {
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "GET") GET("GET"),
    @m3.o_2(name = "POST") POST("POST"),
    @m3.o_2(name = "PATCH") PATCH("PATCH"),
    @m3.o_2(name = "PUT") PUT("PUT"),
    @m3.o_2(name = "DELETE") DELETE("DELETE"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

    public static final HttpMethodCompanion Companion = new HttpMethodCompanion();
    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
