package support.threads

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options the app hands to NavController.navigate; kind picks them. Kind 16
 * (WelcomeEffect, flush confirmed on the system info overlay): back to "welcome" with the player
 * page taken off the back stack. The first commit builds it with the kind alone, so it captures
 * nothing: the page is named by its route.
 */
class NavOptionsBlock(@JvmField val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            16 -> options.popUpTo("player") { inclusive = true }
        }
    }
}
