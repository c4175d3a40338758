/*
 * Holds a string value with an int type; the two field keys are 0 and 1 in base 36, giving "0" and
 * "1".
 */
package meldelin;

import util.AppUtil;

public final class TaggedValue {

    public static final String FIELD_VALUE;
    public static final String FIELD_TYPE;

    public final String value;

    public final int type;

    static {
        int sdkVersion = AppUtil.SDK_VERSION;
        FIELD_VALUE = Integer.toString(0, Character.MAX_RADIX);
        FIELD_TYPE = Integer.toString(1, Character.MAX_RADIX);
    }

    public TaggedValue(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
