/*
 * Reads and writes PlayerEventNetwork as a JSON object that holds "network_interfaces", a list of
 * PlayerEventNetworkInterface, and "meta", a map of strings to strings. The list adapter is
 * requested from Moshi for the parameterized List type, so Moshi supplies the adapter used for
 * each element. fromJson records in a bit mask which of the two keys appeared. It builds the
 * object directly when both did, and otherwise through a cached reflective constructor that
 * defaults the missing ones. toJson writes the two keys in order.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventNetworkJsonAdapter extends JsonAdapter<PlayerEventNetwork> {
    /**
     * Resolved on the first read that misses a key and then kept. The volatile write makes it
     * visible to other threads; a concurrent first lookup just repeats the same work.
     */
    public volatile Constructor<PlayerEventNetwork> constructorRef;
    /**
     * Built from Types.newParameterizedType so that Moshi resolves the element type instead of
     * treating the value as a raw List.
     */
    public final JsonAdapter<List<PlayerEventNetworkInterface>> networkInterfacesAdapter;
    public final JsonAdapter<Map<String, String>> metaAdapter;
    public final JsonReader.Options options;

    public PlayerEventNetworkJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is "network_interfaces" and index 1 is "meta"; the branches in fromJson test
        // these values.
        this.options = JsonReader.Options.of("network_interfaces", "meta");
        Set annotations = EmptySet.INSTANCE;
        this.networkInterfacesAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerEventNetworkInterface.class), annotations, "networkInterfaces");
        this.metaAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), annotations, "meta");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public PlayerEventNetwork fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Bit 0 stands for the interface list and bit 1 for meta. A set bit means the key has
            // not been seen yet.
            int mask = -1;
            List list = null;
            Map map = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    // Any index other than 0 reaches here, and only 1 is handled; -1 was already
                    // sent to the skip branch.
                    if (index != 0) {
                        if (index == 1) {
                            map = this.metaAdapter.fromJson(jsonReader);
                            mask &= -3;
                        }
                    } else {
                        list = this.networkInterfacesAdapter.fromJson(jsonReader);
                        mask &= -2;
                    }
                } else {
                    jsonReader.skipName();
                    // Skipping both the name and the value keeps unknown keys, even nested ones,
                    // from disturbing the read.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -4 (~3) requires both keys. For example, {"meta":{}} yields -1 & -3 = -3: bit 0 is
            // still set, so the list is left to its default through the reflective constructor.
            if (mask == -4) {
                return new PlayerEventNetwork(list, map);
            }
            Constructor<PlayerEventNetwork> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types are List, Map, the int mask and the marker, matching the
                // model's defaults constructor.
                constructor = PlayerEventNetwork.class.getDeclaredConstructor(List.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The mask tells the constructor which arguments to ignore in favor of defaults; null
            // fills the marker slot.
            PlayerEventNetwork newInstance = constructor.newInstance(list, map, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Keeps the original exception type for callers.
            throw rethrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, PlayerEventNetwork playerEventNetwork) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventNetwork != null) {
            jsonWriter.beginObject();
            jsonWriter.name("network_interfaces");
            // The list is written through the parameterized adapter, so each element goes out
            // through the element type's adapter in list order.
            this.networkInterfacesAdapter.toJson(jsonWriter, playerEventNetwork.networkInterfaces);
            jsonWriter.name("meta");
            this.metaAdapter.toJson(jsonWriter, playerEventNetwork.meta);
            jsonWriter.endObject();
            return;
        }
        // Reached only for a null model; nullSafe() is the way to allow null output.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(40, "GeneratedJsonAdapter(PlayerEventNetwork)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
