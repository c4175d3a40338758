/*
 * Converts PlayerEventCpuUsage objects to and from JSON objects with two string fields, used and
 * available, and a string-to-string map under meta. fromJson records each key it reads by clearing
 * a bit in a mask. It uses the three-argument constructor if all three keys appeared, and
 * otherwise a default-arguments constructor looked up by reflection and cached. toJson writes all
 * three keys in order, passing each value to the same adapter that fromJson used.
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

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventCpuUsageJsonAdapter extends JsonAdapter {

    /**
     * Handles both used and available, which are read and written as strings, not numbers.
     */
    public final JsonAdapter stringAdapter;

    public final JsonAdapter metaAdapter;

    public volatile Constructor constructorCache;

    public PlayerEventCpuUsageJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "used");
        // Built as Map<String, String>, so meta is decoded by the map adapter Moshi supplies for
        // String keys and values.
        metaAdapter = moshi.adapter(
            Types.newParameterizedType(Map.class, String.class, String.class), SetsKt.emptySet(), "meta"
        );
    }

    public final JsonReader.Options options =
        JsonReader.Options.of(
            "used",
            "available",
            "meta");

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String usedValue = null;
            // Bits 0, 1 and 2 stand for used, available and meta.
            int _mask0 = -1;
            String availableValue = null;
            Map metaValue = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0:
                        usedValue = (String) stringAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFE;
                        continue;
                    case 1:
                        availableValue = (String) stringAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFD;
                        continue;
                    case 2:
                        // An explicit null meta is kept as null and still clears bit 2, so it does
                        // not fall back to the default.
                        metaValue = (Map) metaAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFB;
                        continue;
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                }
            }
            reader.endObject();
            PlayerEventCpuUsage result;
            // For example, input with used and available but no meta leaves 0xFFFFFFFC; bit 2 is
            // still set, so the reflective path supplies the meta default.
            if (_mask0 == 0xFFFFFFF8) {
                result = new PlayerEventCpuUsage(
                    usedValue, availableValue, metaValue
                );
            } else {
                // Bits still set in the mask mark absent properties; the default-arguments constructor fills them in.
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    constructor = PlayerEventCpuUsage.class.getDeclaredConstructor(
                        String.class, String.class,
                        Map.class, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorCache = constructor;
                }
                // The mask decides which of the three arguments are replaced by defaults, and null
                // fills the marker parameter.
                result = (PlayerEventCpuUsage) constructor.newInstance(usedValue, availableValue, metaValue, _mask0, null);
            }
            return result;
        } catch (Throwable thrown) {
            // Reflection and I/O errors propagate unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null)
            throw new NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            );
        writer.beginObject();
        writer.name("used");
        this.stringAdapter.toJson(writer, ((PlayerEventCpuUsage) value_).used);
        writer.name("available");
        this.stringAdapter.toJson(writer, ((PlayerEventCpuUsage) value_).available);
        writer.name("meta");
        // A null meta is handed to the map adapter, and the writer's serializeNulls setting
        // decides whether the key appears.
        this.metaAdapter.toJson(writer, ((PlayerEventCpuUsage) value_).meta);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(
            41,
            "GeneratedJsonAdapter(PlayerEventCpuUsage)",
            "toString(...)"
        );
    }

    // Rethrows any exception unchanged, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
