/*
 * Immutable set of options for one HTTP request: request id, URL, method, optional body, headers,
 * timeout in milliseconds, a background flag and a redirect limit, each bound by @Json to a key of
 * the same name. The constructor rejects a null reqId, url, method or headers, while body may be
 * null. equals, hashCode and toString cover all eight fields, and hashCode folds them in the
 * constructor's parameter order.
 */
package com.belvonor.ui.component;

import app.media.ErrorFormatter;

import app.player.HttpMethod;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class HTMLCreativeViewJSIHttpCallMakeOpts {
    public final HttpMethod method;
    /**
     * Stored as given; this class applies no range check to the timeout or to maxRedirectCount.
     */
    public final int timeoutMilli;
    public final String reqId;
    public final String url;
    /**
     * The only reference field allowed to be null.
     */
    public final String body;
    public final List headers;

    public final boolean backgroundMode;

    public final int maxRedirectCount;

    /**
     * The null checks run before any field is assigned, so a null reqId, url, method or headers
     * throws with every field still unset.
     */
    public HTMLCreativeViewJSIHttpCallMakeOpts(@Json(name = "reqId") String str, @Json(name = "url") String str2, @Json(name = "method") HttpMethod httpMethod, @Json(name = "body") String str3, @Json(name = "headers") List<HTMLCreativeViewJSIHttpCallHeader> list, @Json(name = "timeoutMilli") int i, @Json(name = "backgroundMode") boolean z, @Json(name = "maxRedirectCount") int i2) {
        Intrinsics.checkNotNullParameter(str, "reqId");
        Intrinsics.checkNotNullParameter(str2, "url");
        Intrinsics.checkNotNullParameter(httpMethod, "method");
        Intrinsics.checkNotNullParameter(list, "headers");
        this.reqId = str;
        this.url = str2;
        this.method = httpMethod;
        this.body = str3;
        this.headers = list;
        this.timeoutMilli = i;
        this.backgroundMode = z;
        this.maxRedirectCount = i2;
    }

    /**
     * Builds a new instance from the arguments alone; the receiver's fields are not read.
     */
    public final HTMLCreativeViewJSIHttpCallMakeOpts copy(@Json(name = "reqId") String str, @Json(name = "url") String str2, @Json(name = "method") HttpMethod httpMethod, @Json(name = "body") String str3, @Json(name = "headers") List<HTMLCreativeViewJSIHttpCallHeader> list, @Json(name = "timeoutMilli") int i, @Json(name = "backgroundMode") boolean z, @Json(name = "maxRedirectCount") int i2) {
        Intrinsics.checkNotNullParameter(str, "reqId");
        Intrinsics.checkNotNullParameter(str2, "url");
        Intrinsics.checkNotNullParameter(httpMethod, "method");
        Intrinsics.checkNotNullParameter(list, "headers");
        return new HTMLCreativeViewJSIHttpCallMakeOpts(str, str2, httpMethod, str3, list, i, z, i2);
    }

    public final int hashCode() {
        // reqId's hash times 31 is combined with url by ErrorFormatter.combineHash. Each later
        // field is then added to the running value, which is multiplied by 31 before the next
        // field is added.
        int combineHash = ErrorFormatter.combineHash(this.reqId.hashCode() * 31, 31, this.url);
        int i = (this.method.hashCode() + combineHash) * 31;
        String str = this.body;
        // A null body adds 0, so instances that differ only by having no body hash the same way.
        int i1 = (i + (str == null ? 0 : str.hashCode())) * 31;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return (((this.headers.hashCode() + i1) * 31 + this.timeoutMilli) * 31 + (this.backgroundMode ? 1231 : 1237)) * 31 + this.maxRedirectCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HTMLCreativeViewJSIHttpCallMakeOpts)) {
            return false;
        }
        HTMLCreativeViewJSIHttpCallMakeOpts hTMLCreativeViewJSIHttpCallMakeOpts = (HTMLCreativeViewJSIHttpCallMakeOpts) obj;
        // method is compared by reference with ==, while reqId, url, body and headers go through
        // Intrinsics.areEqual, which counts two nulls as equal.
        return Intrinsics.areEqual(this.reqId, hTMLCreativeViewJSIHttpCallMakeOpts.reqId) && Intrinsics.areEqual(this.url, hTMLCreativeViewJSIHttpCallMakeOpts.url) && this.method == hTMLCreativeViewJSIHttpCallMakeOpts.method && Intrinsics.areEqual(this.body, hTMLCreativeViewJSIHttpCallMakeOpts.body) && Intrinsics.areEqual(this.headers, hTMLCreativeViewJSIHttpCallMakeOpts.headers) && this.timeoutMilli == hTMLCreativeViewJSIHttpCallMakeOpts.timeoutMilli && this.backgroundMode == hTMLCreativeViewJSIHttpCallMakeOpts.backgroundMode && this.maxRedirectCount == hTMLCreativeViewJSIHttpCallMakeOpts.maxRedirectCount;
    }

    public final String toString() {
        return "HTMLCreativeViewJSIHttpCallMakeOpts(reqId=" + this.reqId + ", url=" + this.url + ", method=" + this.method + ", body=" + this.body + ", headers=" + this.headers + ", timeoutMilli=" + this.timeoutMilli + ", backgroundMode=" + this.backgroundMode + ", maxRedirectCount=" + this.maxRedirectCount + ")";
    }
}
