/*
 * Abstract base for protobuf Any payloads holding the "@type" value; the public constructors set
 * it or leave it null, ignoring mask.
 */
package com.belvonor.model;

import com.squareup.moshi.Json;

public abstract class GoogleProtobufAny {

    public final String type;

    private GoogleProtobufAny(@Json(name = "@type") String type) {
        this.type = type;
    }

    public GoogleProtobufAny() {
        this(null);
    }

    public GoogleProtobufAny(String type, int mask) {
        this(type);
    }
}
