/*
 * Drives the Wi-Fi view model through its events and checks its state flow, and checks the root
 * commands it leaves in the box's su.log. scan() sends a refresh and waits for loading to end, and
 * the other tests start from its list. logged() cuts su.log down to this test's lines by dropping
 * the count taken in `before` when the instance is built. Two tests also compose
 * ConnectToWifiContent in a Robolectric activity, click its labels and save a PNG of the screen
 * through screenshot().
 */
package ui.wifi

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import app.manager.AppGraph
import app.player.ConnectClick
import app.player.ConnectToWifiViewModel
import app.player.DismissError
import app.player.PasswordBackClick
import app.player.RefreshWifiList
import app.player.SelectWifiNetwork
import app.player.WifiStep
import app.player3.ComposeProbe
import appmodel.ConnectResult
import appmodel.WifiNetwork
import com.belvonor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The connect-to-Wi-Fi view model as the program builds it, on the box's stand-in (stubs/bin/su,
 * stubs/box/wpa_cli): the scan, an open network connected at once, a secured one through its password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectToWifiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppGraph(app)
    private val viewModel = ConnectToWifiViewModel(graph.systemManager, graph.eventManager)
    private val suLog = File(System.getenv("BELVONOR_BOX_DIR"), "su.log")

    @After
    fun close() = graph.close()

    /**
     * Reads the flow's current value on each call, so every assertion sees the state after the
     * most recent event.
     */
    private fun state() = viewModel.stateFlow.value

    /**
     * Counted when the instance is built, before any event: with 12 lines already logged, logged()
     * drops those 12.
     */
    private val before = if (suLog.exists()) suLog.readLines().size else 0

    /** The root commands of this test (the box's log is kept across tests). */
    private fun logged() = if (suLog.exists()) suLog.readLines().drop(before) else emptyList()

    /**
     * The refresh must set wifiListLoading at once; the wait then runs until the scan clears it.
     */
    private fun scan(): List<WifiNetwork> {
        viewModel.onEvent(RefreshWifiList.INSTANCE)
        assertTrue(state().wifiListLoading)
        ComposeProbe.waitFor("the scan") { !state().wifiListLoading }
        @Suppress("UNCHECKED_CAST")
        return state().wifiList as List<WifiNetwork>
    }

    @Test
    fun theScanListsTheBoxsNetworks() {
        val networks = scan()
        // The order and encryptions are those the box's wpa_cli results give.
        assertEquals(listOf("OfficeNet", "GuestOpen"), networks.map { it.ssid })
        assertEquals(listOf("wpa2", "open"), networks.map { it.encryption })
        assertTrue(logged().containsAll(listOf("wpa_cli scan", "wpa_cli scan_results")))
    }

    @Test
    fun anOpenNetworkConnectsAtOnce() {
        // An open network keeps the step at SELECT_WIFI and connects with no further event, so the
        // test only waits for a result.
        val open = scan().single { it.ssid == "GuestOpen" }
        viewModel.onEvent(SelectWifiNetwork(open))
        assertEquals(WifiStep.SELECT_WIFI, state().step)
        assertEquals(open, state().selectedWifiNetwork)
        ComposeProbe.waitFor("the connection") { state().wifiConnectionResult != null }
        assertEquals(ConnectResult.SUCCESS, state().wifiConnectionResult)
        assertFalse(state().connectToWifiLoading)
        // The log is the failure message, and the command has to end with the encryption "open".
        assertTrue(logged().toString(), logged().any { "cmd wifi connect-network" in it && "GuestOpen" in it && it.endsWith("open") })
        // Dismissing clears the result back to null.
        viewModel.onEvent(DismissError.INSTANCE)
        assertNull(state().wifiConnectionResult)
    }

    @Test
    fun aSecuredNetworkAsksForItsPasswordThenConnects() {
        val secured = scan().single { it.ssid == "OfficeNet" }
        viewModel.onEvent(SelectWifiNetwork(secured))
        assertEquals(WifiStep.ENTER_PASSWORD, state().step)
        assertEquals(secured, state().selectedWifiNetwork)
        // Selecting a secured network only asks for the password and runs no connect command yet.
        assertFalse(logged().any { "connect-network" in it })

        // Back returns to the list; selecting it again asks again.
        viewModel.onEvent(PasswordBackClick.INSTANCE)
        assertEquals(WifiStep.SELECT_WIFI, state().step)
        // Back also clears the selection.
        assertNull(state().selectedWifiNetwork)
        viewModel.onEvent(SelectWifiNetwork(secured))
        assertEquals(WifiStep.ENTER_PASSWORD, state().step)

        // The screen as it asks (the password field is the view model's TextFieldState).
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ConnectToWifiContent(viewModel) {} }
        // One frame lets the composition run before the texts are read.
        ComposeProbe.frame()
        assertTrue(ComposeProbe.texts(activity).containsAll(listOf("OfficeNet", app.getString(R.string.connect_to_wifi_connect))))
        screenshot(activity, "target/screens/connect-to-wifi-password.png")

        viewModel.taskQueue.setTextAndPlaceCursorAtEnd("s3cret pass")
        // Sends the snapshot write to observers so the view model's password can follow it; the
        // wait below checks that it did.
        Snapshot.sendApplyNotifications()
        ComposeProbe.waitFor("the password in the state") { state().password == "s3cret pass" }
        ComposeProbe.click(activity, app.getString(R.string.connect_to_wifi_connect))
        ComposeProbe.waitFor("the connection") { state().wifiConnectionResult != null }
        assertEquals(ConnectResult.SUCCESS, state().wifiConnectionResult)
        // The connect command carries the SSID, the encryption and the password as typed.
        assertTrue(logged().toString(), logged().any { "cmd wifi connect-network" in it && "OfficeNet" in it && "wpa2" in it && "s3cret pass" in it })
        assertEquals(ConnectClick.INSTANCE.toString(), "ConnectClick")
    }

    @Test
    fun theListScreenShowsTheNetworks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Counts the screen's continue callback, which Skip must call exactly once.
        var continued = 0
        activity.setContent { ConnectToWifiContent(viewModel) { continued++ } }
        // Sends no RefreshWifiList itself, and waits for the list that appears once the screen is
        // composed.
        ComposeProbe.waitFor("the list") { !state().wifiListLoading && state().wifiList.isNotEmpty() }
        repeat(5) { ComposeProbe.frame() }
        // The rows (a lazy list) are seen in the screenshot; the buttons in the semantics.
        assertTrue(ComposeProbe.texts(activity).containsAll(listOf(app.getString(R.string.connect_to_wifi_refresh), app.getString(R.string.connect_to_wifi_skip))))
        screenshot(activity, "target/screens/connect-to-wifi.png")
        ComposeProbe.click(activity, app.getString(R.string.connect_to_wifi_skip))
        assertEquals(1, continued)
    }

    private fun screenshot(activity: ComponentActivity, path: String) {
        ComposeProbe.frame()
        // Draws the decor view at its laid-out size into an ARGB_8888 bitmap; the test's NATIVE
        // graphics mode is what draws it.
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The paths always name a folder, so parentFile is non-null; mkdirs creates target/screens
        // when it does not exist.
        File(path).parentFile!!.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
