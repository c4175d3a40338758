/*
 * Maps PlayerEventRequestError to and from a JSON object with four keys. "resource_type" holds an
 * ApiEndpoint, "url" and "error_msg" hold strings, and "meta" holds a map of strings to strings.
 * Three delegate adapters come from Moshi, with the String adapter shared by url and error_msg.
 * fromJson reads the keys in any order and keeps a four-bit mask of which ones were present. It
 * calls the direct constructor only when all four appeared, and otherwise a cached reflective
 * constructor that defaults the rest. toJson writes the keys in a fixed order.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import app.types.ApiEndpoint;

public final class PlayerEventRequestErrorJsonAdapter extends JsonAdapter<PlayerEventRequestError> {
    /**
     * Filled on the first read that lacks a key and then reused. Being volatile, the stored value
     * is visible across threads; a race only repeats the lookup.
     */
    public volatile Constructor<PlayerEventRequestError> constructorRef;
    /**
     * Reads and writes the "resource_type" value as an ApiEndpoint; how that type maps to JSON is
     * decided by whatever adapter Moshi holds for it.
     */
    public final JsonAdapter<ApiEndpoint> resourceTypeAdapter;
    /**
     * Shared by "url" and "error_msg", since both are strings.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Map<String, String>> metaAdapter;
    public final JsonReader.Options options;

    public PlayerEventRequestErrorJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The indexes from selectName are 0 resource_type, 1 url, 2 error_msg and 3 meta, and each
        // matches the bit cleared below.
        this.options = JsonReader.Options.of("resource_type", "url", "error_msg", "meta");
        Set annotations = EmptySet.INSTANCE;
        this.resourceTypeAdapter = moshi.adapter(ApiEndpoint.class, annotations, "resourceType");
        this.stringAdapter = moshi.adapter(String.class, annotations, "url");
        this.metaAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), annotations, "meta");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public PlayerEventRequestError fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // A set bit marks a key not yet read. Bits are cleared even when a value is JSON null,
            // so explicit nulls survive.
            int mask = -1;
            ApiEndpoint apiEndpoint = null;
            String url = null;
            String errorMsg = null;
            Map map = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        apiEndpoint = this.resourceTypeAdapter.fromJson(jsonReader);
                        // -2 is ~1 and clears bit 0 for resource_type.
                        mask &= -2;
                    } else if (index == 1) {
                        url = this.stringAdapter.fromJson(jsonReader);
                        mask &= -3;
                    } else if (index == 2) {
                        errorMsg = this.stringAdapter.fromJson(jsonReader);
                        mask &= -5;
                    } else if (index == 3) {
                        map = this.metaAdapter.fromJson(jsonReader);
                        // -9 is ~8 and clears bit 3 for meta.
                        mask &= -9;
                    }
                } else {
                    // Unrecognized keys are consumed with their values so that the loop can
                    // continue to the next name.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -16 is ~15, meaning all four keys were seen. For example, an object without "meta"
            // ends at ~7 = -8, so only bit 3 is set and meta takes its default through the
            // reflective path.
            if (mask == -16) {
                return new PlayerEventRequestError(apiEndpoint, url, errorMsg, map);
            }
            Constructor<PlayerEventRequestError> constructor = this.constructorRef;
            if (constructor == null) {
                // The types are ApiEndpoint, String, String and Map in constructor order, followed
                // by the int mask and marker. These must match the model's declaration.
                constructor = PlayerEventRequestError.class.getDeclaredConstructor(ApiEndpoint.class, String.class, String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The mask is passed unchanged so that the constructor defaults exactly the properties
            // whose bits remain set; null fills the marker.
            PlayerEventRequestError newInstance = constructor.newInstance(apiEndpoint, url, errorMsg, map, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // The original throwable is rethrown without wrapping, so callers see, for example, an
            // IOException from the reader.
            throw rethrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, PlayerEventRequestError playerEventRequestError) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventRequestError != null) {
            jsonWriter.beginObject();
            jsonWriter.name("resource_type");
            // The resourceType field is written under "resource_type", so the JSON name and the
            // field name differ here.
            this.resourceTypeAdapter.toJson(jsonWriter, playerEventRequestError.resourceType);
            jsonWriter.name("url");
            this.stringAdapter.toJson(jsonWriter, playerEventRequestError.url);
            jsonWriter.name("error_msg");
            this.stringAdapter.toJson(jsonWriter, playerEventRequestError.errorMsg);
            jsonWriter.name("meta");
            this.metaAdapter.toJson(jsonWriter, playerEventRequestError.meta);
            jsonWriter.endObject();
            return;
        }
        // A null model cannot be written by this adapter; nullSafe() must wrap it for that.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(45, "GeneratedJsonAdapter(PlayerEventRequestError)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
