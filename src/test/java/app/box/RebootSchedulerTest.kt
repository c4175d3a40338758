package app.box

import android.app.Application
import android.os.Looper
import app.download.StandInServer
import app.manager.AppGraph
import app.manager.rebootScheduler
import appmodel.Settings2
import com.belvonor.openapi.model.PlayerDayPeriod
import com.belvonor.openapi.model.PlayerSettings
import com.belvonor.openapi.model.PlayerSettingsAppSettings
import com.belvonor.openapi.model.PlayerSettingsAppSettingsReboot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/**
 * The reboot scheduler checks once a minute: a reboot inside the settings' period of the day (UTC
 * here), none outside it. Its minute is the app's clock (run on the main looper).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RebootSchedulerTest {
    private val graph = AppGraph(RuntimeEnvironment.getApplication())
    private val suLog = File(System.getenv("BELVONOR_BOX_DIR"), "su.log")
    private val suStart = if (suLog.exists()) suLog.readLines().size else 0

    @After
    fun close() = graph.close()

    private fun reboots() = if (suLog.exists()) suLog.readLines().drop(suStart).count { it == "reboot" } else 0

    /** Settings with a reboot period from [from] to [to] seconds of the day (UTC). */
    private fun settings(from: Int, to: Int) {
        val reboot = PlayerSettingsAppSettingsReboot(active = true, period = PlayerDayPeriod(secGte = from, secLt = to))
        graph.playerRepository.playerSettingsState.value =
            Settings2(PlayerSettings(timezone = "UTC", appSettings = PlayerSettingsAppSettings(reboot = reboot)), "{}", false)
    }

    /** The second of the day (UTC) now. */
    private fun now(): Int {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND)
    }

    /** The app's clock on by [seconds]; wall time for the reboot job's random delay. */
    private fun idle(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Thread.sleep(3500)
    }

    @Test
    fun rebootsInsideThePeriodOnly() {
        StandInServer.server
        // An hour ahead: the checks find the time of day outside the period.
        settings(now() + 3600, now() + 3601)
        graph.appManager.startupJob.value = CoroutineScope(Dispatchers.Main).launch { rebootScheduler(graph.appManager) }
        idle(61)
        assertEquals(0, reboots())
        // The next check (a minute on) finds it inside: the reboot within the period's length.
        settings(now() - 1, now() + 2)
        idle(60)
        assertEquals(1, reboots())
    }
}
