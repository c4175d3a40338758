package app.player2

import kotlinx.coroutines.delay
import navigation.Navigator

private suspend fun welcomeDelayJob(state: SplashUIState, navigator: Navigator) {
    // Skips both the wait and the navigation once navigation has been handled.
    if (state.navigationHandled) return
    delay(2000L)
    val route = if (state.authorized) "player" else "welcome"
    navigator.navigate(route) { clearBackStack() }
}
