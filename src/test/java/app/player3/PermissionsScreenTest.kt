package app.player3

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.manager.AppGraph
import app.player.EventsViewModel
import com.belvonor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.io.FileOutputStream

/**
 * The grant-permissions screen on its view model (EventsViewModel) as the program builds it: the
 * special permissions listed, grant-all one after the other (alert, cancel, open settings, the state
 * on resume), a row, skip, and all granted going on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppGraph(app)
    private val log = ComposeProbe.logLines()
    private var continued = 0

    init {
        // Robolectric keeps these across tests: each starts with the two not granted.
        ShadowSettings.setCanDrawOverlays(false)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
    }

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get().apply {
        setContent { PermissionsContent(EventsViewModel(graph.eventManager), SCREEN_PERMISSIONS) { continued++ } }
    }

    @After
    fun close() = graph.close()

    /** Whether the view model logged message with these fields (as "key=value"). */
    private fun logged(message: String, vararg fields: String) = log.toList().any { line -> message in line && fields.all { it in line } }

    private fun texts() = ComposeProbe.texts(activity)

    private fun grantAll() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
    }

    @Test
    fun theSpecialPermissionsAreListedAndSkipGoesOn() {
        ComposeProbe.frame()
        val labels = listOf(R.string.permission_modify_system_settings, R.string.permission_display_over_other_apps,
            R.string.permission_install_unknown_apps).map { app.getString(it) }
        assertTrue(texts().toString(), texts().containsAll(labels + app.getString(R.string.permissions_grant)))
        screenshot("target/screens/grant-permissions.png")
        ComposeProbe.click(activity, app.getString(R.string.permissions_skip))
        assertEquals(1, continued)
        assertTrue(logged("Grant permissions - skip button clicked"))
    }

    @Test
    fun grantAllTakesThePermissionsOneAfterTheOther() {
        ComposeProbe.frame()
        // Under Robolectric the app may write settings already: the other two are asked for.
        ComposeProbe.click(activity, app.getString(R.string.permissions_grant))
        assertTrue(logged("Grant permissions - grant permissions button clicked", "android.permission.WRITE_SETTINGS=true",
            "android.permission.SYSTEM_ALERT_WINDOW=false", "android.permission.REQUEST_INSTALL_PACKAGES=false"))
        // The first one missing: its alert.
        ComposeProbe.waitFor("the first alert") { texts().contains(app.getString(R.string.permissions_settings_dialog_title)) }
        assertTrue(logged("Grant permissions - permission alert shown", "permission=android.permission.SYSTEM_ALERT_WINDOW"))
        assertTrue(texts().contains(app.getString(R.string.permissions_dialog_message, app.getString(R.string.permission_display_over_other_apps))))
        screenshot("target/screens/grant-permissions-alert.png")
        // Cancelled: on to the next, whose alert sends to its settings page.
        ComposeProbe.click(activity, app.getString(R.string.permissions_cancel))
        assertTrue(logged("permission alert cancelled", "permission=android.permission.SYSTEM_ALERT_WINDOW"))
        ComposeProbe.waitFor("the second alert") { logged("permission alert shown", "permission=android.permission.REQUEST_INSTALL_PACKAGES") }
        ComposeProbe.click(activity, app.getString(R.string.permissions_open_settings))
        assertTrue(logged("permission alert clicked open settings", "permission=android.permission.REQUEST_INSTALL_PACKAGES"))
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)
        // Granted there; back on the screen its state is reported; the rest is left as it was.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        controller.pause().resume()
        ComposeProbe.frame()
        assertTrue(logged("permission state on page resume", "permission=android.permission.REQUEST_INSTALL_PACKAGES", "granted=true"))
        assertEquals(0, continued)
        // Asked again, the one already alerted goes straight to its settings page.
        ComposeProbe.click(activity, app.getString(R.string.permissions_grant))
        ComposeProbe.frame()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        // Granted too: all are, and the screen goes on.
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        ComposeProbe.frame()
        assertTrue(logged("permission state on page resume", "permission=android.permission.SYSTEM_ALERT_WINDOW", "granted=true"))
        assertTrue(continued > 0)
    }

    @Test
    fun aRowOpensItsSettingsPage() {
        ComposeProbe.frame()
        ComposeProbe.click(activity, app.getString(R.string.permission_install_unknown_apps))
        assertTrue(logged("Grant permissions - permission clicked", "permission=android.permission.REQUEST_INSTALL_PACKAGES"))
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun allGrantedGoesOn() {
        ComposeProbe.frame()
        assertEquals(0, continued)
        grantAll()
        controller.pause().resume()
        ComposeProbe.frame()
        assertTrue(continued > 0)
    }

    private fun screenshot(path: String) {
        ComposeProbe.frame()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(path).parentFile!!.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
