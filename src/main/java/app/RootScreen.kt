@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass

package app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.player2.SplashUIState
import app.player3.AUTH_ROUTE
import app.player3.AuthScreen
import app.player3.GRANT_PERMISSIONS_ROUTE
import app.player3.PLAYER_ROUTE
import app.player3.PermissionsScreen
import app.player3.PlayerPage
import app.player2.SplashViewModel
import app.types.ScreenOrientation
import ui.root.DaoModule
import ui.wifi.CONNECT_TO_WIFI_ROUTE
import ui.wifi.ConnectToWifiRoute
import ui.wifi.SplashContent

// The root screen, written in Kotlin from the decompiled ComposeHelpers.kt (its spec; that file
// stays out of the build): ViewModelScreen and the navigation graph of the app's screens.

/** Rotation (degrees, null for none) and the start, top, end and bottom offsets of the screen. */
private class Viewport(val rotateDeg: Float?, val start: Int, val top: Int, val end: Int, val bottom: Int)

/**
 * The root screen. viewModel null takes the root view model from Hilt. While the box is signed in,
 * the settings' view port turns the content (when the asked orientation is not the container's)
 * and insets it by its offsets; keys from the HDMI source are ignored when the settings say so.
 * Holds the navigation graph and the snackbar host.
 */
@Composable
fun ViewModelScreen(viewModel: DaoModule?) {
    val screenViewModel = viewModel ?: hiltViewModel<DaoModule>()
    val uiState by screenViewModel.uiState.collectAsState()
    val navController = rememberNavController()
    val hostState = remember { SnackbarHostState() }
    val containerSize = LocalWindowInfo.current.containerSize
    // settings is null unless authorized: then there is no rotation and every inset is 0.
    val settings = if (uiState.authorized) uiState.viewport else null
    val viewport = if (settings == null) {
        Viewport(null, 0, 0, 0, 0)
    } else {
        val offset = settings.offset
        val left = offset.left ?: 0
        val top = offset.top ?: 0
        val right = offset.right ?: 0
        val bottom = offset.bottom ?: 0
        // Rotate the content when the asked orientation does not match the container's; for
        // quarter turns the insets are given as top, left, bottom, right.
        if (containerSize.width < containerSize.height) {
            when (settings.aspectRatio) {
                ScreenOrientation.UNSPECIFIED, ScreenOrientation.SENSOR, ScreenOrientation.PORTRAIT -> Viewport(null, left, top, right, bottom)
                ScreenOrientation.REVERSE_PORTRAIT -> Viewport(180.0f, left, top, right, bottom)
                ScreenOrientation.LANDSCAPE -> Viewport(270.0f, top, left, bottom, right)
                ScreenOrientation.REVERSE_LANDSCAPE -> Viewport(90.0f, top, left, bottom, right)
            }
        } else {
            when (settings.aspectRatio) {
                ScreenOrientation.UNSPECIFIED, ScreenOrientation.SENSOR, ScreenOrientation.LANDSCAPE -> Viewport(null, left, top, right, bottom)
                ScreenOrientation.PORTRAIT -> Viewport(270.0f, top, left, bottom, right)
                ScreenOrientation.REVERSE_PORTRAIT -> Viewport(90.0f, top, left, bottom, right)
                ScreenOrientation.REVERSE_LANDSCAPE -> Viewport(180.0f, left, top, right, bottom)
            }
        }
    }
    val rotationModifier = rotation(viewport.rotateDeg)
    // Keys whose source holds every bit of 0x02000001 (the HDMI source) are taken here and go no
    // further while the settings block them.
    val keyModifier = Modifier.onPreviewKeyEvent {
        uiState.blockHDMIKeySource && (it.nativeKeyEvent.source and 0x02000001) == 0x02000001
    }
    Column(keyModifier) {
        Box(
            Modifier.fillMaxSize().then(rotationModifier)
                .padding(viewport.start.dp, viewport.top.dp, viewport.end.dp, viewport.bottom.dp),
        ) {
            RootNavHost(navController)
            // The spec's overlay host (ConnectToWifiScreenState.Content(rotationModifier): a dialog the
            // screens open through the layout holder) stays out: no screen in the build opens one
            // through it (their dialogs are their own).
            SnackbarHost(hostState)
        }
    }
}

/**
 * The content turned by rotateDeg about its centre; for a quarter turn (45–135 or 225–315
 * degrees) it is laid out with width and height swapped, so it fills the turned screen.
 */
private fun rotation(rotateDeg: Float?): Modifier {
    if (rotateDeg == null) return Modifier
    val quarterTurn = rotateDeg in 45.0f..135.0f || rotateDeg in 225.0f..315.0f
    return Modifier
        .layout { measurable, constraints ->
            val turned = if (quarterTurn) {
                Constraints(constraints.minHeight, constraints.maxHeight, constraints.minWidth, constraints.maxWidth)
            } else {
                constraints
            }
            val placeable = measurable.measure(turned)
            val width = if (quarterTurn) placeable.height else placeable.width
            val height = if (quarterTurn) placeable.width else placeable.height
            layout(width, height) {
                placeable.place((width - placeable.width) / 2, (height - placeable.height) / 2)
            }
        }
        .rotate(rotateDeg)
}

/**
 * The app's screens: "splash" first, then "welcome" (sign-in) or "player" (WelcomeDelayJob), and
 * the grant-permissions and connect-to-Wi-Fi screens.
 */
@Composable
fun RootNavHost(navController: NavHostController) {
    NavHost(navController, startDestination = "splash") {
        composable("splash") { SplashScreen(navController) }
        composable(AUTH_ROUTE) { AuthScreen(navController) }
        composable(PLAYER_ROUTE) { PlayerPage(navController) }
        composable(CONNECT_TO_WIFI_ROUTE) { ConnectToWifiRoute(navController) }
        composable(GRANT_PERMISSIONS_ROUTE) { PermissionsScreen(navController) }
    }
}

/** The splash destination: the splash view model's state shown and handed on by SplashContent. */
@Composable
fun SplashScreen(navController: NavHostController) {
    val viewModel = hiltViewModel<SplashViewModel>()
    val state by viewModel.uiState.collectAsState()
    SplashContent(navController, state as SplashUIState)
}
