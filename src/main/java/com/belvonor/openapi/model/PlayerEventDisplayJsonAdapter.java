/*
 * Converts a display-information JSON object to and from a PlayerEventDisplay with six properties:
 * two Integers, three Strings and a String-to-String map. The constructor builds the name table
 * and one Moshi adapter per value type, and fromJson and toJson both use them. fromJson accepts
 * fields in any order and records which ones appeared in a bit mask. When all six appeared it
 * calls the plain constructor; otherwise it calls a cached reflective constructor that also takes
 * the mask. toJson writes all six names in one fixed order.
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
 * JsonAdapter for {@link com.belvonor.openapi.model.PlayerEventDisplay}.
 *
 * NOTE: This class is auto generated.
 */
public final class PlayerEventDisplayJsonAdapter extends JsonAdapter {

     /**
      * Table of JSON names. A name's position is the index selectName returns in fromJson, so
      * reordering it changes which case, local and mask bit each JSON name maps to.
      */
     public final JsonReader.Options options;
     /**
      * Serves both resolution_width_px and resolution_height_px because both are Integer; the name
      * handed to Moshi is only the first property's.
      */
     public final JsonAdapter resolutionWidthPxAdapter;
     /**
      * Serves all three String properties: display_orientation, raw_ext_display_vinfo and
      * raw_ext_display_id_data.
      */
     public final JsonAdapter displayOrientationAdapter;
     public final JsonAdapter metaAdapter;
     /**
      * Set on the first object that lacks a property. Volatile makes a stored constructor visible
      * to other threads, and two threads racing only repeat the same lookup.
      */
     public volatile Constructor constructorCache;

    public PlayerEventDisplayJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 5 here line up with cases 0 to 5 and with mask bits 0 to 5 in fromJson.
        this.options = JsonReader.Options.of("resolution_width_px", "resolution_height_px", "display_orientation", "raw_ext_display_vinfo", "raw_ext_display_id_data", "meta");
        // The empty annotation set makes each lookup return the unqualified adapter for its type.
        EmptySet emptySet = EmptySet.INSTANCE;
        this.resolutionWidthPxAdapter = moshi.adapter(Integer.class, emptySet, "resolutionWidthPx");
        this.displayOrientationAdapter = moshi.adapter(String.class, emptySet, "displayOrientation");
        // Types.newParameterizedType keeps the String key and value types, so Moshi supplies an
        // adapter for Map<String, String> rather than a raw Map.
        this.metaAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), emptySet, "meta");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each bit still set marks a property that was absent from the JSON.
            int mask = -1;
            Integer resolutionWidthPx = null;
            Integer resolutionHeightPx = null;
            String displayOrientation = null;
            String rawExtDisplayVinfo = null;
            String rawExtDisplayIdData = null;
            Map map = null;
            while (reader.hasNext()) {
                // An unknown name yields -1, and the name and its whole value are skipped, so
                // extra fields in the JSON are ignored.
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // An explicit JSON null still clears the bit. A null that was sent
                        // therefore reaches the constructor as null, while an absent field leaves
                        // its bit set and takes the mask path. A repeated name just overwrites the
                        // earlier value.
                        resolutionWidthPx = (Integer)this.resolutionWidthPxAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        resolutionHeightPx = (Integer)this.resolutionWidthPxAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        displayOrientation = (String)this.displayOrientationAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        rawExtDisplayVinfo = (String)this.displayOrientationAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        rawExtDisplayIdData = (String)this.displayOrientationAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        map = (Map)this.metaAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                }
            }
            reader.endObject();
            Object result;
            // -64 is every bit set except bits 0 to 5, which happens only when all six names were
            // seen.
            if (mask == -64) {
                result = new PlayerEventDisplay(resolutionWidthPx, resolutionHeightPx, displayOrientation, rawExtDisplayVinfo, rawExtDisplayIdData, map);
            } else {
                // Here some property was absent. JSON holding only display_orientation and meta
                // leaves mask at -1 & -5 & -33 = -37, and that mask goes to the constructor taking
                // an extra int and an Util.DEFAULT_CONSTRUCTOR_MARKER.
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    Class intType = Integer.TYPE;
                    // The parameter types mirror the six properties in order, then an int for the
                    // mask, then the marker type.
                    constructor = PlayerEventDisplay.class.getDeclaredConstructor(Integer.class, Integer.class, String.class, String.class, String.class, Map.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The trailing null fills the marker slot. Constructor.newInstance wraps any
                // exception thrown by the model's constructor in an InvocationTargetException.
                result = constructor.newInstance(resolutionWidthPx, resolutionHeightPx, displayOrientation, rawExtDisplayVinfo, rawExtDisplayIdData, map, Integer.valueOf(mask), null);
                Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
            }
            return (PlayerEventDisplay)result;
        } catch (Throwable throwable) {
            // IOException and data errors from the reader, and reflection exceptions, are all
            // rethrown with their original type, even though fromJson declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        PlayerEventDisplay playerEventDisplay = (PlayerEventDisplay)obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventDisplay == null) {
            // This adapter handles only non-null values; a nullSafe() wrapper is what makes
            // writing null possible.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("resolution_width_px");
        // Names are written in the same order as the options table, although fromJson does not
        // depend on field order.
        this.resolutionWidthPxAdapter.toJson(jsonWriter, playerEventDisplay.resolutionWidthPx);
        jsonWriter.name("resolution_height_px");
        this.resolutionWidthPxAdapter.toJson(jsonWriter, playerEventDisplay.resolutionHeightPx);
        jsonWriter.name("display_orientation");
        this.displayOrientationAdapter.toJson(jsonWriter, playerEventDisplay.displayOrientation);
        jsonWriter.name("raw_ext_display_vinfo");
        this.displayOrientationAdapter.toJson(jsonWriter, playerEventDisplay.rawExtDisplayVinfo);
        jsonWriter.name("raw_ext_display_id_data");
        this.displayOrientationAdapter.toJson(jsonWriter, playerEventDisplay.rawExtDisplayIdData);
        jsonWriter.name("meta");
        this.metaAdapter.toJson(jsonWriter, playerEventDisplay.meta);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return ErrorFormatter.format(40, "GeneratedJsonAdapter(PlayerEventDisplay)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and never fails, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
