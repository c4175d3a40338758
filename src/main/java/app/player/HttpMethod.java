package app.player;

import enumlist.EnumEntryArrayList;
import enumlist.EnumEntryList;
import serialization.JsonField;

public enum HttpMethod {
    @JsonField(name = "GET") GET("GET"),
    @JsonField(name = "POST") POST("POST"),
    @JsonField(name = "PUT") PUT("PUT"),
    @JsonField(name = "DELETE") DELETE("DELETE");

    private static final EnumEntryList $ENTRIES = new EnumEntryArrayList(values());
    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
