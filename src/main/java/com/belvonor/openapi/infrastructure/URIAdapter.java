/*
 * Moshi adapter methods that carry URI values as their string form. On the way back in, URI.create
 * throws IllegalArgumentException rather than a checked exception when the JSON text is not a
 * valid URI.
 */
package com.belvonor.openapi.infrastructure;

import java.net.URI;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class URIAdapter {
    @ToJson
    public final String toJson(URI uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String s = uri.toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    @FromJson
    public final URI fromJson(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        URI uri = URI.create(s);
        Intrinsics.checkNotNullExpressionValue(uri, "create(...)");
        return uri;
    }
}
