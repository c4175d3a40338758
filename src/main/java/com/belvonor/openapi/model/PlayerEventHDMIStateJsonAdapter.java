/*
 * Converts an HDMI-state JSON object to and from a PlayerEventHDMIState holding two Booleans and a
 * String-to-String map. fromJson clears one bit in a mask for each property it meets. It uses the
 * plain constructor only when all three were present, and otherwise a cached reflective
 * constructor that receives the mask. toJson writes the three names in a fixed order using the
 * same adapters.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

/**
 * JsonAdapter for {@link com.belvonor.openapi.model.PlayerEventHDMIState}.
 *
 * NOTE: This class is auto generated.
 */
public final class PlayerEventHDMIStateJsonAdapter extends JsonAdapter {

     /**
      * Indices 0, 1 and 2 here match the branches and mask bits 0, 1 and 2 in fromJson.
      */
     public final JsonReader.Options options;
     /**
      * Serves both connected and cec_enabled, the two Boolean properties.
      */
     public final JsonAdapter connectedAdapter;
     public final JsonAdapter metaAdapter;
     /**
      * Filled on the first object that lacks a property. Volatile makes the stored constructor
      * visible to other threads, and a race just repeats the identical lookup.
      */
     public volatile Constructor constructorCache;

    public PlayerEventHDMIStateJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("connected", "cec_enabled", "meta");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.connectedAdapter = moshi.adapter(Boolean.class, emptySet, "connected");
        // The parameterized Map<String, String> type makes the map's keys and values read and
        // write as strings.
        this.metaAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), emptySet, "meta");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each bit still set marks a property that was absent from the JSON.
            int mask = -1;
            Boolean connected = null;
            Boolean cecEnabled = null;
            Map map = null;
            while (reader.hasNext()) {
                // -1 means a name outside the options table; that name and its value are skipped.
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        connected = (Boolean)this.connectedAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (selectName == 1) {
                        // A JSON null that is present still clears its bit, so it reaches the
                        // plain constructor as null instead of being treated as absent.
                        cecEnabled = (Boolean)this.connectedAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (selectName == 2) {
                        map = (Map)this.metaAdapter.fromJson(reader);
                        mask &= -5;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            Object result;
            // -8 has bits 0 to 2 cleared, so all three names were seen. For example, JSON with
            // only connected leaves -1 & -2 = -2, so the else branch runs with bits 1 and 2 still
            // marking cec_enabled and meta as absent.
            if (mask == -8) {
                result = new PlayerEventHDMIState(connected, cecEnabled, map);
            } else {
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    Class intType = Integer.TYPE;
                    // This lookup happens once and is cached. The types must match that
                    // constructor in order, followed by the int mask and an Util.DEFAULT_CONSTRUCTOR_MARKER.
                    constructor = PlayerEventHDMIState.class.getDeclaredConstructor(Boolean.class, Boolean.class, Map.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The trailing null fills the marker slot. An exception thrown by the model
                // constructor arrives wrapped in InvocationTargetException.
                result = constructor.newInstance(connected, cecEnabled, map, Integer.valueOf(mask), null);
                Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
            }
            return (PlayerEventHDMIState)result;
        } catch (Throwable throwable) {
            // Reader, data and reflection exceptions all leave with their original types, even
            // though fromJson declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        PlayerEventHDMIState playerEventHDMIState = (PlayerEventHDMIState)obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventHDMIState == null) {
            // Only non-null values are handled; wrap the adapter with nullSafe() to write null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("connected");
        this.connectedAdapter.toJson(jsonWriter, playerEventHDMIState.connected);
        jsonWriter.name("cec_enabled");
        // cec_enabled goes through the same Boolean adapter as connected.
        this.connectedAdapter.toJson(jsonWriter, playerEventHDMIState.cecEnabled);
        jsonWriter.name("meta");
        this.metaAdapter.toJson(jsonWriter, playerEventHDMIState.meta);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return ErrorFormatter.format(42, "GeneratedJsonAdapter(PlayerEventHDMIState)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast never fails, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
