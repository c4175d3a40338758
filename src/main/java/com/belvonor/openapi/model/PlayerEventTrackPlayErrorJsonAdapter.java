/*
 * Converts PlayerEventTrackPlayError objects to and from JSON objects with four string properties
 * (campaign_id, creative_id, file_id, error_msg) and a "meta" string map. fromJson scans the keys
 * in any order, routes each recognized one by its options index to the matching local, and clears
 * one mask bit per key. If all five keys appeared, the public constructor is called directly.
 * Otherwise a cached reflective constructor receives the values plus the mask. toJson writes the
 * five keys in the fixed order of the options table.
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

public final class PlayerEventTrackPlayErrorJsonAdapter extends JsonAdapter<PlayerEventTrackPlayError> {
    /**
     * One string adapter handles all four string properties, even though it was requested under
     * the name campaignId.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;
    /**
     * Indexes 0 to 4 follow the order listed here. Mask bit n belongs to index n, so reordering
     * this list without changing the switch would send values to the wrong fields.
     */
    public final JsonReader.Options options;
    /**
     * Shared between calls and filled lazily; volatile makes the cached constructor visible to
     * other threads once stored.
     */
    public volatile Constructor<PlayerEventTrackPlayError> constructorRef;

    public PlayerEventTrackPlayErrorJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("campaign_id", "creative_id", "file_id", "error_msg", "meta");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "campaignId");
        this.mapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "meta");
    }

    @Override
    public PlayerEventTrackPlayError fromJson(JsonReader reader) {
        try {
            // Starts at -1 with all bits set; five of them, 0 through 4, are cleared as their keys
            // are read.
            int mask0 = -1;
            reader.beginObject();
            String campaignId = null;
            String creativeId = null;
            String fileId = null;
            String errorMsg = null;
            Map<String, String> meta = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        // Any key not in options is dropped together with its value, leaving the
                        // mask unchanged.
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
                        fileId = stringAdapter.fromJson(reader);
                        mask0 &= ~0b100;
                        break;
                    case 3:
                        // The value is read with the same string adapter as the IDs.
                        errorMsg = stringAdapter.fromJson(reader);
                        mask0 &= ~0b1000;
                        break;
                    case 4:
                        meta = mapOfStringStringAdapter.fromJson(reader);
                        mask0 &= ~0b10000;
                        break;
                }
            }
            reader.endObject();
            PlayerEventTrackPlayError instance;
            // -32 is ~0b11111, so every one of the five keys must have appeared. For example, an
            // object without "meta" ends with mask -17 (bit 4 still set) and goes to the
            // reflective branch.
            if (mask0 == -32) {
                instance = new PlayerEventTrackPlayError(campaignId, creativeId, fileId, errorMsg, meta);
            } else {
                // Bits still set mark missing properties; the synthetic constructor fills in their defaults.
                var localConstructor = constructorRef;
                if (localConstructor == null) {
                    // The types are listed in constructor order: four strings, a map, the int
                    // mask, then the marker class, seven in all.
                    localConstructor = PlayerEventTrackPlayError.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                }
                // Values are passed positionally in the same order as the lookup; the trailing
                // null fills the marker argument.
                instance = localConstructor.newInstance(campaignId, creativeId, fileId, errorMsg, meta, mask0, null);
            }
            return instance;
        } catch (Throwable thrown) {
            // Checked exceptions from getDeclaredConstructor or newInstance, and I/O errors from
            // the reader, propagate unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerEventTrackPlayError value_) throws IOException {
        if (value_ == null) {
            // Null input is rejected rather than written as JSON null; callers wrap the adapter
            // with nullSafe for that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("campaign_id");
        stringAdapter.toJson(writer, value_.campaignId);
        writer.name("creative_id");
        stringAdapter.toJson(writer, value_.creativeId);
        writer.name("file_id");
        stringAdapter.toJson(writer, value_.fileId);
        writer.name("error_msg");
        // Uses the same shared string adapter as the three ID fields.
        stringAdapter.toJson(writer, value_.errorMsg);
        writer.name("meta");
        // meta is written last, so its position matches the final index in options.
        mapOfStringStringAdapter.toJson(writer, value_.meta);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Delegates to ErrorFormatter with this adapter's label.
        return ErrorFormatter.format(47, "GeneratedJsonAdapter(PlayerEventTrackPlayError)", "toString(...)");
    }

    // Rethrows any exception, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, which lets this method throw any Throwable
        // without declaring it.
        throw (T) thrown;
    }
}
