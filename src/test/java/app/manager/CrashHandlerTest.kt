package app.manager

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import app.dns.JsonHolder
import app.storage.FileKey
import com.belvonor.model.UncaughtExceptionHandlerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.Permission

/**
 * The crash handler as the program installs it, on a thread that throws. It ends the process
 * (sleep 3 s, System.exit(2)) and has no part without that, so the test runs it on its own thread
 * and lets a security manager refuse the exit: the handler's own catch takes that refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = AppGraph(context)

    @After
    fun close() = graph.close()

    /** Allows everything but the exit. */
    private class NoExit : SecurityManager() {
        @Volatile
        var exitStatus: Int? = null

        override fun checkPermission(perm: Permission) {}

        override fun checkPermission(perm: Permission, context: Any?) {}

        override fun checkExit(status: Int) {
            exitStatus = status
            throw SecurityException("exit refused in the test")
        }
    }

    private fun crashOnAThread() {
        val thread = Thread { throw IllegalStateException("boom") }
        thread.uncaughtExceptionHandler = UncaughtHandler(graph.appManager)
        thread.start()
        thread.join(20_000)
    }

    @Test
    fun anUncaughtExceptionIsCountedAndTheRelaunchIsScheduled() {
        graph.appStateProvider.sessionId = "boot-1"
        val noExit = NoExit()
        val previous = System.getSecurityManager()
        @Suppress("DEPRECATION")
        System.setSecurityManager(noExit)
        try {
            crashOnAThread()
            crashOnAThread()
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(previous)
        }
        assertEquals(2, noExit.exitStatus)

        val state = JsonHolder.format.adapter(UncaughtExceptionHandlerState::class.java)
            .fromJson(graph.fileStore.read(FileKey.UncaughtExceptionHandlerState))!!
        assertEquals("boot-1", state.lastBootID)
        // Two crashes in the same minute of the same session.
        assertEquals(2, state.lastCounter)

        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals("com.belvonor.ui.MainActivity", intent.component!!.className)
        assertTrue(alarm.triggerAtTime > 0)
    }
}
