/*
 * Converts PlayerEventTime objects to and from JSON objects with "system_time", "tz" and "meta"
 * properties. The JSON names are snake_case while the Java fields are systemTime, tz and meta; the
 * mapping is fixed by the index order of the options table and the names written in toJson. One
 * string adapter serves both time fields and a map adapter serves meta. During parsing a three-bit
 * mask records which keys were seen, and it selects between the plain constructor and a cached
 * reflective constructor.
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

import kotlin.collections.EmptySet;

public final class PlayerEventTimeJsonAdapter extends JsonAdapter<PlayerEventTime> {
    public final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;
    /**
     * The order "system_time", "tz", "meta" gives the indexes 0, 1 and 2 used by the switch and by
     * the mask bits.
     */
    public final JsonReader.Options options;
    /**
     * A single adapter, requested under the property name systemTime, also reads and writes tz.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Cached on first need so that getDeclaredConstructor runs at most once per adapter, barring a
     * race between threads that would just repeat the lookup.
     */
    public volatile Constructor<PlayerEventTime> constructorRef;

    public PlayerEventTimeJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("system_time", "tz", "meta");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "systemTime");
        this.mapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "meta");
    }

    @Override
    public PlayerEventTime fromJson(JsonReader reader) {
        try {
            // Every bit starts set. Bit 0 is system_time, bit 1 is tz and bit 2 is meta, and
            // reading a key clears its bit.
            int mask0 = -1;
            reader.beginObject();
            String systemTime = null;
            String tz = null;
            Map<String, String> meta = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        // Unknown keys are skipped along with their values, so extra JSON
                        // properties are tolerated.
                        reader.skipValue();
                        break;
                    case 0:
                        systemTime = stringAdapter.fromJson(reader);
                        mask0 &= ~0b1;
                        break;
                    case 1:
                        // A repeated key overwrites the earlier value; its bit is already clear.
                        tz = stringAdapter.fromJson(reader);
                        mask0 &= ~0b10;
                        break;
                    case 2:
                        meta = mapOfStringStringAdapter.fromJson(reader);
                        mask0 &= ~0b100;
                        break;
                }
            }
            reader.endObject();
            PlayerEventTime instance;
            // -8 is ~0b111, meaning all three keys appeared. With only system_time and tz present
            // the mask is -5 (bit 2 still set) and the reflective constructor runs instead.
            if (mask0 == -8) {
                instance = new PlayerEventTime(systemTime, tz, meta);
            } else {
                // Bits still set mark missing properties; the synthetic constructor fills in their defaults.
                var localConstructor = constructorRef;
                if (localConstructor == null) {
                    // The parameter list must match exactly: three property types, the int mask,
                    // then the marker class.
                    localConstructor = PlayerEventTime.class.getDeclaredConstructor(String.class, String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                }
                // Arguments follow the same order as the lookup above; the null fills the marker
                // slot.
                instance = localConstructor.newInstance(systemTime, tz, meta, mask0, null);
            }
            return instance;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, including checked reflection exceptions, so
            // the caller never gets a wrapped exception from this method.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerEventTime value_) throws IOException {
        if (value_ == null) {
            // A null object is refused here; the nullSafe wrapper is the way to write JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("system_time");
        // The Java field systemTime is written under the snake_case key that fromJson reads back,
        // so the round trip keeps the value.
        stringAdapter.toJson(writer, value_.systemTime);
        writer.name("tz");
        stringAdapter.toJson(writer, value_.tz);
        writer.name("meta");
        mapOfStringStringAdapter.toJson(writer, value_.meta);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Delegates to ErrorFormatter with this adapter's label.
        return ErrorFormatter.format(37, "GeneratedJsonAdapter(PlayerEventTime)", "toString(...)");
    }

    // Rethrows any exception, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast disappears after erasure, so the original Throwable is thrown without
        // a checked-exception declaration.
        throw (T) thrown;
    }
}
