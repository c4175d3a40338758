/*
 * Moshi adapter for GoogleProtobufAnyEmpty, the Any form that keeps only its "@type" string and
 * drops every other key. APIGoogleProtobufAnyAdapter reads this result first to decide whether the
 * payload is an ErrorInfo. fromJson uses the direct constructor when "@type" was seen, and a
 * reflected defaults constructor, cached in a field, when it was not.
 */
package com.belvonor.model;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class GoogleProtobufAnyEmptyJsonAdapter extends JsonAdapter {
    public volatile Constructor constructor;
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"@type"});
    public final JsonAdapter typeAdapter;

    public GoogleProtobufAnyEmptyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // "atType" is the property label passed to Moshi, not the JSON key.
        this.typeAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "atType");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        // -2 once "@type" was read, -1 while it is still missing.
        int mask = -1;
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String type = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Every payload field other than "@type" is discarded here, so the result holds
                // the type name alone.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    type = (String) this.typeAdapter.fromJson(reader);
                    // Assigned rather than cleared bit by bit, since there is a single property.
                    mask = -2;
                }
            }
            reader.endObject();
            if (mask == -2) {
                // A JSON null "@type" also lands here, giving a null type through the direct
                // constructor.
                return new GoogleProtobufAnyEmpty(type, 0);
            }
            Constructor defaultsConstructor = this.constructor;
            if (defaultsConstructor == null) {
                Class<GoogleProtobufAnyEmpty> googleProtobufAnyEmptyClass = GoogleProtobufAnyEmpty.class;
                // Otherwise the defaults constructor takes String, the int mask and Util.DEFAULT_CONSTRUCTOR_MARKER, and
                // gets mask -1.
                Constructor declaredConstructor = googleProtobufAnyEmptyClass.getDeclaredConstructor(new Class[]{String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructor = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                defaultsConstructor = declaredConstructor;
            }
            // With "@type" absent, type is still null and mask -1 asks for its default.
            Object newInstance = defaultsConstructor.newInstance(new Object[]{type, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (GoogleProtobufAnyEmpty) newInstance;
        } catch (Throwable th) {
            // Rethrows unchanged, for example a malformed-JSON exception from the reader.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        // A value of any other GoogleProtobufAny subclass, such as ErrorInfo, fails this cast with
        // ClassCastException; APIGoogleProtobufAnyAdapter writes ErrorInfo through its own
        // adapter.
        GoogleProtobufAny googleProtobufAny = (GoogleProtobufAnyEmpty) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (googleProtobufAny == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("@type");
        // Only the type is written, so {"@type":"x"} round-trips, but payload fields dropped on
        // reading do not reappear.
        this.typeAdapter.toJson(writer, googleProtobufAny.type);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return new StringBuilder(44).append("GeneratedJsonAdapter(GoogleProtobufAnyEmpty)").toString();
    }

    /**
     * T is inferred as RuntimeException at the call, letting checked exceptions through unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
