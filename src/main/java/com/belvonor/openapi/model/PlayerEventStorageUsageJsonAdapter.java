/*
 * Converts PlayerEventStorageUsage to and from a JSON object with string keys "available" and
 * "total" plus a "meta" map of strings to strings. A shared String adapter and a Map adapter are
 * obtained from Moshi once, at construction. fromJson collects the values in any key order and
 * keeps track of the missing keys in an int mask. It then uses the plain constructor when nothing
 * is missing, and otherwise a reflective defaults constructor stored in constructorRef for reuse.
 * toJson writes the three keys in order.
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

public final class PlayerEventStorageUsageJsonAdapter extends JsonAdapter<PlayerEventStorageUsage> {
    /**
     * Cached reflective constructor, filled lazily the first time a key is absent. The volatile
     * field lets every thread reuse it; two threads racing just perform the same lookup twice.
     */
    public volatile Constructor<PlayerEventStorageUsage> constructorRef;
    /**
     * The one adapter serves both "available" and "total".
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Parameterized as Map<String, String> so that Moshi treats both keys and values as strings
     * rather than as a raw Map.
     */
    public final JsonAdapter<Map<String, String>> metaAdapter;
    public final JsonReader.Options options;

    public PlayerEventStorageUsageJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The positions here, 0 available, 1 total and 2 meta, pick the branch in fromJson and the
        // mask bit it clears.
        this.options = JsonReader.Options.of("available", "total", "meta");
        Set annotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, annotations, "available");
        this.metaAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), annotations, "meta");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public PlayerEventStorageUsage fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Three tracked bits begin set, and reading a key clears its bit whatever its value,
            // JSON null included.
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
                        mask &= -3;
                    } else if (index == 2) {
                        map = this.metaAdapter.fromJson(jsonReader);
                        // -5 is ~4 and clears bit 2 for meta.
                        mask &= -5;
                    }
                } else {
                    // Keys outside options are dropped together with their whole value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -8 (~7) means all three keys were read. For example, {"available":"a","meta":{}}
            // gives -1 & -2 & -5 = -6. Bit 1 is still set, so total is defaulted by the reflective
            // constructor.
            if (mask == -8) {
                return new PlayerEventStorageUsage(available, total, map);
            }
            Constructor<PlayerEventStorageUsage> constructor = this.constructorRef;
            if (constructor == null) {
                // The lookup signature is String, String, Map, the int mask and the marker type,
                // matching the model's defaults constructor.
                constructor = PlayerEventStorageUsage.class.getDeclaredConstructor(String.class, String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Bits left set in the mask choose which arguments are defaulted; the null goes into
            // the marker slot.
            PlayerEventStorageUsage newInstance = constructor.newInstance(available, total, map, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Failures surface with their original type and are not wrapped.
            throw rethrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, PlayerEventStorageUsage playerEventStorageUsage) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventStorageUsage != null) {
            jsonWriter.beginObject();
            jsonWriter.name("available");
            this.stringAdapter.toJson(jsonWriter, playerEventStorageUsage.available);
            jsonWriter.name("total");
            this.stringAdapter.toJson(jsonWriter, playerEventStorageUsage.total);
            jsonWriter.name("meta");
            // The meta map is written through the map adapter after both string keys.
            this.metaAdapter.toJson(jsonWriter, playerEventStorageUsage.meta);
            jsonWriter.endObject();
            return;
        }
        // Only a non-null model is written; nullSafe() is needed to allow null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(45, "GeneratedJsonAdapter(PlayerEventStorageUsage)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
