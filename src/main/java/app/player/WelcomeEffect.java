/*
 * Click action that runs its steps in a fixed order: it sends FlushAlertConfirmed to the callback,
 * runs onStart and then onStop, and navigates to the welcome route last.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import support.threads.NavOptionsBlock;
import androidx.navigation.NavController;

public final class WelcomeEffect implements Function0 {
    public final Function1 callback;
    public final Function0 onStart;
    public final Function0 onStop;
    public final NavController navController;

    public WelcomeEffect(Function1 callback, Function0 onStart, Function0 onStop, NavController navController) {
        this.callback = callback;
        this.onStart = onStart;
        this.onStop = onStop;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(FlushAlertConfirmed.INSTANCE);
        this.onStart.invoke();
        this.onStop.invoke();
        // Navigation runs only after both callbacks have returned; an exception in any earlier
        // step prevents it.
        this.navController.navigate("welcome", new NavOptionsBlock(16));
        return Unit.INSTANCE;
    }
}
