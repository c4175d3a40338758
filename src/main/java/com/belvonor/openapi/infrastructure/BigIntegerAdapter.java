/*
 * Moshi adapter methods that carry BigInteger values as decimal JSON strings, so values beyond
 * long range keep every digit. fromJson parses with the BigInteger string constructor, which
 * throws NumberFormatException for non-numeric text.
 */
package com.belvonor.openapi.infrastructure;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class BigIntegerAdapter {
    @ToJson
    public final String toJson(BigInteger value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String s = value.toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    @FromJson
    public final BigInteger fromJson(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new BigInteger(value);
    }
}
