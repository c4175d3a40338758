package com.belvonor.openapi.infrastructure;

import java.util.UUID;

import k4.ObjectUtil;

import m3.FromJson;
import m3.ToJson;

public final class UUIDAdapter {
    @ToJson
    public final String toJson(UUID id) {
        ObjectUtil.checkNotNullParameter(id, "uuid");
        // UUID.toString gives the 36-character hyphenated form in lower case.
        String s = id.toString();
        ObjectUtil.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    @FromJson
    public final UUID fromJson(String id) {
        ObjectUtil.checkNotNullParameter(id, "s");
        // fromString throws IllegalArgumentException when the text is not in hyphenated UUID form.
        UUID uuid = UUID.fromString(id);
        ObjectUtil.checkNotNullExpressionValue(uuid, "fromString(...)");
        return uuid;
    }
}
