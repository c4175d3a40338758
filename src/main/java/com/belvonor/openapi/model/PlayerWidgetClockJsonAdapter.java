/*
 * Converts a clock widget with a type value and a background colour string to and from JSON with
 * Moshi. fromJson reads the two keys in any order and tracks which ones appeared in a two-bit
 * mask. A complete body goes to the direct constructor; an incomplete one goes to a reflective
 * constructor that is cached after first use. toJson writes type, then bg_color.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import app.types.InputSignalType;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerWidgetClockJsonAdapter extends JsonAdapter<PlayerWidgetClock> {
    /**
     * Looked up only when a key is missing, then reused; volatile so the stored value is visible
     * across threads.
     */
    public volatile Constructor<PlayerWidgetClock> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Moshi supplies this adapter for InputSignalType, and that adapter decides how type values
     * map to JSON.
     */
    public final JsonAdapter<InputSignalType> typeAdapter;

    public PlayerWidgetClockJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 (type) maps to mask bit 0 and index 1 (bg_color) to bit 1.
        this.options = JsonReader.Options.of("type", "bg_color");
        EmptySet annotations = EmptySet.INSTANCE;
        this.typeAdapter = moshi.adapter(InputSignalType.class, annotations, "type");
        this.stringAdapter = moshi.adapter(String.class, annotations, "bgColor");
    }

    @Override
    public final PlayerWidgetClock fromJson(JsonReader jsonReader) {
        try {
            Constructor<PlayerWidgetClock> constructor;
            InputSignalType fromJson;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Example: a body with only bg_color gives -1 & -3 = -3, leaving bit 0 set for the
            // missing type.
            int i = -1;
            String str = null;
            InputSignalType inputSignalType = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        // An explicit null for type still clears bit 0, so the constructor
                        // receives null rather than treating the key as absent.
                        inputSignalType = this.typeAdapter.fromJson(jsonReader);
                        i &= -2;
                    } else if (selectName == 1) {
                        str = this.stringAdapter.fromJson(jsonReader);
                        i &= -3;
                    }
                } else {
                    // Unknown keys are skipped whole, name and value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            // Only copies the parsed type into the name used below; no conversion happens.
            fromJson = inputSignalType;
            jsonReader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read.
            if (i == -4) {
                return new PlayerWidgetClock(fromJson, str);
            }
            Constructor<PlayerWidgetClock> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // Parameters are the two fields, then the mask int and the marker type.
                constructor = PlayerWidgetClock.class.getDeclaredConstructor(new Class[]{InputSignalType.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            } else {
                constructor = constructor2;
            }
            // The mask shows which keys were missing; the marker slot is null.
            PlayerWidgetClock newInstance = constructor.newInstance(new Object[]{fromJson, str, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Reader and reflection errors pass through unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PlayerWidgetClock playerWidgetClock) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerWidgetClock == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Both keys are written whatever their values, type first.
            jsonWriter.beginObject();
            jsonWriter.name("type");
            this.typeAdapter.toJson(jsonWriter, playerWidgetClock.type);
            jsonWriter.name("bg_color");
            this.stringAdapter.toJson(jsonWriter, playerWidgetClock.bgColor);
            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        // Delegates to ErrorFormatter.format with the numeric argument and the adapter label.
        return ErrorFormatter.format(39, "GeneratedJsonAdapter(PlayerWidgetClock)", "toString(...)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
