/*
 * Reads and writes HTMLCreativeViewJSIGetCreativeContextRes.Device as a JSON object with
 * modelName, osVersion, osName and rooted, all four required and non-null. fromJson walks the
 * object key by key, handles each key by its option index and skips unknown keys. Only after
 * endObject does it check that every value arrived, and then it calls the Device constructor.
 * toJson writes the same four keys in the same order, using one shared String adapter and a
 * boolean adapter.
 */
package com.belvonor.ui.component;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class HTMLCreativeViewJSIGetCreativeContextRes_DeviceJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter booleanAdapter;

    public HTMLCreativeViewJSIGetCreativeContextRes_DeviceJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions 0 to 3 match the nested branches in fromJson, so adding a key needs a matching
        // branch there.
        this.options = Options.of("modelName", "osVersion", "osName", "rooted");
        EmptySet emptySet = EmptySet.INSTANCE;
        // Shared by all three string fields in both directions.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "modelName");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "rooted");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        Boolean bool = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            // Each branch assigns and null-checks in one expression, so an
                            // explicit JSON null fails immediately. A repeated key overwrites the
                            // earlier value.
                            if (selectName == 3 && (bool = (Boolean) this.booleanAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("rooted", "rooted", reader);
                            }
                        } else if ((str3 = (String) this.stringAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("osName", "osName", reader);
                        }
                    } else if ((str2 = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("osVersion", "osVersion", reader);
                    }
                } else if ((str = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("modelName", "modelName", reader);
                }
            } else {
                // Unknown keys are consumed along with their values, so the next loop pass starts
                // at the following name.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-value checks run in field order, so {"osName":"x","rooted":true} reports
        // modelName, not osVersion.
        if (str == null) {
            throw Util.missingProperty("modelName", "modelName", reader);
        }
        if (str2 == null) {
            throw Util.missingProperty("osVersion", "osVersion", reader);
        }
        if (str3 == null) {
            throw Util.missingProperty("osName", "osName", reader);
        }
        // rooted is unboxed only after the null check, since the constructor takes a primitive
        // boolean.
        if (bool != null) {
            return new HTMLCreativeViewJSIGetCreativeContextRes.Device(str, str2, str3, bool.booleanValue());
        }
        throw Util.missingProperty("rooted", "rooted", reader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        HTMLCreativeViewJSIGetCreativeContextRes.Device device = (HTMLCreativeViewJSIGetCreativeContextRes.Device) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null Device is rejected here; wrap the adapter with nullSafe() to write JSON null.
        if (device == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("modelName");
        this.stringAdapter.toJson(jsonWriter, device.modelName);
        jsonWriter.name("osVersion");
        this.stringAdapter.toJson(jsonWriter, device.osVersion);
        jsonWriter.name("osName");
        this.stringAdapter.toJson(jsonWriter, device.osName);
        jsonWriter.name("rooted");
        this.booleanAdapter.toJson(jsonWriter, device.rooted);
        jsonWriter.endObject();
    }

    public final String toString() {
        return new StringBuilder(69).append("GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes.Device)")
                .toString();
    }
}
