package com.belvonor

import android.os.Looper
import android.view.KeyEvent
import androidx.startup.InitializationProvider
import api.AuthenticateRequest
import app.download.StandInServer
import app.factory.AppComponent
import com.belvonor.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration

/**
 * A signed-in box from the start: the splash hands on to the player page, where MENU opens the
 * system info overlay with the players' states.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.server
        }
    }

    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val log = AppLogCapture.plant()

    @After
    fun tearDown() {
        Timber.uproot(log)
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun theSplashOpensThePlayerPageWhereMenuOpensTheSystemInfo() {
        val token = StandInServer.addToken("signed-in-start-test")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.belvonor.androidx-startup")
        val component = (RuntimeEnvironment.getApplication() as BelvoNorApp).generatedComponent() as AppComponent
        runBlocking { component.playerManagerProvider.get().authenticate(AuthenticateRequest(token)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run(4000)
        assertFalse(texts(activity).contains("Start"))
        assertFalse(texts(activity).contains("Close"))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU))
        run(500)
        assertTrue(texts(activity).containsAll(listOf("Close", "fg_player", "Auth Token", token)))
        assertTrue(log.contains("system info showed with key down"))
    }

    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
