/*
 * Moshi adapter that maps a JSON object with the string members key and value to
 * HTMLCreativeViewJSIHttpCallHeader and back. fromJson reads the members in any order, skips
 * unknown ones and rejects an explicit null for either. Once the object closes, it requires both
 * before building the header. toJson writes key and then value.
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

public final class HTMLCreativeViewJSIHttpCallHeaderJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter stringAdapter;

    public HTMLCreativeViewJSIHttpCallHeaderJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("key", "value");
        // One String adapter reads and writes both members.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "key");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        str2 = (String) this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            // Errors about this member name the property value__ and the JSON key
                            // value.
                            throw Util.unexpectedNull("value__", "value", reader);
                        }
                    }
                } else {
                    str = (String) this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw Util.unexpectedNull("key", "key", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // key is checked first, so an object missing both members reports key.
        if (str == null) {
            throw Util.missingProperty("key", "key", reader);
        }
        if (str2 != null) {
            return new HTMLCreativeViewJSIHttpCallHeader(str, str2);
        }
        throw Util.missingProperty("value__", "value", reader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        HTMLCreativeViewJSIHttpCallHeader hTMLCreativeViewJSIHttpCallHeader = (HTMLCreativeViewJSIHttpCallHeader) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null header is rejected; wrap the adapter with nullSafe() to write JSON null.
        if (hTMLCreativeViewJSIHttpCallHeader == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("key");
        this.stringAdapter.toJson(jsonWriter, hTMLCreativeViewJSIHttpCallHeader.key);
        jsonWriter.name("value");
        this.stringAdapter.toJson(jsonWriter, hTMLCreativeViewJSIHttpCallHeader.value);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return new StringBuilder(55).append("GeneratedJsonAdapter(HTMLCreativeViewJSIHttpCallHeader)").toString();
    }
}
