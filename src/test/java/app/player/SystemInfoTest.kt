/*
 * Drives the system information overlay of a page through a real AppGraph. Helpers sign in, sync
 * and set a Wi-Fi SSID, build the view model, and host it in a Compose NavHost inside a
 * Robolectric activity. Tests then find and click semantics nodes, send key and touch events and
 * advance the main looper. The tests check the overlay's entries, its tap and key openers, D-pad
 * scrolling, the Flush confirmation that signs out and goes to welcome, and Exit, whose delayed
 * process exit is caught by a security manager. The opened list collects every event the host
 * reports, in order.
 */
package app.player

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.SystemInfoHost
import app.data.SyncStatus
import app.manager.AppGraph
import app.manager.reportImpressions
import app.player2.EightTapGesture
import app.player2.SystemInfoShowedViaKey
import app.player2.TapEvent
import app.storage.FileKey
import events.PlayerUiEvent
import api.AuthenticateRequest
import com.belvonor.model.PlayerAuth
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.security.Permission
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import ui.theme.Theme

/**
 * The system info overlay over a page, on the app's singletons as the program joins them, signed in
 * and synced against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SystemInfoTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = AppGraph(context)
    /**
     * Filled by the host's callback each time the overlay opens, so tests can check which opener
     * fired and that it fired only once.
     */
    private val opened = mutableListOf<PlayerUiEvent>()
    /**
     * Assigned inside the composition by showPage; reading it before showPage has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavHostController

    @After
    fun close() = graph.close()

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signed in with the server's demo token and synced once, as the sign-in and sync jobs do. */
    private fun signedInAndSynced() {
        // Set by hand so that the App Version entry has a known value to compare.
        graph.appStateProvider.appVersion = "1.4.2"
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Gives the Wi-Fi manager a connection with a known SSID; info() waits until this entry
        // appears.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Lobby-WiFi") })
        runBlocking {
            graph.playerManager.authenticate(AuthenticateRequest("demo-player-token"))
            // The tests that follow expect campaign, ad and last-sync data once this returns, so
            // it must finish before the view model is built.
            reportImpressions(graph.playerManager, 0)
        }
    }

    private fun viewModel() = SystemInfoViewModel(graph.appStateProvider, graph.playerRepository, graph.systemManager,
        graph.appManager, graph.eventManager)

    /** The view model's groups once both its jobs (flows, Wi-Fi on IO) have given them. */
    @Suppress("UNCHECKED_CAST")
    private fun info(vm: SystemInfoViewModel): Map<String, String> {
        // Polls for up to 10 s of real time and idles the main looper each round, because the
        // Wi-Fi entry comes from an IO thread that the looper does not run.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            // The UI state holds its info as an untyped list of groups of label and value pairs,
            // hence the unchecked cast.
            val groups = (vm.infoFlow.value as SystemInformationUIState).info as List<List<Pair<String, String>>>
            val entries = groups.flatten().toMap()
            // Until Wi-Fi has been read, the SSID is missing or shows "...", so any other value
            // means both jobs have delivered. toMap keeps the last value when two groups share a
            // label.
            if (entries["SSID"] != null && entries["SSID"] != "...") return entries
            assertTrue("no system info", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** A page with the overlay's host, in a NavHost with "player" (the page) and "welcome". */
    private fun showPage(vm: SystemInfoViewModel): ComponentActivity {
        // setup() takes the activity through create, start and resume, so setContent composes at
        // once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Theme {
                navController = rememberNavController()
                NavHost(navController, startDestination = "player") {
                    composable("player") {
                        // The host gets the nav controller, the open callback, one title and value
                        // pair for the overlay, and the view model; its content is the page text
                        // that tests look for after closing.
                        SystemInfoHost(navController, { opened += it }, listOf("Player" to "page"), vm) { Text("the page") }
                    }
                    composable("welcome") { Text("sign in") }
                }
            }
        }
        idle()
        return activity
    }

    private fun rootsOf(activity: ComponentActivity): List<ViewRootForTest> {
        // Starts with the activity's decor view and adds the latest dialog's decor view when it is
        // showing, because a dialog draws in its own window.
        val views = mutableListOf(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { views += it.window!!.decorView }
        val roots = mutableListOf<ViewRootForTest>()
        // A depth-first walk that collects every Compose root, since the activity and the dialog
        // each hold their own semantics tree.
        fun walk(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        views.forEach(::walk)
        return roots
    }

    /**
     * With dialogOnly, roots inside the activity's window are dropped, so a label that is on both
     * the overlay and the dialog resolves to the dialog's button. Merged semantics puts a button's
     * text and its click action on one node.
     */
    private fun nodes(activity: ComponentActivity, dialogOnly: Boolean = false): List<SemanticsNode> =
        rootsOf(activity).filter { !dialogOnly || it.view.rootView != activity.window.decorView }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun texts(activity: ComponentActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(activity: ComponentActivity, label: String, dialogOnly: Boolean = false) {
        // Picks the first node that shows the label and also has a click action; first() throws
        // NoSuchElementException if nothing matches.
        val node = nodes(activity, dialogOnly).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Calls the click action directly rather than sending touches, then idles so that
        // recomposition and navigation run.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * The overlay counts as shown while its title text is in any of the semantics trees.
     */
    private fun overlayShown(activity: ComponentActivity) = "System information" in texts(activity)

    private fun key(activity: ComponentActivity, code: Int) {
        // Both down and up are sent, so a handler that acts on either one sees the key.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle()
    }

    private fun tap(activity: ComponentActivity, fx: Float, fy: Float) {
        // Taps go to the first Compose root found, the activity's content. fx and fy are fractions
        // of its size, so (0.9, 0.1) is near the top-right corner.
        val view = rootsOf(activity).first().view
        val x = view.width * fx
        val y = view.height * fy
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // A 20 ms press, then 400 ms of looper time after the up, so that delayed tap handling
        // runs before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun theOverlayShowsTheRunningAppsData() {
        signedInAndSynced()
        val entries = info(viewModel())
        val auth = graph.playerRepository.getAuth()
        // The ad unit, time zone and campaign count are the values the server returns for the demo
        // token during signedInAndSynced.
        assertEquals("unit-lobby-1", entries["Ad Unit ID"])
        assertEquals("1.4.2", entries["App Version"])
        assertEquals("demo-player-token", entries["Auth Token"])
        assertEquals(auth.deviceToken, entries["Device Token"])
        assertTrue(auth.deviceToken.isNotEmpty())
        assertEquals("Lobby-WiFi", entries["SSID"])
        // A dash marks an entry with no value, here the PSK and, after a successful sync, Last
        // Sync Error.
        assertEquals("-", entries["PSK"])
        assertEquals(graph.playerRepository.ads.value.size.toString(), entries["Ads Count"])
        assertEquals("1", entries["Campaigns Count"])
        assertEquals("Europe/Oslo", entries["Settings TZ"])
        assertEquals(TimeZone.getTimeZone("Europe/Oslo").getDisplayName(Locale.US), entries["Timezone"])
        assertEquals("Yes", entries["Online mode"])
        val status: SyncStatus = graph.playerRepository.syncStatus.value
        assertNotNull(status.lastSyncTime)
        // These labels end in a space and must match the overlay's labels exactly; the time must
        // have the form yyyy-MM-dd HH:mm:ss.
        assertTrue(entries["Last Sync Time "]!!.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals("-", entries["Last Sync Error"])
        assertEquals(status.lastSyncDuration.toString(), entries["Last Sync Duration (ms) "])
    }

    @Test
    fun eightTapsInTheRightCornersOpenItAndSevenDoNot() {
        signedInAndSynced()
        val activity = showPage(viewModel())
        // Seven taps: three top-left, three top-right and one bottom-right, which is one short of
        // the gesture.
        val corners = listOf(0.1f to 0.1f, 0.1f to 0.1f, 0.1f to 0.1f, 0.9f to 0.1f, 0.9f to 0.1f, 0.9f to 0.1f, 0.9f to 0.9f)
        corners.forEach { (x, y) -> tap(activity, x, y) }
        assertFalse(overlayShown(activity))
        // A tap in the wrong corner (bottom-left) does not count.
        tap(activity, 0.1f, 0.9f)
        assertFalse(overlayShown(activity))
        // The bottom-left tap did not reset the count, so this bottom-right tap is the eighth
        // matching one and opens the overlay.
        tap(activity, 0.9f, 0.9f)
        assertTrue(overlayShown(activity))
        // The whole sequence reports one tap event and nothing else.
        assertEquals(listOf<PlayerUiEvent>(TapEvent.INSTANCE), opened)
    }

    @Test
    fun aPauseOfMoreThanFourSecondsStartsTheTapsOver() {
        val gesture = EightTapGesture()
        // The gesture is used on its own in a 100 by 100 area, so (10, 10) is the top-left corner
        // and (90, 10) the top-right.
        repeat(3) { assertFalse(gesture.onTap(10f, 10f, 100, 100)) }
        // As if the last matched tap were 5 s ago.
        gesture.lastTapMillis -= 5000
        assertFalse(gesture.onTap(90f, 10f, 100, 100))
        // After the pause the top-right tap does not count, and the count is left at 0.
        assertEquals(0, gesture.count)
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    fun menuOpensItAndCloseShutsIt() {
        signedInAndSynced()
        val activity = showPage(viewModel())
        assertFalse(overlayShown(activity))
        key(activity, KeyEvent.KEYCODE_MENU)
        assertTrue(overlayShown(activity))
        // The open event names the key that opened the overlay.
        assertEquals(listOf<PlayerUiEvent>(SystemInfoShowedViaKey("MENU")), opened)
        assertTrue("unit-lobby-1" in texts(activity))
        // The page stays composed under the overlay: its title and value pair is in the semantics
        // tree as well.
        assertTrue("page" in texts(activity))
        // Rendered while the overlay is open, so the image holds the panel over the page.
        render(activity, "system-info.png")
        click(activity, "Close")
        assertFalse(overlayShown(activity))
        assertTrue("the page" in texts(activity))
        // ALT_RIGHT opens it too.
        key(activity, KeyEvent.KEYCODE_ALT_RIGHT)
        assertTrue(overlayShown(activity))
        // last() is used because MENU's event is still first in the list.
        assertEquals(SystemInfoShowedViaKey("ALT_RIGHT"), opened.last())
    }

    private fun scrolled(activity: ComponentActivity): Float =
        nodes(activity).firstNotNullOf { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) }.value()

    @Test
    fun theDpadScrollsTheList() {
        signedInAndSynced()
        val activity = showPage(viewModel())
        key(activity, KeyEvent.KEYCODE_MENU)
        assertEquals(0f, scrolled(activity))
        repeat(3) { key(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        // A second of looper time lets the scroll animation finish before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val down = scrolled(activity)
        assertTrue("not scrolled: $down", down > 0f)
        key(activity, KeyEvent.KEYCODE_DPAD_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(scrolled(activity) < down)
    }

    @Test
    fun flushAsksAndOnConfirmSignsOutAndGoesToWelcome() {
        signedInAndSynced()
        assertTrue(graph.playerRepository.isLoggedIn())
        val activity = showPage(viewModel())
        key(activity, KeyEvent.KEYCODE_MENU)
        // The first Flush only opens the confirmation; the second click must go to the dialog's
        // button, or it would hit the overlay's button again.
        click(activity, "Flush")
        assertTrue("Flush the player?" in texts(activity))
        // Still signed in while it asks.
        assertTrue(graph.playerRepository.isLoggedIn())
        click(activity, "Flush", dialogOnly = true)
        idle()
        assertFalse(graph.playerRepository.isLoggedIn())
        // The saved auth file is parsed back to check that the token was cleared on disk too, not
        // only in memory.
        val saved = Moshi.Builder().build().adapter(PlayerAuth::class.java).fromJson(graph.fileStore.read(FileKey.PlayerAuth))!!
        assertEquals("", saved.authToken)
        // Signing out moves the NavHost to welcome, so its text takes the page's place.
        assertEquals("welcome", navController.currentDestination?.route)
        assertTrue("sign in" in texts(activity))
    }

    /** Allows everything but the exit, as CrashHandlerTest does. */
    private class NoExit : SecurityManager() {
        @Volatile
        var exitStatus: Int? = null

        /**
         * Every permission check passes, so while this manager is installed it blocks nothing but
         * the exit.
         */
        override fun checkPermission(perm: Permission) {}

        override fun checkPermission(perm: Permission, context: Any?) {}

        /**
         * Records the status, then throws, so System.exit returns to its caller instead of ending
         * the JVM.
         */
        override fun checkExit(status: Int) {
            exitStatus = status
            throw SecurityException("exit refused in the test")
        }
    }

    @Test
    fun exitLetsKioskModeGoAndEndsTheProcessThreeSecondsLater() {
        signedInAndSynced()
        // With the system manager enabled, Exit sends its root commands; the check at the end
        // looks for one of them in su.log.
        graph.systemManager.enabled = true
        val activity = showPage(viewModel())
        key(activity, KeyEvent.KEYCODE_MENU)
        click(activity, "Exit")
        assertTrue(graph.appManager.isKioskLocked)
        assertTrue(graph.appManager.isDefaultAudioSet)
        assertEquals(false, graph.appManager.lastFullscreenFlag)
        val noExit = NoExit()
        val previous = System.getSecurityManager()
        @Suppress("DEPRECATION")
        System.setSecurityManager(noExit)
        try {
            // At 2.9 s no exit has been tried; the next 200 ms pass the 3 s mark, and the exit
            // runs and throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
            assertNull(noExit.exitStatus)
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            } catch (e: SecurityException) {
                // ExitTask's exit, refused.
            }
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(previous)
        }
        assertEquals(0, noExit.exitStatus)
        // The kiosk job let go of kiosk mode through the box's root shell.
        val suLog = File(System.getenv("BELVONOR_BOX_DIR"), "su.log")
        val deadline = System.currentTimeMillis() + 10_000
        // The root command runs off the main thread, so su.log is polled in real time for up to 10
        // s.
        while (!(suLog.exists() && suLog.readLines().contains("settings put global policy_control null"))) {
            assertTrue("kiosk mode not let go", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** The overlay drawn into a bitmap, kept as target/<name>. */
    private fun render(activity: ComponentActivity, name: String) {
        val view = activity.window.decorView
        // Drawn at the decor view's size; a view that has not been laid out has width 0, and then
        // createBitmap throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // use closes the stream even if compress throws.
        File("target", name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Not all one colour: the panel and its text were drawn.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // More than 10 distinct pixel values rules out a blank or single-colour frame.
        assertTrue(pixels.toSet().size > 10)
    }
}
