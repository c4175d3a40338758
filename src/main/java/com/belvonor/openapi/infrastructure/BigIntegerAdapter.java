package com.belvonor.openapi.infrastructure;

import java.math.BigInteger;

import k4.ObjectUtil;

import m3.FromJson;
import m3.ToJson;

public final class BigIntegerAdapter {
    @ToJson
    public final String toJson(BigInteger value) {
        ObjectUtil.checkNotNullParameter(value, "value");
        // Base-10 digits in a JSON string keep values beyond the long range exact.
        String s = value.toString();
        ObjectUtil.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    @FromJson
    public final BigInteger fromJson(String value) {
        ObjectUtil.checkNotNullParameter(value, "value");
        // Throws NumberFormatException for text such as "1.5" or "abc".
        return new BigInteger(value);
    }
}
