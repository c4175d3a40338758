/*
 * Holds one string value; FIELD_KEY is 0 written in base 36, which is "0".
 */
package meldelin;

import util.AppUtil;

public final class KeyedValue {
    public static final String FIELD_KEY;

    public final String value;

    static {
        int sdkVersion = AppUtil.SDK_VERSION;
        FIELD_KEY = Integer.toString(0, Character.MAX_RADIX);
    }

    public KeyedValue(String value) {
        this.value = value;
    }
}
