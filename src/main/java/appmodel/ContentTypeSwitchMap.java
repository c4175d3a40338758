/*
 * Builds a lookup table once, at class load, from each CreativeMediaType ordinal to a fixed case
 * number from 1 to 7. A switch can then dispatch on those numbers however the enum constants are
 * ordered.
 */
package appmodel;

import app.types.CreativeMediaType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$types$ContentType;

    static {
        // Sized by values(), so any constant not listed keeps slot 0; each NoSuchFieldError catch
        // leaves a missing constant unmapped rather than failing class loading.
        int[] map = new int[CreativeMediaType.values().length];
        try {
            map[CreativeMediaType.UNSPECIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreativeMediaType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreativeMediaType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreativeMediaType.HTML.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreativeMediaType.WIDGET_CLOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreativeMediaType.WIDGET_RSS_APP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[CreativeMediaType.WIDGET_INSTA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$ContentType = map;
    }
}
