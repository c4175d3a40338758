package com.belvonor.receiver

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.download.StandInServer
import com.belvonor.AppLogCapture
import com.belvonor.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * The manifest's receivers, reached by broadcasts sent to the app: boot completed and package
 * replaced log and start MainActivity; network changed only logs.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.server
        }
    }

    /**
     * Read when the test object is built, before the app under test can swap it, so tearDown
     * restores the JVM's own handler.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private lateinit var log: AppLogCapture

    @Before
    fun setUp() {
        log = AppLogCapture.plant()
    }

    @After
    fun tearDown() {
        Timber.uproot(log)
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /**
     * Sends an implicit broadcast and idles the main looper so receiver code runs. It returns the
     * next activity started on the shadow application, or null if none was started.
     */
    private fun send(action: String): Intent? {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun bootCompletedStartsMainActivity() {
        val started = send(Intent.ACTION_BOOT_COMPLETED)
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        // A start from a receiver's context has no activity task of its own, so the intent must
        // carry the new-task flag.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(log.contains("BootCompletedReceiver received android.intent.action.BOOT_COMPLETED"))
    }

    @Test
    fun packageReplacedStartsMainActivity() {
        val started = send(Intent.ACTION_MY_PACKAGE_REPLACED)
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertTrue(log.contains("PackageReplacedReceiver received android.intent.action.MY_PACKAGE_REPLACED"))
    }

    @Test
    @Suppress("DEPRECATION")
    fun networkChangedOnlyLogs() {
        val started = send(ConnectivityManager.CONNECTIVITY_ACTION)
        // Null: the connectivity broadcast started no activity.
        assertNull(started)
        assertTrue(log.contains("NetworkChangedReceiver received android.net.conn.CONNECTIVITY_CHANGE"))
    }
}
