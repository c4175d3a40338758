/*
 * Composes AuthContent inside a two-route NavHost on a Robolectric activity, wired to a
 * PlayerViewModel built from a fresh AppGraph. Tests drive it either through the view model's
 * onEvent or by clicking on-screen text via ComposeProbe. Results are read from the view model's
 * state, the SnackbarHostState passed to the screen and the NavHostController captured during
 * composition. The work runs off the main thread, so checks poll with ComposeProbe.waitFor, which
 * advances the main looper between real-time sleeps.
 */
package app.player3

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.download.StandInServer
import app.manager.AppGraph
import app.player.AuthClick
import app.player.PlayerViewModel
import com.belvonor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The sign-in screen (AuthContent, as AuthScreen shows it) on the auth view model as the program
 * builds it, against the stand-in server: the QR code, a known token, an empty and a wrong one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppGraph(app)
    private val viewModel = PlayerViewModel(graph.playerManager, graph.playerRepository, graph.eventManager, graph.systemManager)
    private val snackbar = SnackbarHostState()
    /**
     * This is assigned from inside the composition, so reading it before the content has composed
     * throws.
     */
    private lateinit var navController: NavHostController
    /**
     * The activity is taken through setup() before setContent, so the content goes onto an
     * activity that has already been resumed.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get().apply {
        setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = AUTH_ROUTE) {
                composable(AUTH_ROUTE) { AuthContent(navController, viewModel, snackbar) }
                composable(PLAYER_ROUTE) { Text("the player") }
            }
        }
    }

    /**
     * The page goes as the app's would: its composition ends (the snackbar's wait on a timer thread with
     * it) and what that posts to the main looper runs. Else the timer, or a draw, may post to Compose's one
     * AndroidUiDispatcher.Main after the test; Robolectric clears the looper, and the dispatcher, marked
     * as posted, never posts again for the later test classes of this sandbox (SystemInfoTest).
     */
    @After
    fun close() {
        controller.pause().stop().destroy()
        ComposeProbe.frame()
        graph.close()
    }

    /**
     * This is null until the screen shows a snackbar, and the error tests poll it as their sign
     * that the sign-in has answered.
     */
    private fun snackbarText() = snackbar.currentSnackbarData?.visuals?.message

    @Test
    fun theQrCodeComesFromTheServerAndIsShown() {
        // No event is sent here, so the test only waits, up to the 20 s default, for the state to
        // receive the bitmap.
        ComposeProbe.waitFor("the QR code") { viewModel.state.value.qrcodeBitmap != null }
        val bytes = File("stubs/server/data/files/qrcode.png").readBytes()
        val served = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val shown = viewModel.state.value.qrcodeBitmap!!
        assertEquals(served.width, shown.width)
        assertEquals(served.height, shown.height)
        assertFalse(viewModel.state.value.loadingQrCodeInfo)
        // One frame lets the composition pick up the new state before its texts are read.
        ComposeProbe.frame()
        assertTrue(ComposeProbe.texts(activity).contains(app.getString(R.string.auth_start)))
        screenshot("target/screens/sign-in.png")
    }

    @Test
    fun aKnownTokenSignsInAndOpensThePlayer() {
        val token = StandInServer.addToken("auth-screen-test-token")
        // onEvent is called directly, without the token field, and loading is already true when it
        // returns, before any answer from the server.
        viewModel.onEvent(AuthClick(token))
        assertTrue(viewModel.state.value.loading)
        ComposeProbe.waitFor("the player page") { navController.currentDestination?.route == PLAYER_ROUTE }
        assertTrue(viewModel.state.value.authorized)
        assertFalse(viewModel.state.value.loading)
        assertTrue(graph.playerRepository.isAuthorized())
        // Only the player route's text is left, so the sign-in screen is no longer composed.
        assertEquals(listOf("the player"), ComposeProbe.texts(activity))
    }

    @Test
    fun anEmptyTokenShowsTheSignInError() {
        // Start is clicked while the token field is untouched, so the sign-in goes ahead with an
        // empty token.
        ComposeProbe.click(activity, app.getString(R.string.auth_start))
        ComposeProbe.waitFor("the snackbar") { snackbarText() != null }
        assertEquals(app.getString(R.string.login_error_generic), snackbarText())
        assertFalse(viewModel.state.value.loading)
        assertFalse(viewModel.state.value.authorized)
        assertEquals(AUTH_ROUTE, navController.currentDestination?.route)
    }

    @Test
    fun aWrongTokenShowsTheSignInError() {
        viewModel.onEvent(AuthClick("no-such-token"))
        ComposeProbe.waitFor("the snackbar") { snackbarText() != null }
        assertEquals(app.getString(R.string.login_error_generic), snackbarText())
        // For a wrong token the state's snackbar message carries a throwable, and the `!!` fails
        // the test if no message was set.
        assertTrue(viewModel.state.value.snackbarMsg!!.throwable != null)
        assertFalse(viewModel.state.value.authorized)
        assertFalse(viewModel.state.value.loading)
        assertTrue(ComposeProbe.texts(activity).contains(app.getString(R.string.login_error_generic)))
        screenshot("target/screens/sign-in-error.png")
    }

    /**
     * Draws the window's decor view into an ARGB bitmap after one frame and writes it as PNG,
     * creating parent directories first; the native graphics mode is what gives it real pixels.
     */
    private fun screenshot(path: String) {
        ComposeProbe.frame()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(path).parentFile!!.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
