package com.belvonor.openapi.infrastructure;

import java.net.URI;

import k4.ObjectUtil;

import m3.FromJson;
import m3.ToJson;

public final class URIAdapter {
    @ToJson
    public final String toJson(URI uri) {
        ObjectUtil.checkNotNullParameter(uri, "uri");
        String s = uri.toString();
        ObjectUtil.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    @FromJson
    public final URI fromJson(String s) {
        ObjectUtil.checkNotNullParameter(s, "s");
        // URI.create throws IllegalArgumentException on a syntax error, such as an unescaped
        // space, instead of URISyntaxException.
        URI uri = URI.create(s);
        ObjectUtil.checkNotNullExpressionValue(uri, "create(...)");
        return uri;
    }
}
