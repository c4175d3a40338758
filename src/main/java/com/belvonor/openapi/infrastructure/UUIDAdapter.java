/*
 * Moshi adapter methods that carry UUIDs as their hyphenated string form and parse them back with
 * UUID.fromString, which throws IllegalArgumentException for text that is not a valid UUID. The
 * names given to the null checks appear in the exception message.
 */
package com.belvonor.openapi.infrastructure;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class UUIDAdapter {
    @ToJson
    public final String toJson(UUID id) {
        Intrinsics.checkNotNullParameter(id, "uuid");
        String s = id.toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    @FromJson
    public final UUID fromJson(String id) {
        Intrinsics.checkNotNullParameter(id, "s");
        UUID uuid = UUID.fromString(id);
        Intrinsics.checkNotNullExpressionValue(uuid, "fromString(...)");
        return uuid;
    }
}
