/*
 * Moshi adapter methods that carry byte arrays as JSON strings by decoding the bytes as UTF-8 text
 * and encoding the text back to UTF-8. Byte sequences that are not valid UTF-8 are replaced during
 * decoding, so they do not round-trip.
 */
package com.belvonor.openapi.infrastructure;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.text.Charsets;

public final class ByteArrayAdapter {
    @ToJson
    public final String toJson(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new String(data, Charsets.UTF_8);
    }

    @FromJson
    public final byte[] fromJson(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        byte[] bytes = data.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return bytes;
    }
}
