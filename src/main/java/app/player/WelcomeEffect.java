package app.player;

import core.UnitResult;
import functions.Producer;
import functions.ValueCallback;
import support.threads.NavOptionsBlock;
import support.threads.NavigationController;

/**
 * Click action for the welcome button.
 */
public final class WelcomeEffect implements Producer {
    public final ValueCallback callback;
    public final Producer onStart;
    public final Producer onStop;
    public final NavigationController navController;

    public WelcomeEffect(ValueCallback callback, Producer onStart, Producer onStop, NavigationController navController) {
        this.callback = callback;
        this.onStart = onStart;
        this.onStop = onStop;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Runs in a fixed order: sends ResetEvent to the callback, calls onStart and then onStop,
        // and finally navigates to the "welcome" route.
        this.callback.invoke(ResetEvent.INSTANCE);
        this.onStart.invoke();
        this.onStop.invoke();
        this.navController.navigate("welcome", new NavOptionsBlock(16));
        return UnitResult.INSTANCE;
    }
}
