/*
 * Maps the HTTP verbs GET, POST, PATCH, PUT and DELETE, plus UNSPECIFIED, to constants whose JSON
 * names and toString output are the upper-case verb strings.
 */
package app.types;

public enum HttpMethod {
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "GET") GET("GET"),
    @com.squareup.moshi.Json(name = "POST") POST("POST"),
    @com.squareup.moshi.Json(name = "PATCH") PATCH("PATCH"),
    @com.squareup.moshi.Json(name = "PUT") PUT("PUT"),
    @com.squareup.moshi.Json(name = "DELETE") DELETE("DELETE"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final HttpMethodCompanion Companion = new HttpMethodCompanion();
    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    /**
     * Returning value gives the upper-case verb; for example, POST.toString() yields "POST".
     */
    @Override
    public final String toString() {
        return this.value;
    }
}
