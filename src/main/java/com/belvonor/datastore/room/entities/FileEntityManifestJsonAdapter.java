/*
 * Moshi adapter that turns a JSON object into a FileEntityManifest and back. fromJson walks the
 * object once, matches each key against the options table by index and skips unknown keys. It
 * requires entryPoint to be present and non-null, while the other three fields may be absent or
 * null. toJson writes all four keys in a fixed order.
 */
package com.belvonor.datastore.room.entities;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class FileEntityManifestJsonAdapter extends JsonAdapter {
    public final JsonAdapter nameAdapter;
    /**
     * The order sets the indices fromJson tests: 0 name, 1 entryPoint, 2 buildTime, 3 commitHash;
     * reordering means updating that branch chain too.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"name", "entryPoint", "buildTime", "commitHash"});
    public final JsonAdapter entryPointAdapter;
    public FileEntityManifestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This String adapter is reused for buildTime and commitHash, which share name's
        // nullability.
        this.nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.entryPointAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "entryPoint");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String name = null;
        String entryPoint = null;
        String buildTime = null;
        String commitHash = null;
        while (true) {
            if (!reader.hasNext()) {
                break;
            }
            int index = reader.selectName(this.options);
            // Unknown keys are consumed, name and value, so the reader stays aligned;
            // {"entryPoint":"main","extra":1} yields FileEntityManifest(null, "main", null, null).
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                name = (String) this.nameAdapter.fromJson(reader);
            } else if (index == 1) {
                entryPoint = (String) this.entryPointAdapter.fromJson(reader);
                if (entryPoint == null) {
                    // An explicit JSON null fails here, naming the key, while a missing key fails
                    // after the loop with missingProperty; if a key repeats, the last value wins.
                    throw Util.unexpectedNull("entryPoint", "entryPoint", reader);
                }
            } else if (index == 2) {
                buildTime = (String) this.nameAdapter.fromJson(reader);
            } else if (index == 3) {
                commitHash = (String) this.nameAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        if (entryPoint != null) {
            return new FileEntityManifest(name, entryPoint, buildTime, commitHash);
        }
        throw Util.missingProperty("entryPoint", "entryPoint", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        FileEntityManifest manifest = (FileEntityManifest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (manifest != null) {
            writer.beginObject();
            writer.name("name");
            JsonAdapter stringAdapter = this.nameAdapter;
            String name = manifest.name;

            stringAdapter.toJson(writer, name);
            writer.name("entryPoint");
            this.entryPointAdapter.toJson(writer, manifest.entryPoint);
            writer.name("buildTime");
            // Null fields are handed to the writer as nulls; whether their keys then appear
            // depends on the writer's serializeNulls setting.
            stringAdapter.toJson(writer, manifest.buildTime);
            writer.name("commitHash");
            stringAdapter.toJson(writer, manifest.commitHash);
            writer.endObject();
            return;
        }
        // A null manifest is refused rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return new StringBuilder(40).append("GeneratedJsonAdapter(FileEntityManifest)").toString();
    }
}
