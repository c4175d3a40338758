/*
 * Converts between JSON and HTMLCreativeViewJSISendLogEventOpts, whose level, message and HTML
 * data are all strings handled by one Moshi String adapter. fromJson records in a bit mask which
 * of the three keys appeared. When all three did, it calls the three-argument constructor
 * directly; otherwise it uses the Kotlin defaults constructor, found once by reflection and
 * cached, so the class's defaults fill the absent fields. toJson writes all three fields in a
 * fixed order.
 */
package com.belvonor.ui.component;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import java.lang.reflect.Constructor;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class HTMLCreativeViewJSISendLogEventOptsJsonAdapter extends JsonAdapter {
    /**
     * Looked up lazily on the first object that lacks a field; volatile so other threads see the
     * cached reference, and a race only repeats the lookup.
     */
    public volatile Constructor constructorCache;
    public final JsonAdapter stringAdapter;

    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"level", "msg", "htmlData"});

    public HTMLCreativeViewJSISendLogEventOptsJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "level");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // All bits start set, and bits 0, 1 and 2 are cleared when level, msg and htmlData are
        // seen; for example, only level and msg give -1 & -2 & -3 = -4.
        int mask = -1;
        String level = null;
        String msg = null;
        String htmlData = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // Null is accepted for every field here, and a null value still counts as
                    // present and clears its bit.
                    level = (String) this.stringAdapter.fromJson(jsonReader);
                    mask &= -2;
                } else if (index == 1) {
                    msg = (String) this.stringAdapter.fromJson(jsonReader);
                    mask &= -3;
                } else if (index == 2) {
                    htmlData = (String) this.stringAdapter.fromJson(jsonReader);
                    mask &= -5;
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // -8 means bits 0 to 2 are all cleared, so every key appeared and no defaults are needed.
        if (mask == -8) {
            return new HTMLCreativeViewJSISendLogEventOpts(level, msg, htmlData);
        }
        try {
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The defaults constructor takes the three values, then the mask whose set bits
                // mark fields to replace with defaults, then a marker argument passed as null.
                constructor = HTMLCreativeViewJSISendLogEventOpts.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
            }
            Object newInstance = constructor.newInstance(new Object[]{level, msg, htmlData, Integer.valueOf(mask), null});
            return (HTMLCreativeViewJSISendLogEventOpts) newInstance;
        } catch (Throwable thrown) {
            // Any failure from the lookup or the reflective call is rethrown as is, without being
            // wrapped or declared as checked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        HTMLCreativeViewJSISendLogEventOpts opts = (HTMLCreativeViewJSISendLogEventOpts) value;
        if (opts == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("level");
        this.stringAdapter.toJson(jsonWriter, opts.level);
        jsonWriter.name("msg");
        this.stringAdapter.toJson(jsonWriter, opts.msg);
        jsonWriter.name("htmlData");
        this.stringAdapter.toJson(jsonWriter, opts.htmlData);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 57 equals the length of the fixed text appended below.
        StringBuilder sb = new StringBuilder(57);
        sb.append("GeneratedJsonAdapter(HTMLCreativeViewJSISendLogEventOpts)");
        return sb.toString();
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With the type parameter erased the cast never fails, so any Throwable passes through;
        // the RuntimeException return type lets the caller write throw.
        throw (T) thrown;
    }
}
