package com.belvonor.openapi.infrastructure;

import java.math.BigDecimal;

import k4.ObjectUtil;

import m3.FromJson;
import m3.ToJson;

public final class BigDecimalAdapter {
    @ToJson
    public final String toJson(BigDecimal value) {
        ObjectUtil.checkNotNullParameter(value, "value");
        // toPlainString avoids exponent form, so 1E+3 is written as "1000".
        String s = value.toPlainString();
        ObjectUtil.checkNotNullExpressionValue(s, "toPlainString(...)");
        return s;
    }

    @FromJson
    public final BigDecimal fromJson(String value) {
        ObjectUtil.checkNotNullParameter(value, "value");
        // Throws NumberFormatException for text that is not a decimal number.
        return new BigDecimal(value);
    }
}
