/*
 * Converts between PlayerAuth and a JSON object with the keys "auth_token" and "device_token". The
 * constructor fixes the key options and takes one String adapter from the given Moshi instance,
 * and both directions share that adapter. fromJson walks the object one name at a time, keeps the
 * values for the two known keys and discards everything else. It builds PlayerAuth only after the
 * object is closed and both tokens are present. toJson writes the two keys in a fixed order and
 * rejects a null value instead of writing JSON null.
 */
package com.belvonor.model;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class PlayerAuthJsonAdapter extends JsonAdapter {
    /**
     * Position in this list is the index selectName returns, so 0 means auth_token and 1 means
     * device_token; reordering it means reordering the switch cases to match.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String authToken = null;
        String deviceToken = null;

        while (true) {
            if (!reader.hasNext()) {
                reader.endObject();
                // A key that never appeared leaves its variable null and is reported as missing,
                // while a key present with JSON null has already failed inside the switch.
                if (authToken == null) {
                    throw Util.missingProperty("authToken", "auth_token", reader);
                }

                if (deviceToken == null) {
                    throw Util.missingProperty("deviceToken", "device_token", reader);
                }

                return new PlayerAuth(authToken, deviceToken);
            }

            int index = reader.selectName(this.options);
            switch (index) {
                // Unknown names are dropped as a pair, name then value, so the reader ends up at
                // the next member.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If a key repeats, the later value overwrites the earlier one.
                    authToken = stringAdapter.fromJson(reader);
                    if (authToken == null) {
                        throw Util.unexpectedNull("authToken", "auth_token", reader);
                    }
                    break;
                case 1:
                    deviceToken = stringAdapter.fromJson(reader);
                    if (deviceToken == null) {
                        throw Util.unexpectedNull("deviceToken", "device_token", reader);
                    }
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        PlayerAuth auth = (PlayerAuth) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (auth == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("auth_token");
            stringAdapter.toJson(writer, auth.authToken);
            writer.name("device_token");
            stringAdapter.toJson(writer, auth.deviceToken);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(PlayerAuth)");
        return sb.toString();
    }

    public PlayerAuthJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("auth_token", "device_token");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "authToken");
    }
}
