/*
 * Converts between JSON objects and HTMLCreativeViewJSIHttpCallMakeOpts with Moshi; the object
 * holds a request id, URL, method, optional body, headers, timeout, background flag and redirect
 * limit. The constructor gets one delegate adapter per value type from the Moshi instance.
 * fromJson accepts the keys in any order and throws on an explicit null. After the object closes,
 * it also throws on a missing field. toJson writes all eight fields in a fixed order, and the
 * String and int adapters are each reused for more than one field.
 */
package com.belvonor.ui.component;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import app.player.HttpMethod;

import java.io.IOException;

import java.util.List;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class HTMLCreativeViewJSIHttpCallMakeOptsJsonAdapter extends JsonAdapter {
    /**
     * Delegate adapters, resolved once in the constructor. reqIdAdapter also serves url and
     * timeoutMilliAdapter also serves maxRedirectCount, since each is just the String or int
     * adapter.
     */
    public final JsonAdapter backgroundModeAdapter;
    public final JsonAdapter bodyAdapter;
    public final JsonAdapter headersAdapter;
    public final JsonAdapter methodAdapter;
    public final JsonAdapter reqIdAdapter;
    public final JsonAdapter timeoutMilliAdapter;

    /**
     * The position of a name in this array is the case number selectName returns in fromJson; for
     * example "headers" yields 4, so reordering the array means reordering the switch.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"reqId", "url", "method", "body", "headers", "timeoutMilli", "backgroundMode", "maxRedirectCount"});

    public HTMLCreativeViewJSIHttpCallMakeOptsJsonAdapter(Moshi moshi) {
        Set emptySet = EmptySet.INSTANCE;

        // An empty annotation set selects the plain adapter registered for each type; the last
        // argument is the field name Moshi uses in its error messages.
        this.reqIdAdapter = moshi.adapter(String.class, emptySet, "reqId");
        this.methodAdapter = moshi.adapter(HttpMethod.class, emptySet, "method");
        this.bodyAdapter = moshi.adapter(String.class, emptySet, "body");
        this.headersAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, HTMLCreativeViewJSIHttpCallHeader.class), emptySet, "headers");
        // Integer.TYPE and Boolean.TYPE request the primitive int and boolean adapters rather than
        // the boxed ones.
        this.timeoutMilliAdapter = moshi.adapter(Integer.TYPE, emptySet, "timeoutMilli");
        this.backgroundModeAdapter = moshi.adapter(Boolean.TYPE, emptySet, "backgroundMode");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // The boxed locals stay null until their key is read, and that is how missing fields are
        // detected after the loop.
        Integer timeoutMilli = null;
        Boolean backgroundMode = null;
        String reqId = null;
        Integer maxRedirectCount = null;
        String url = null;
        HttpMethod httpMethod = null;
        String body = null;
        java.util.List list = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // An unknown key has both its name and its value skipped, so extra fields in the
                // input do not fail parsing.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null for a required field throws here, as a separate error
                    // from the missing-property check after the loop.
                    reqId = (String) this.reqIdAdapter.fromJson(jsonReader);
                    if (reqId == null) {
                        throw Util.unexpectedNull("reqId", "reqId", jsonReader);
                    }
                    break;
                case 1:
                    // url is read through the String adapter held in reqIdAdapter.
                    String urlValue = (String) this.reqIdAdapter.fromJson(jsonReader);
                    if (urlValue == null) {
                        throw Util.unexpectedNull("url", "url", jsonReader);
                    }
                    url = urlValue;
                    break;
                case 2:
                    httpMethod = (HttpMethod) this.methodAdapter.fromJson(jsonReader);
                    if (httpMethod == null) {
                        throw Util.unexpectedNull("method", "method", jsonReader);
                    }
                    break;
                case 3:
                    // body is the only field with neither a null check nor a presence check; it
                    // stays null when absent or sent as null.
                    body = (String) this.bodyAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    list = (java.util.List) this.headersAdapter.fromJson(jsonReader);
                    if (list == null) {
                        throw Util.unexpectedNull("headers", "headers", jsonReader);
                    }
                    break;
                case 5:
                    timeoutMilli = (Integer) this.timeoutMilliAdapter.fromJson(jsonReader);
                    if (timeoutMilli == null) {
                        throw Util.unexpectedNull("timeoutMilli", "timeoutMilli", jsonReader);
                    }
                    break;
                case 6:
                    Boolean backgroundModeValue = (Boolean) this.backgroundModeAdapter.fromJson(jsonReader);
                    if (backgroundModeValue == null) {
                        throw Util.unexpectedNull("backgroundMode", "backgroundMode", jsonReader);
                    }
                    backgroundMode = backgroundModeValue;
                    break;
                case 7:
                    // maxRedirectCount is read through the int adapter held in
                    // timeoutMilliAdapter.
                    maxRedirectCount = (Integer) this.timeoutMilliAdapter.fromJson(jsonReader);
                    if (maxRedirectCount == null) {
                        throw Util.unexpectedNull("maxRedirectCount", "maxRedirectCount", jsonReader);
                    }
                    break;
            }
        }
        jsonReader.endObject();
        // Required fields are checked in this fixed order, so only the first missing one is
        // reported; for example, with neither reqId nor url present, the error names reqId.
        if (reqId == null) {
            throw Util.missingProperty("reqId", "reqId", jsonReader);
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", jsonReader);
        }
        if (httpMethod == null) {
            throw Util.missingProperty("method", "method", jsonReader);
        }
        if (list == null) {
            throw Util.missingProperty("headers", "headers", jsonReader);
        }
        if (timeoutMilli == null) {
            throw Util.missingProperty("timeoutMilli", "timeoutMilli", jsonReader);
        }
        // Unboxed here so the constructor receives a primitive int.
        int intValue = timeoutMilli.intValue();
        if (backgroundMode == null) {
            throw Util.missingProperty("backgroundMode", "backgroundMode", jsonReader);
        }
        boolean booleanValue = backgroundMode.booleanValue();
        // maxRedirectCount is the last required field: when present the result is built, and when
        // absent control falls through to the throw.
        if (maxRedirectCount != null) {
            return new HTMLCreativeViewJSIHttpCallMakeOpts(reqId, url, httpMethod, body, (List<HTMLCreativeViewJSIHttpCallHeader>) list, intValue, booleanValue, maxRedirectCount.intValue());
        }
        throw Util.missingProperty("maxRedirectCount", "maxRedirectCount", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // A null value is refused; a caller that needs null support wraps this adapter with
        // nullSafe, as the message says.
        HTMLCreativeViewJSIHttpCallMakeOpts opts = (HTMLCreativeViewJSIHttpCallMakeOpts) value;
        if (opts == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("reqId");
        this.reqIdAdapter.toJson(jsonWriter, opts.reqId);
        jsonWriter.name("url");
        this.reqIdAdapter.toJson(jsonWriter, opts.url);
        jsonWriter.name("method");
        this.methodAdapter.toJson(jsonWriter, opts.method);
        jsonWriter.name("body");
        // body may be null and is passed to the String adapter unchanged.
        this.bodyAdapter.toJson(jsonWriter, opts.body);
        jsonWriter.name("headers");
        this.headersAdapter.toJson(jsonWriter, opts.headers);
        jsonWriter.name("timeoutMilli");
        // Primitive fields are boxed so they can go through the generic delegate adapters.
        this.timeoutMilliAdapter.toJson(jsonWriter, Integer.valueOf(opts.timeoutMilli));
        jsonWriter.name("backgroundMode");
        this.backgroundModeAdapter.toJson(jsonWriter, Boolean.valueOf(opts.backgroundMode));
        jsonWriter.name("maxRedirectCount");
        this.timeoutMilliAdapter.toJson(jsonWriter, Integer.valueOf(opts.maxRedirectCount));
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 57 equals the length of the fixed text appended below.
        StringBuilder sb = new StringBuilder(57);
        sb.append("GeneratedJsonAdapter(HTMLCreativeViewJSIHttpCallMakeOpts)");
        return sb.toString();
    }
}
