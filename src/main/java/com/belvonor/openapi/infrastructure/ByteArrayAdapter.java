package com.belvonor.openapi.infrastructure;

import k4.ObjectUtil;

import m3.FromJson;
import m3.ToJson;

import s4.Charsets;

public final class ByteArrayAdapter {
    @ToJson
    public final String toJson(byte[] data) {
        ObjectUtil.checkNotNullParameter(data, "data");
        // Bytes are written as UTF-8 text, not Base64. Only valid UTF-8 survives a round trip,
        // because other sequences decode to replacement characters.
        return new String(data, Charsets.UTF_8);
    }

    @FromJson
    public final byte[] fromJson(String data) {
        ObjectUtil.checkNotNullParameter(data, "data");
        byte[] bytes = data.getBytes(Charsets.UTF_8);
        ObjectUtil.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return bytes;
    }
}
