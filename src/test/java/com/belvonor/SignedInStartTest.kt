package com.belvonor

import android.view.KeyEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * A signed-in box from the start: the splash hands on to the player page, where MENU opens the
 * system info overlay with the players' states.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest : SignedInStart() {
    private val log = AppLogCapture.plant()

    @After
    fun tearDown() {
        Timber.uproot(log)
    }

    @Test
    fun theSplashOpensThePlayerPageWhereMenuOpensTheSystemInfo() {
        val activity = start().get()
        run(4000)
        assertFalse(texts(activity).contains("Start"))
        assertFalse(texts(activity).contains("Close"))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU))
        run(500)
        assertTrue(texts(activity).containsAll(listOf("Close", "fg_player", "Auth Token", "demo-player-token")))
        assertTrue(log.contains("system info showed with key down"))
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
