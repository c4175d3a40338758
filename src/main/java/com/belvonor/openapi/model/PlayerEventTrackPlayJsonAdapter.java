/*
 * Converts PlayerEventTrackPlay objects to and from JSON objects with campaign_id, creative_id and
 * file_id strings and a "meta" string map. fromJson parses the keys in whatever order they arrive
 * and tracks which were present in a four-bit mask. A full set goes to the direct constructor,
 * while a partial set goes through a reflective constructor that receives the mask. toJson writes
 * all four keys in the options order.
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

public final class PlayerEventTrackPlayJsonAdapter extends JsonAdapter<PlayerEventTrackPlay> {
    /**
     * Serves all three ID properties; it was requested from Moshi under the name campaignId.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;
    /**
     * Index order 0 to 3 here is what the switch cases and the mask bits 0b1 to 0b1000 are matched
     * against.
     */
    public final JsonReader.Options options;
    /**
     * Filled on the first fromJson call that lacks a key, then reused. Concurrent first calls may
     * each look it up, but they store the same constructor.
     */
    public volatile Constructor<PlayerEventTrackPlay> constructorRef;

    public PlayerEventTrackPlayJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("campaign_id", "creative_id", "file_id", "meta");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "campaignId");
        this.mapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "meta");
    }

    @Override
    public PlayerEventTrackPlay fromJson(JsonReader reader) {
        try {
            // -1 has every bit set; clearing bits 0 to 3 records campaign_id, creative_id, file_id
            // and meta in that order.
            int mask0 = -1;
            reader.beginObject();
            String campaignId = null;
            String creativeId = null;
            String fileId = null;
            Map<String, String> meta = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        // Unrecognized properties are skipped whole, including nested structures,
                        // so extra JSON keys do not fail the parse.
                        reader.skipValue();
                        break;
                    case 0:
                        campaignId = stringAdapter.fromJson(reader);
                        mask0 &= ~0b1;
                        break;
                    case 1:
                        creativeId = stringAdapter.fromJson(reader);
                        mask0 &= ~0b10;
                        break;
                    case 2:
                        // If file_id appears twice, the second value wins and the mask stays the
                        // same.
                        fileId = stringAdapter.fromJson(reader);
                        mask0 &= ~0b100;
                        break;
                    case 3:
                        meta = mapOfStringStringAdapter.fromJson(reader);
                        mask0 &= ~0b1000;
                        break;
                }
            }
            reader.endObject();
            PlayerEventTrackPlay instance;
            // -16 is ~0b1111, so all four keys were seen. Without "creative_id" the mask ends at
            // -15 (bit 1 still set) and the reflective branch runs.
            if (mask0 == -16) {
                instance = new PlayerEventTrackPlay(campaignId, creativeId, fileId, meta);
            } else {
                // Bits still set mark missing properties; the synthetic constructor fills in their defaults.
                var localConstructor = constructorRef;
                if (localConstructor == null) {
                    // Lookup by exact signature: three strings, a map, the int mask, then the
                    // marker class.
                    localConstructor = PlayerEventTrackPlay.class.getDeclaredConstructor(String.class, String.class, String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                }
                // The mask tells the constructor which arguments to replace with defaults; the
                // null fills the marker slot.
                instance = localConstructor.newInstance(campaignId, creativeId, fileId, meta, mask0, null);
            }
            return instance;
        } catch (Throwable thrown) {
            // Any exception from parsing or reflection is thrown unchanged through the generic
            // rethrow helper.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerEventTrackPlay value_) throws IOException {
        if (value_ == null) {
            // A null object is refused rather than written as JSON null; nullSafe provides that
            // behaviour.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("campaign_id");
        // The camelCase fields are written under the snake_case keys that fromJson expects, so the
        // output reads back into an equal set of values.
        stringAdapter.toJson(writer, value_.campaignId);
        writer.name("creative_id");
        stringAdapter.toJson(writer, value_.creativeId);
        writer.name("file_id");
        stringAdapter.toJson(writer, value_.fileId);
        writer.name("meta");
        mapOfStringStringAdapter.toJson(writer, value_.meta);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Delegates to ErrorFormatter with this adapter's label.
        return ErrorFormatter.format(42, "GeneratedJsonAdapter(PlayerEventTrackPlay)", "toString(...)");
    }

    // Rethrows any exception, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // After erasure the cast is a no-op, so the caught Throwable, checked or not, is thrown as
        // is.
        throw (T) thrown;
    }
}
