/*
 * Lists the HTTP methods a creative script may request. JSON serialization and toString both use
 * the method's own upper-case name.
 */
package app.player;

import com.squareup.moshi.Json;
import enumlist.EnumEntries;
import enumlist.EnumEntriesList;

public enum HttpMethod {
    /**
     * The JSON name matches the constant name, which httpCallMake passes to the request builder.
     */
    @Json(name = "GET") GET("GET"),
    @Json(name = "POST") POST("POST"),
    @Json(name = "PUT") PUT("PUT"),
    @Json(name = "DELETE") DELETE("DELETE");

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
