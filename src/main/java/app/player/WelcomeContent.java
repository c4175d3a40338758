/*
 * Composable lambda that draws a button whose click action is a WelcomeEffect. The effect is built
 * from the four captured values and remembered across recompositions.
 */
package app.player;

import core.UnitResult;
import functions.BiCallback;
import functions.Producer;
import functions.ValueCallback;
import runtime.Slots;
import runtime.UiComposer;
import support.threads.NavigationController;
import widgets.Buttons;

public final class WelcomeContent implements BiCallback {
    public final ValueCallback callback;
    public final Producer onStart;
    public final Producer onStop;
    public final NavigationController navController;

    public WelcomeContent(ValueCallback callback, Producer onStart, Producer onStop, NavigationController navController) {
        this.callback = callback;
        this.onStart = onStart;
        this.onStop = onStop;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // Composition is skipped only when the low two bits of the changed flags equal 2 and the
        // composer allows skipping; otherwise the group is composed.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1224400529);
            boolean changed = composer.changed(this.callback) | composer.changed(this.onStart) | composer.changed(this.onStop) | composer.changedInstance(this.navController);
            Object remembered = composer.rememberedValue();
            // A new effect is built when any captured value changed or nothing has been remembered
            // yet; otherwise the button keeps the same click object.
            if (changed || remembered == Slots.EMPTY) {
                remembered = new WelcomeEffect(this.callback, this.onStart, this.onStop, this.navController);
                composer.updateRememberedValue(remembered);
            }
            Producer onClick = (Producer) remembered;
            // Closes the replace group opened above before the button is emitted outside it.
            composer.end(false);
            Buttons.button(onClick, null, false, null, null, null, WifiSetupLambdas.buttonContent, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
