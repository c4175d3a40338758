/*
 * Moshi adapter that turns a JSON object with code and headers into
 * HTMLCreativeViewJSIHttpCallGetResponseRes and back. An int adapter and a list-of-headers adapter
 * are fetched from Moshi once, in the constructor. fromJson collects both values while skipping
 * any other key, fails on an explicit null for either, and after the object ends requires both
 * before building the result. toJson writes code from statusCode, then headers.
 */
package com.belvonor.ui.component;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class HTMLCreativeViewJSIHttpCallGetResponseResJsonAdapter extends JsonAdapter {
    /**
     * Position 0 selects code and position 1 selects headers in fromJson.
     */
    public final Options options = Options.of("code", "headers");
    public final JsonAdapter intAdapter;
    public final JsonAdapter listAdapter;

    public HTMLCreativeViewJSIHttpCallGetResponseResJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "code");
        // The parameterized List<HTMLCreativeViewJSIHttpCallHeader> type makes Moshi return a list
        // adapter that converts each element with the adapter it resolves for the header class.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, HTMLCreativeViewJSIHttpCallHeader.class), emptySet, "headers");
    }

    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer num = null;
        List list = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        // With two options, selectName returns only -1, 0 or 1, so this branch
                        // just moves on to the next key.
                        continue;
                    } else {
                        list = (List) this.listAdapter.fromJson(reader);
                        if (list == null) {
                            throw Util.unexpectedNull("headers", "headers", reader);
                        }
                    }
                } else {
                    num = (Integer) this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // code is checked before headers, so an empty object {} fails on code.
        if (num == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        int intValue = num.intValue();
        if (list != null) {
            return new HTMLCreativeViewJSIHttpCallGetResponseRes(intValue, list);
        }
        throw Util.missingProperty("headers", "headers", reader);
    }

    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        HTMLCreativeViewJSIHttpCallGetResponseRes hTMLCreativeViewJSIHttpCallGetResponseRes = (HTMLCreativeViewJSIHttpCallGetResponseRes) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (hTMLCreativeViewJSIHttpCallGetResponseRes == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("code");
        // statusCode is boxed because the delegate adapter takes an Object.
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(hTMLCreativeViewJSIHttpCallGetResponseRes.statusCode));
        jsonWriter.name("headers");
        this.listAdapter.toJson(jsonWriter, hTMLCreativeViewJSIHttpCallGetResponseRes.headers);
        jsonWriter.endObject();
    }

    public final String toString() {
        return new StringBuilder(63).append("GeneratedJsonAdapter(HTMLCreativeViewJSIHttpCallGetResponseRes)")
                .toString();
    }
}
