/*
 * Moshi adapter methods that carry BigDecimal as a JSON string. toPlainString avoids exponent
 * notation, so 1E+3 is written as "1000". Parsing uses the BigDecimal string constructor, which
 * throws NumberFormatException on malformed text.
 */
package com.belvonor.openapi.infrastructure;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class BigDecimalAdapter {
    @ToJson
    public final String toJson(BigDecimal value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String s = value.toPlainString();
        Intrinsics.checkNotNullExpressionValue(s, "toPlainString(...)");
        return s;
    }

    @FromJson
    public final BigDecimal fromJson(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new BigDecimal(value);
    }
}
