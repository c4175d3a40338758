/*
 * Immutable key-value pair for one HTTP header, read and written by its Moshi adapter under the
 * JSON names key and value. Both parts are required and non-null, and equals, hashCode and
 * toString use both.
 */
package com.belvonor.ui.component;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class HTMLCreativeViewJSIHttpCallHeader {
    public final String key;
    public final String value;

    public HTMLCreativeViewJSIHttpCallHeader(@Json(name = "key") String str, @Json(name = "value") String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.key = str;
        this.value = str2;
    }

    /**
     * Builds a new header from the arguments with the same null checks; the receiver's fields are
     * not read.
     */
    public final HTMLCreativeViewJSIHttpCallHeader copy(@Json(name = "key") String str, @Json(name = "value") String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        return new HTMLCreativeViewJSIHttpCallHeader(str, str2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HTMLCreativeViewJSIHttpCallHeader)) {
            return false;
        }
        HTMLCreativeViewJSIHttpCallHeader hTMLCreativeViewJSIHttpCallHeader = (HTMLCreativeViewJSIHttpCallHeader) obj;
        return Intrinsics.areEqual(this.key, hTMLCreativeViewJSIHttpCallHeader.key) && Intrinsics.areEqual(this.value, hTMLCreativeViewJSIHttpCallHeader.value);
    }

    public final int hashCode() {
        // Example: key "a" (hash 97) and value "b" (hash 98) give 98 + 97 * 31 = 3105.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "HTMLCreativeViewJSIHttpCallHeader(key=" + this.key + ", value=" + this.value + ")";
    }
}
