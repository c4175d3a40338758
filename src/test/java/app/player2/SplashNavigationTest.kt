/*
 * Drives the top-level welcomeDelayJob against a real NavHostController under Robolectric and
 * checks where it leaves the back stack and how long it blocked. Each test builds a fresh
 * controller through handOn, runs the job to completion with runBlocking, and then reads the
 * current route and the elapsed wall time.
 */
package app.player2

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The splash's hand-on (WelcomeDelayJob): once the migration is done, 2 s later to "player" when
 * the box is signed in, else to "welcome", with the splash taken off the back stack; while pending,
 * nowhere.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashNavigationTest {
    /**
     * The ComposeNavigator is added before the graph is set because building composable
     * destinations looks that navigator up in navigatorProvider.
     */
    private fun navController(): NavHostController = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "splash") {
            composable("splash") { }
            composable("welcome") { }
            composable("player") { }
        }
    }

    private fun handOn(state: SplashUIState): Pair<String?, Long> {
        val nav = navController()
        val start = System.currentTimeMillis()
        runBlocking { welcomeDelayJob(state, nav) }
        val route = nav.currentDestination?.route
        // Exactly one route-bearing entry may remain, since the graph's own entry has no route and
        // is not counted; after the job navigates, the splash must have been popped, and while
        // pending the splash itself is that entry.
        assertEquals(1, nav.currentBackStack.value.count { it.destination.route != null })
        return route to System.currentTimeMillis() - start
    }

    @Test
    fun signedInGoesToThePlayerAfterTwoSeconds() {
        val (route, waited) = handOn(SplashUIState(true, false))
        assertEquals("player", route)
        assertTrue(waited >= 2000)
    }

    @Test
    fun signedOutGoesToSignIn() {
        val (route, waited) = handOn(SplashUIState(false, false))
        assertEquals("welcome", route)
        assertTrue(waited >= 2000)
    }

    @Test
    fun pendingStaysOnTheSplash() {
        val (route, waited) = handOn(SplashUIState(true, true))
        assertEquals("splash", route)
        // The pending case must return before the 2000 ms the other two cases wait.
        assertTrue(waited < 2000)
    }
}
