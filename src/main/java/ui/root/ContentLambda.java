/*
 * Supplies two composable bodies chosen by kind: kind 0 shows ViewModelScreen with a null view
 * model, and kind 1 puts ComposableSingletons.contentA, itself backed by kind 0, inside
 * AppTheme.Theme, so the second body renders the first within the theme.
 */
package ui.root;

import app.ComposeHelpers;

import ui.theme.AppTheme;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public static final ContentLambda contentFirst = new ContentLambda(0);
    public static final ContentLambda contentSecond = new ContentLambda(1);
    public final int kind;

    public ContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skips recomposition when the low two bits of the changed flags equal 2 and the
                // composer reports that it may skip; kind 1 uses the same test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeHelpers.ViewModelScreen(null, composer, 0);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    kotlin.jvm.functions.Function2 content = ComposableSingletons.contentA;
                    AppTheme.Theme(false, false, content, composer, 384, 3);
                }
                return unit;
            }
        }
    }
}
