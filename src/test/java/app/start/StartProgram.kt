package app.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import app.download.StandInServer
import app.player3.ComposeProbe
import com.belvonor.R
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
 * each event's category, message and fields), the rows of its event table and the tracking requests
 * the server received are printed. With -Dstart.token=TOKEN the start plays the user's part once the
 * sign-in screen shows: TOKEN into the token field (its semantics' set-text action, as a keyboard or
 * autofill would) and a click on Start.
 *
 *     mvn -q test -Dtest=StartProgram -Dstart.seconds=20 [-Dstart.token=demo-player-token]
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
        val token: String? = System.getProperty("start.token")
        println("start: server ${StandInServer.server.url()}, running ${seconds}s")
        // The host's part at process start that Robolectric leaves out: the providers the manifest
        // declares (androidx.startup's, which sets up ProcessLifecycleOwner).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.belvonor.androidx-startup")
        // The box's storage (90 % free), which the creative cache checks before each download.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100_000, 90_000, 90_000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val steps = seconds * 10
        var signedIn = token == null
        var textsAtStart: List<String>? = null
        for (step in 0 until steps) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            if (!signedIn) {
                textsAtStart = signIn(activity, token!!)
                signedIn = textsAtStart != null
            } else if (textsAtStart != null && answered(activity, textsAtStart)) {
                // The sign-in's answer (an error shows for a few seconds only): its own shot.
                println("start: the sign-in answered, the screen shows ${ComposeProbe.texts(activity)}")
                shot(activity, "target/sign-in.png")
                textsAtStart = null
            }
        }
        shot(activity, "target/screen.png")
        println("start: events the app logged (${logged.size}):")
        synchronized(logged) { logged.forEach { println("  $it") } }
        val component = (activity.application as com.belvonor.BelvoNorApp).generatedComponent() as app.factory.AppComponent
        val rows = component.appDatabaseProvider.get().rows("SELECT type, body FROM event")
        println("start: event table (${rows.size} rows):")
        rows.forEach { println("  ${it[0]} ${it[1]}") }
        val tracked = StandInServer.server.tracked()
        println("start: tracking requests the server received (${tracked.size}):")
        tracked.forEach { println("  $it") }
    }

    /** Writes what the screen shows (the decor view drawn) to [path]. */
    private fun shot(activity: Activity, path: String) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val screen = File(path)
        screen.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen ${decor.width}x${decor.height} -> ${screen.absolutePath}")
    }

    /**
     * The user's part, once the sign-in screen shows: [token] into the token field, then Start.
     * Gives the texts the screen showed at the click, or null while the sign-in screen isn't shown.
     */
    private fun signIn(activity: Activity, token: String): List<String>? {
        val start = activity.getString(R.string.auth_start)
        val nodes = ComposeProbe.nodes(activity)
        val field = tokenField(nodes)
        if (field == null || nodes.none { start in ComposeProbe.textsOf(it) }) return null
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(token))
        ComposeProbe.frame()
        println("start: the user enters token $token and clicks $start")
        val texts = ComposeProbe.texts(activity)
        ComposeProbe.click(activity, start)
        return texts
    }

    /** Whether the sign-in has answered: the token field is gone (signed in), or a new text shows (its error). */
    private fun answered(activity: Activity, textsAtStart: List<String>): Boolean {
        val nodes = ComposeProbe.nodes(activity)
        return tokenField(nodes) == null || nodes.flatMap { ComposeProbe.textsOf(it) }.any { it !in textsAtStart }
    }

    /** The token field among [nodes]: the node that takes text. */
    private fun tokenField(nodes: List<SemanticsNode>) = nodes.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
}
