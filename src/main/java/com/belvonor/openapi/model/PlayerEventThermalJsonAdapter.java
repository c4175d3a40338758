/*
 * Converts PlayerEventThermal objects to and from JSON objects holding a "data" list of
 * PlayerEventThermalData and a "meta" string-to-string map. Both properties are read through
 * adapters obtained from the Moshi instance at construction, so each list element goes through
 * whatever adapter Moshi supplies for PlayerEventThermalData. A bit mask of the keys that were
 * seen decides whether the plain constructor or the cached reflective constructor builds the
 * result. toJson always emits data before meta.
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

import kotlin.collections.EmptySet;

public final class PlayerEventThermalJsonAdapter extends JsonAdapter<PlayerEventThermal> {
    /**
     * Obtained for the parameterized type List<PlayerEventThermalData>, so the whole array is
     * parsed in one call and each element goes through Moshi's adapter for that class.
     */
    public final JsonAdapter<List<PlayerEventThermalData>> listOfPlayerEventThermalDataAdapter;
    public final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;
    /**
     * Index 0 is "data" and index 1 is "meta"; the switch cases and the mask bits follow this
     * order.
     */
    public final JsonReader.Options options;

    /**
     * Looked up lazily and shared by all fromJson calls on this adapter; volatile publication
     * makes a stored value visible across threads.
     */
    public volatile Constructor<PlayerEventThermal> constructorRef;

    public PlayerEventThermalJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("data", "meta");
        this.listOfPlayerEventThermalDataAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerEventThermalData.class), EmptySet.INSTANCE, "data");
        this.mapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "meta");
    }

    @Override
    public PlayerEventThermal fromJson(JsonReader reader) {
        try {
            // All bits start set; bit 0 tracks data and bit 1 tracks meta, and each is cleared
            // when its key is read.
            int mask0 = -1;
            reader.beginObject();
            List<PlayerEventThermalData> data = null;
            Map<String, String> meta = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        // An unrecognized key and its whole value, including a nested array or
                        // object, are skipped without touching the mask.
                        reader.skipValue();
                        break;
                    case 0:
                        data = listOfPlayerEventThermalDataAdapter.fromJson(reader);
                        mask0 &= ~0b1;
                        break;
                    case 1:
                        // A repeated key overwrites the earlier result, and its bit stays cleared.
                        meta = mapOfStringStringAdapter.fromJson(reader);
                        mask0 &= ~0b10;
                        break;
                }
            }
            reader.endObject();
            PlayerEventThermal instance;
            // -4 equals ~0b11, so the direct constructor is used only when both keys were present.
            // An object with only "meta" leaves the mask at -3 and takes the reflective path.
            if (mask0 == -4) {
                instance = new PlayerEventThermal(data, meta);
            } else {
                // Bits still set mark missing properties; the synthetic constructor fills in their defaults.
                var localConstructor = constructorRef;
                if (localConstructor == null) {
                    // The lookup needs the exact parameter list: the two property types, then the
                    // int mask, then the marker type.
                    localConstructor = PlayerEventThermal.class.getDeclaredConstructor(List.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                }
                // Passing the mask lets the constructor supply defaults for every bit still set;
                // the trailing null fills the marker slot.
                instance = localConstructor.newInstance(data, meta, mask0, null);
            }
            return instance;
        } catch (Throwable thrown) {
            // Reflection exceptions such as NoSuchMethodException and InvocationTargetException,
            // and any IOException from the reader, reach the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerEventThermal value_) throws IOException {
        if (value_ == null) {
            // Rejects a null object instead of writing a JSON null; a nullSafe wrapper handles
            // that case.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("data");
        // Each list element is written through the PlayerEventThermalData adapter Moshi returned
        // for the list type.
        listOfPlayerEventThermalDataAdapter.toJson(writer, value_.data);
        writer.name("meta");
        mapOfStringStringAdapter.toJson(writer, value_.meta);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Delegates to ErrorFormatter with this adapter's label.
        return ErrorFormatter.format(40, "GeneratedJsonAdapter(PlayerEventThermal)", "toString(...)");
    }

    // Rethrows any exception, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this throws the original Throwable unchecked. The declared
        // RuntimeException return is never produced and only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
