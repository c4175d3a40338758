/*
 * After two seconds, navigates to player or welcome according to authorization and clears the
 * whole back stack; does nothing once navigation is handled.
 */
package app.player2

import kotlinx.coroutines.delay
import androidx.navigation.NavController

suspend fun welcomeDelayJob(state: SplashUIState, navigator: NavController) {
    if (state.navigationHandled) return
    delay(2000L)
    val route = if (state.authorized) "player" else "welcome"
    navigator.navigate(route) { popUpTo(navigator.graph.id) { inclusive = true } }
}
