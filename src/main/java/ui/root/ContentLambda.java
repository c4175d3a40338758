package ui.root;

import app.ComposeHelpers;

import common.AppScreen;

import K.p_2;

import V3.o_2;

public final class ContentLambda implements j4.e_2 {
    public static final ContentLambda contentFirst = new ContentLambda(0);
    public static final ContentLambda contentSecond = new ContentLambda(1);
    public final int kind;

    public ContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        o_2 unit = o_2.a;
        // Kind 0 shows ViewModelScreen with no view model; every other kind shows
        // AppScreen.Content with both flags false.
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) obj;
                // When the low two bits equal 2 and composer.C() is true, composer.S() is called
                // and nothing is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    ComposeHelpers.ViewModelScreen(null, composer, 0);
                }
                return unit;
            }
            default: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    S.d_2 content = ComposableSingletons.contentA;
                    AppScreen.Content(false, false, composer, 384);
                }
                return unit;
            }
        }
    }
}
