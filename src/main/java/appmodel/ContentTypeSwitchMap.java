package appmodel;

import types.ContentType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$types$ContentType;

    static {
        // One slot per ContentType ordinal. Listed constants map to 1..7, and any other constant
        // keeps 0.
        int[] map = new int[ContentType.values().length];
        // Each assignment is guarded, so a constant absent at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            map[ContentType.UNSPECIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentType.HTML.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentType.WIDGET_CLOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentType.WIDGET_RSS_APP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentType.WIDGET_INSTA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$ContentType = map;
    }
}
