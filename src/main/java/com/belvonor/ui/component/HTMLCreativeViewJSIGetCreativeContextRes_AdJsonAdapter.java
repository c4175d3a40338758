/*
 * Maps the JSON object {"id": ...} to and from HTMLCreativeViewJSIGetCreativeContextRes.Ad.
 * Reading keeps a bit mask of which keys appeared. When "id" was present, the one-argument
 * constructor is called. Otherwise a reflected constructor taking the mask and Moshi's marker type
 * is used, looked up once and cached. Reflection failures are rethrown unchanged through
 * sneakyThrow.
 */
package com.belvonor.ui.component;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class HTMLCreativeViewJSIGetCreativeContextRes_AdJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter idAdapter;
    /**
     * Left null until an object without "id" is read. It is volatile so a lookup made on one
     * thread is seen by others.
     */
    public volatile Constructor cachedConstructor;

    public HTMLCreativeViewJSIGetCreativeContextRes_AdJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id");
        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.idAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Object result;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set. Reading "id" clears bit 0, so {"id":"a"} ends at -2 and
            // {} stays at -1.
            int i = -1;
            String str = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        // No null check is made, so a JSON null for "id" still clears bit 0 and
                        // reaches the direct constructor as null.
                        str = (String) this.idAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -2 means "id" was seen, so no parameter needs its default.
            if (i == -2) {
                result = new HTMLCreativeViewJSIGetCreativeContextRes.Ad(str);
            } else {
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    // The trailing int and DEFAULT_CONSTRUCTOR_MARKER parameters select the
                    // constructor that Kotlin generates for default arguments.
                    constructor = HTMLCreativeViewJSIGetCreativeContextRes.Ad.class.getDeclaredConstructor(new Class[]{String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.cachedConstructor = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The marker slot is passed as null. Bit 0 still being set is what tells the
                // constructor to use its default for id.
                result = constructor.newInstance(new Object[]{str, Integer.valueOf(i), null});
                Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
            }
            return (HTMLCreativeViewJSIGetCreativeContextRes.Ad) result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        HTMLCreativeViewJSIGetCreativeContextRes.Ad ad = (HTMLCreativeViewJSIGetCreativeContextRes.Ad) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Ad is refused, since null handling is left to a nullSafe wrapper.
        if (ad == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, ad.getId());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes.Ad)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
