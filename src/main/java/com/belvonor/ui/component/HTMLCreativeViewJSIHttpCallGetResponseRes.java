/*
 * Immutable value holding an HTTP call's status code and its response headers; the matching Moshi
 * adapter reads and writes the status code under the JSON key code. equals, hashCode and toString
 * all use both fields, and headers must be non-null.
 */
package com.belvonor.ui.component;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class HTMLCreativeViewJSIHttpCallGetResponseRes {
    /**
     * Named statusCode in Java but read and written as "code".
     */
    public final int statusCode;
    public final List headers;

    /**
     * Only headers is null-checked, because the int parameter cannot be null.
     */
    public HTMLCreativeViewJSIHttpCallGetResponseRes(@Json(name = "code") int i, @Json(name = "headers") List<HTMLCreativeViewJSIHttpCallHeader> list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        this.statusCode = i;
        this.headers = list;
    }

    /**
     * Builds a new instance from the arguments alone; the receiver's fields are not used.
     */
    public final HTMLCreativeViewJSIHttpCallGetResponseRes copy(@Json(name = "code") int i, @Json(name = "headers") List<HTMLCreativeViewJSIHttpCallHeader> list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        return new HTMLCreativeViewJSIHttpCallGetResponseRes(i, list);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HTMLCreativeViewJSIHttpCallGetResponseRes)) {
            return false;
        }
        HTMLCreativeViewJSIHttpCallGetResponseRes hTMLCreativeViewJSIHttpCallGetResponseRes = (HTMLCreativeViewJSIHttpCallGetResponseRes) obj;
        return this.statusCode == hTMLCreativeViewJSIHttpCallGetResponseRes.statusCode && Intrinsics.areEqual(this.headers, hTMLCreativeViewJSIHttpCallGetResponseRes.headers);
    }

    public final int hashCode() {
        // For status 200 and an empty header list the result is 1 + 200 * 31 = 6201, because an
        // empty List hashes to 1.
        return this.headers.hashCode() + (Integer.hashCode(this.statusCode) * 31);
    }

    public final String toString() {
        return "HTMLCreativeViewJSIHttpCallGetResponseRes(code=" + this.statusCode + ", headers=" + this.headers + ")";
    }
}
