package app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import app.download.StandInServer
import com.belvonor.ui.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber
import java.io.File
import java.time.Duration
import roomdb.rows

/**
 * The start (README: The start): runs the program in its host, Robolectric. The stand-in of the
 * player's server runs and the app's base URL points at it; the real BelvoNorApp (from the
 * manifest) and MainActivity are built with native graphics; the main looper runs for
 * -Dstart.seconds (default 20) in steps, with wall time between them for the app's IO threads.
 * Then what the screen shows goes to target/screen.png, and the events the app logged (its log:
 * each event's category, message and fields) and the rows of its event table are printed.
 *
 *     mvn -q test -Dtest=StartProgram -Dstart.seconds=20
 *
 * Not a test of the suite: surefire runs only classes named *Test by default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    companion object {
        /** The host's log: what the app logs through Timber, as logcat would show it. */
        val logged = java.util.Collections.synchronizedList(ArrayList<String>())

        @JvmStatic
        @BeforeClass
        fun host() {
            StandInServer.server
            Timber.plant(object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    logged.add(message + (t?.let { " ($it)" } ?: ""))
                }
            })
        }
    }

    @Test
    fun start() {
        val seconds = System.getProperty("start.seconds", "20").toLong()
        println("start: server ${StandInServer.server.url()}, running ${seconds}s")
        // The host's part at process start that Robolectric leaves out: the providers the manifest
        // declares (androidx.startup's, which sets up ProcessLifecycleOwner).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.belvonor.androidx-startup")
        // The box's storage (90 % free), which the creative cache checks before each download.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100_000, 90_000, 90_000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val steps = seconds * 10
        for (step in 0 until steps) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val screen = File("target/screen.png")
        screen.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen ${decor.width}x${decor.height} -> ${screen.absolutePath}")
        println("start: events the app logged (${logged.size}):")
        synchronized(logged) { logged.forEach { println("  $it") } }
        val component = (activity.application as com.belvonor.BelvoNorApp).generatedComponent() as app.factory.AppComponent
        val rows = component.appDatabaseProvider.get().rows("SELECT type, body FROM event")
        println("start: event table (${rows.size} rows):")
        rows.forEach { println("  ${it[0]} ${it[1]}") }
    }
}
