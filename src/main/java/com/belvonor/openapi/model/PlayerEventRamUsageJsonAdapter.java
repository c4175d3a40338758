/*
 * Converts PlayerEventRamUsage to and from a JSON object with two string keys, "available" and
 * "total", and a "meta" map of strings to strings. One String adapter serves both string keys, and
 * a parameterized Map adapter serves meta. fromJson clears one mask bit per key it meets and, once
 * the object closes, either calls the three-argument constructor or uses a reflective constructor
 * cached in constructorRef to default what was absent. toJson writes the three keys in that fixed
 * order.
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

public final class PlayerEventRamUsageJsonAdapter extends JsonAdapter<PlayerEventRamUsage> {
    /**
     * Null until an incomplete object is read. A concurrent first read may repeat the lookup, but
     * every thread ends up storing the same constructor.
     */
    public volatile Constructor<PlayerEventRamUsage> constructorRef;
    /**
     * Both "available" and "total" are strings, so a single adapter covers them.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Requested as Map<String, String> through Types.newParameterizedType so that Moshi keys and
     * values the map as strings.
     */
    public final JsonAdapter<Map<String, String>> metaAdapter;
    public final JsonReader.Options options;

    public PlayerEventRamUsageJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 for "available", 1 for "total" and 2 for "meta".
        this.options = JsonReader.Options.of("available", "total", "meta");
        Set annotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, annotations, "available");
        this.metaAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), annotations, "meta");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public PlayerEventRamUsage fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Bits 0, 1 and 2 correspond to available, total and meta; each starts set, meaning
            // not seen.
            int mask = -1;
            String available = null;
            String total = null;
            Map map = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        available = this.stringAdapter.fromJson(jsonReader);
                        mask &= -2;
                    } else if (index == 1) {
                        total = this.stringAdapter.fromJson(jsonReader);
                        // -3 clears bit 1; a second "total" key simply overwrites the value.
                        mask &= -3;
                    } else if (index == 2) {
                        map = this.metaAdapter.fromJson(jsonReader);
                        mask &= -5;
                    }
                } else {
                    // Names not listed in options are skipped together with their values.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -8 is ~7, meaning all three bits are cleared. For example, {"total":"x"} leaves -1 &
            // -3 = -3, with bits 0 and 2 still set, so available and meta come from defaults.
            if (mask == -8) {
                return new PlayerEventRamUsage(available, total, map);
            }
            Constructor<PlayerEventRamUsage> constructor = this.constructorRef;
            if (constructor == null) {
                // Two String parameters and a Map, then the int mask and the marker, matching the
                // model's defaults constructor.
                constructor = PlayerEventRamUsage.class.getDeclaredConstructor(String.class, String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The mask tells the constructor which of the three arguments to replace; the null
            // fills the marker.
            PlayerEventRamUsage newInstance = constructor.newInstance(available, total, map, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Exceptions propagate as thrown, without a wrapper.
            throw rethrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, PlayerEventRamUsage playerEventRamUsage) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventRamUsage != null) {
            jsonWriter.beginObject();
            jsonWriter.name("available");
            this.stringAdapter.toJson(jsonWriter, playerEventRamUsage.available);
            jsonWriter.name("total");
            this.stringAdapter.toJson(jsonWriter, playerEventRamUsage.total);
            jsonWriter.name("meta");
            // meta is written through the map adapter, entry by entry.
            this.metaAdapter.toJson(jsonWriter, playerEventRamUsage.meta);
            jsonWriter.endObject();
            return;
        }
        // Null models are refused unless the adapter is wrapped with nullSafe().
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(41, "GeneratedJsonAdapter(PlayerEventRamUsage)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
