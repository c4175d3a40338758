/*
 * Converts PlayerEventThermalData objects to and from JSON objects with "name" and "value" string
 * properties, reading both through one shared string adapter. fromJson records in a bit mask which
 * properties appeared and uses it to choose between the plain two-argument constructor and a
 * reflective constructor that also takes the mask. toJson writes both names in a fixed order and
 * rejects a null object.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

public final class PlayerEventThermalDataJsonAdapter extends JsonAdapter<PlayerEventThermalData> {
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Lists the JSON names in the order that selectName reports as indexes 0 and 1, which the
     * switch in fromJson depends on.
     */
    public final JsonReader.Options options;

    /**
     * Filled on the first use of the reflective path. It is volatile so other threads see the
     * stored reference; two threads racing here only repeat an equivalent lookup.
     */
    public volatile Constructor<PlayerEventThermalData> constructorRef;

    public PlayerEventThermalDataJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("name", "value");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override
    public PlayerEventThermalData fromJson(JsonReader reader) {
        try {
            // Starts with every bit set, and each recognized property clears its own bit: bit 0
            // for name, bit 1 for value.
            int mask0 = -1;
            reader.beginObject();
            String name = null;
            String value = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        // An unknown key is consumed together with its value and ignored, and the
                        // mask is left as it was.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        name = nullableStringAdapter.fromJson(reader);
                        // If a key repeats, the later value replaces the earlier one, and clearing
                        // an already cleared bit changes nothing.
                        mask0 &= ~0b1;
                        break;
                    case 1:
                        value = nullableStringAdapter.fromJson(reader);
                        mask0 &= ~0b10;
                        break;
                }
            }
            reader.endObject();
            PlayerEventThermalData instance;
            // -4 is ~0b11, reached only when both bits were cleared. If only "name" was present,
            // the mask stays -2 and the reflective path is taken.
            if (mask0 == -4) {
                instance = new PlayerEventThermalData(name, value);
            } else {
                // Bits still set mark missing properties; the synthetic constructor fills in their defaults.
                var localConstructor = constructorRef;
                if (localConstructor == null) {
                    localConstructor = PlayerEventThermalData.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                }
                // The mask tells the constructor which arguments were absent. The trailing null
                // fills the marker parameter that sets this constructor apart from the plain one.
                instance = localConstructor.newInstance(name, value, mask0, null);
            }
            return instance;
        } catch (Throwable thrown) {
            // Checked exceptions from the reflective calls pass through unwrapped, although
            // fromJson declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerEventThermalData value_) throws IOException {
        if (value_ == null) {
            // A null object is rejected here. Callers that need null support wrap the adapter with
            // nullSafe, as the message says.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("name");
        nullableStringAdapter.toJson(writer, value_.name);
        writer.name("value");
        nullableStringAdapter.toJson(writer, value_.value);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Delegates to ErrorFormatter with this adapter's label.
        return ErrorFormatter.format(44, "GeneratedJsonAdapter(PlayerEventThermalData)", "toString(...)");
    }

    // Rethrows any exception, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked Throwable is thrown without being
        // declared. The RuntimeException return type only lets callers write "throw rethrow(...)"
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
