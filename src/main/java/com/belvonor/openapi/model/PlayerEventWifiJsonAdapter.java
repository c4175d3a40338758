/*
 * Converts PlayerEventWifi objects to and from JSON objects with "ssid", "password" and "meta"
 * properties. Both string properties share one string adapter and meta uses a string-to-string map
 * adapter. fromJson records which of the three keys were present in a mask, and that mask decides
 * between the direct constructor and a cached reflective constructor. toJson writes the password
 * field as plain JSON text like the other values.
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

public final class PlayerEventWifiJsonAdapter extends JsonAdapter<PlayerEventWifi> {
    /**
     * Requested under the name ssid but also used for password.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;
    /**
     * Gives indexes 0, 1 and 2 to ssid, password and meta, matching the switch cases and the mask
     * bits.
     */
    public final JsonReader.Options options;
    /**
     * Resolved once on demand and reused; volatile so a value stored by one thread is seen by
     * others.
     */
    public volatile Constructor<PlayerEventWifi> constructorRef;

    public PlayerEventWifiJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("ssid", "password", "meta");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "ssid");
        this.mapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "meta");
    }

    @Override
    public PlayerEventWifi fromJson(JsonReader reader) {
        try {
            // All bits start set; bit 0 is ssid, bit 1 is password and bit 2 is meta.
            int mask0 = -1;
            reader.beginObject();
            String ssid = null;
            String password = null;
            Map<String, String> meta = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        // Unknown keys and their values are consumed and ignored.
                        break;
                    case 0:
                        ssid = stringAdapter.fromJson(reader);
                        mask0 &= ~0b1;
                        break;
                    case 1:
                        // A later duplicate key replaces this value without affecting the mask.
                        password = stringAdapter.fromJson(reader);
                        mask0 &= ~0b10;
                        break;
                    case 2:
                        meta = mapOfStringStringAdapter.fromJson(reader);
                        mask0 &= ~0b100;
                        break;
                }
            }
            reader.endObject();
            PlayerEventWifi instance;
            // -8 is ~0b111, so all three keys appeared. If only ssid was sent, the mask is -7
            // (bits 1 and 2 set) and the reflective constructor is used.
            if (mask0 == -8) {
                instance = new PlayerEventWifi(ssid, password, meta);
            } else {
                // Bits still set mark missing properties; the synthetic constructor fills in their defaults.
                var localConstructor = constructorRef;
                if (localConstructor == null) {
                    // The signature must list the property types in order, then the int mask and
                    // the marker class.
                    localConstructor = PlayerEventWifi.class.getDeclaredConstructor(String.class, String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                }
                // The null argument fills the marker slot of the reflective constructor.
                instance = localConstructor.newInstance(ssid, password, meta, mask0, null);
            }
            return instance;
        } catch (Throwable thrown) {
            // Exceptions from the reader or from reflection reach the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerEventWifi value_) throws IOException {
        if (value_ == null) {
            // Null objects are rejected; wrap with nullSafe to allow them.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("ssid");
        stringAdapter.toJson(writer, value_.ssid);
        writer.name("password");
        // The password value is written exactly as held, through the same string adapter as ssid.
        stringAdapter.toJson(writer, value_.password);
        writer.name("meta");
        mapOfStringStringAdapter.toJson(writer, value_.meta);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Delegates to ErrorFormatter with this adapter's label.
        return ErrorFormatter.format(37, "GeneratedJsonAdapter(PlayerEventWifi)", "toString(...)");
    }

    // Rethrows any exception, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so checked exceptions are thrown without being
        // declared.
        throw (T) thrown;
    }
}
