/*
 * Moshi adapter for LocalizedMessage, the locale and text pair that ErrorInfo carries as msg.
 * Reading collects both strings and tracks which keys appeared. If both appeared it calls the
 * two-argument constructor, otherwise the defaults constructor, found by reflection once and kept
 * in a field. Writing emits locale, then text, with the same String adapter.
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

public final class LocalizedMessageJsonAdapter extends JsonAdapter {
    /**
     * Null until the first object that lacks a key; volatile makes the stored lookup visible to
     * other threads.
     */
    public volatile Constructor constructor;
    /**
     * Index 0 is locale and 1 is text, which are also mask bits 0 and 1.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"locale", "text"});
    public final JsonAdapter stringAdapter;

    public LocalizedMessageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One String adapter serves both fields.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "locale");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        // Each cleared bit marks a property that was present in the JSON.
        int mask = -1;
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String locale = null;
            String text = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    // Skipping name and value keeps the reader aligned on the next key.
                    reader.skipValue();
                } else if (index == 0) {
                    locale = (String) this.stringAdapter.fromJson(reader);
                    // Clears bit 0; a JSON null locale still clears it and passes null rather than
                    // the default.
                    mask &= -2;
                } else if (index == 1) {
                    text = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                }
            }
            reader.endObject();
            // Both keys seen gives -1 & -2 & -3 = -4; with only "text" the mask is -3, bit 0 stays
            // set and locale is defaulted.
            if (mask == -4) {
                return new LocalizedMessage(locale, text);
            }
            // Missing properties are filled in by the constructor that takes a defaults mask.
            Constructor defaultsConstructor = this.constructor;
            if (defaultsConstructor == null) {
                Class<LocalizedMessage> localizedMessageClass = LocalizedMessage.class;
                // Signature is locale and text, then the int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER.
                Constructor declaredConstructor = localizedMessageClass.getDeclaredConstructor(new Class[]{String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructor = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                defaultsConstructor = declaredConstructor;
            }
            // Argument order follows the reflected signature: locale, text, the mask, then null
            // for the marker.
            Object newInstance = defaultsConstructor.newInstance(new Object[]{locale, text, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (LocalizedMessage) newInstance;
        } catch (Throwable th) {
            // Rethrows unchanged, reflective and IO failures included.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        LocalizedMessage localizedMessage = (LocalizedMessage) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (localizedMessage != null) {
            writer.beginObject();
            writer.name("locale");
            JsonAdapter adapter = this.stringAdapter;
            String locale = localizedMessage.locale;

            adapter.toJson(writer, locale);
            writer.name("text");
            adapter.toJson(writer, localizedMessage.text);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return new StringBuilder(38).append("GeneratedJsonAdapter(LocalizedMessage)").toString();
    }

    /**
     * T is inferred as RuntimeException at the call, so checked exceptions pass without wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
