package com.belvonor

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.download.StandInServer
import app.factory.AppComponent
import app.manager.UncaughtHandler
import com.belvonor.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber
import java.io.File
import java.time.Duration

/**
 * The app starts as the manifest says (the real BelvoNorApp) and MainActivity shows its first
 * screen: the splash, handed on to sign-in ("welcome": its Start button) for a new box; the activity logs its
 * onCreate; the app installs its crash handler.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.server
        }
    }

    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private lateinit var log: AppLogCapture

    @Before
    fun setUp() {
        log = AppLogCapture.plant()
    }

    @After
    fun tearDown() {
        Timber.uproot(log)
        // The app's handler ends the process on an uncaught exception; the tests' JVM goes on.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun appStartsWithItsComponentAndCrashHandler() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BelvoNorApp)
        app as BelvoNorApp
        val component = app.generatedComponent() as AppComponent
        assertSame(component.appManagerProvider.get(), app.getAppManager())
        // The same singleton each time, from the same component.
        assertSame(component.eventManagerImplProvider.get(), component.eventManagerImplProvider.get())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is UncaughtHandler)
        assertSame(app.getAppManager(), (handler as UncaughtHandler).handler)
        // The boot's id, which the crash counter keys on across relaunches.
        assertEquals(File("/proc/sys/kernel/random/boot_id").readText().trim(), component.appStateProviderProvider.get().sessionId)
    }

    @Test
    fun mainActivityShowsTheSplashThenSignIn() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.belvonor.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertTrue(log.contains("MainActivity onCreate"))
        assertTrue(log.contains("onResume"))
        assertTrue(texts(activity).contains("Player"))
        // The splash hands on after its 2 s (the migration done): a new box goes to "welcome".
        val end = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertFalse(texts(activity).contains("Player"))
        assertTrue(texts(activity).contains("Start"))
    }
}

/** The texts the activity's compose content shows. */
internal fun texts(activity: MainActivity): List<String> {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    val found = ArrayList<String>()
    fun visit(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { found.add(it.text) }
        node.children.forEach { visit(it) }
    }
    visit(root.semanticsOwner.unmergedRootSemanticsNode)
    return found
}
