/*
 * Reads and writes PlayerSettingsAppSettingsWifiNetwork as a JSON object with the string keys
 * "ssid" and "pass", both handled by the single stringAdapter. fromJson records each key found in
 * a two-bit mask. It constructs directly when both keys appeared, and otherwise uses a
 * reflectively loaded constructor that also takes the mask, cached in constructorRef. toJson
 * writes "ssid" and then "pass".
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class PlayerSettingsAppSettingsWifiNetworkJsonAdapter extends JsonAdapter<PlayerSettingsAppSettingsWifiNetwork> {
    /**
     * Null until fromJson first reads a body missing a key. It is volatile so the cached value is
     * shared across threads.
     */
    public volatile Constructor<PlayerSettingsAppSettingsWifiNetwork> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public PlayerSettingsAppSettingsWifiNetworkJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order sets the selectName indices: 0 for "ssid" and 1 for "pass". The mask bits in
        // fromJson follow the same numbering.
        this.options = JsonReader.Options.of(new String[]{"ssid", "pass"});
        // Both properties are strings, so one adapter serves them; "ssid" is simply the first
        // property name.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "ssid");
    }

    @Override
    public PlayerSettingsAppSettingsWifiNetwork fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Both bits start set. A body with only "ssid": "x" leaves -1 & -2 = -2, so bit 1
            // marks "pass" as absent.
            int mask0 = -1;
            String ssid = null;
            String pass = null;
            while (reader.hasNext()) {
                int J = reader.selectName(this.options);
                // Unknown keys are skipped, both name and value.
                if (J == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (J == 0) {
                    ssid = (String) this.stringAdapter.fromJson(reader);
                    mask0 &= -2;
                } else if (J == 1) {
                    pass = (String) this.stringAdapter.fromJson(reader);
                    // An explicit null still clears the bit, and a later duplicate key overwrites
                    // the first value.
                    mask0 &= -3;
                } else {
                    continue;
                }
            }
            reader.endObject();
            // -4 means both bits were cleared.
            if (mask0 == -4) {
                return new PlayerSettingsAppSettingsWifiNetwork(ssid, pass);
            }
            Constructor<PlayerSettingsAppSettingsWifiNetwork> localConstructor = this.constructorRef;
            int mask1 = mask0;
            if (localConstructor == null) {
                // This is the form of a Kotlin default-argument constructor: ssid, pass, an int
                // mask whose set bits pick defaults, and a DefaultConstructorMarker.
                localConstructor = PlayerSettingsAppSettingsWifiNetwork.class
                        .getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
            }
            // For a body with only "ssid": "x", this receives ("x", null, -2, null).
            PlayerSettingsAppSettingsWifiNetwork newInstance = localConstructor.newInstance(ssid, pass, mask1, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerSettingsAppSettingsWifiNetwork value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("ssid");
        this.stringAdapter.toJson(writer, value_.ssid);
        writer.name("pass");
        this.stringAdapter.toJson(writer, value_.pass);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(58, "GeneratedJsonAdapter(PlayerSettingsAppSettingsWifiNetwork)", "toString(...)");
    }

    // Rethrows any failure, including checked reflection exceptions, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked reflection exceptions escape without a throws
        // clause.
        throw (T) thrown;
    }
}
