/*
 * Runs root commands through the app graph's system, HDMI and app managers, then checks su.log,
 * the log that the box directory's su writes for each command it gets, and the files it leaves
 * under that directory. Each test builds its own AppGraph, and close() shuts it after the test.
 */
package app.manager

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/** Root commands reach the box's stand-in (stubs/bin/su, first on the tests' PATH) and no further. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootCommandTest {
    private val graph = AppGraph(RuntimeEnvironment.getApplication())
    private val box = File(System.getenv("BELVONOR_BOX_DIR"))
    private val suLog = File(box, "su.log")

    @After
    fun close() = graph.close()

    /**
     * Returns an empty list until the first root command creates the log, so a missing log fails
     * the contains checks instead of throwing.
     */
    private fun logged() = if (suLog.exists()) suLog.readLines() else emptyList()

    @Test
    fun aRootCommandGoesThroughTheStandInAndIsRecorded() {
        val (exitCode, output) = graph.systemManager.execRoot("settings put global policy_control null")
        assertEquals(0, exitCode)
        assertTrue(output.stderr.toString(), output.stderr.isEmpty())
        assertTrue(logged().contains("settings put global policy_control null"))
        // The command's value is read back from a file under settings/global in the box directory,
        // named after the setting, which su writes when it runs the settings command.
        assertEquals("null", File(box, "settings/global/policy_control").readText().trim())
    }

    @Test
    fun hdmiControlIsSwitchedOnThroughTheRootShellsInput() {
        // HdmiManager writes the command to su's standard input, as the box's shell takes it.
        graph.hdmiManager.updateGlobalSetting(true, "hdmi_control_enabled")
        // The exact command text must reach the log, so the boolean true must show up as 1 in the
        // command.
        assertTrue(logged().contains("settings put global hdmi_control_enabled 1"))
    }

    @Test
    fun theWifiScanReadsTheStandInsAnswers() {
        val networks = runBlocking { graph.systemManager.scanWifiNetworks() }
        assertTrue(logged().containsAll(listOf("wpa_cli scan", "wpa_cli scan_results")))
        assertTrue(networks.isNotEmpty())
    }

    @Test
    fun startFindsRootThroughTheStandInAndRunsItsSteps() {
        // Sets the build tags before start() runs, so the root check that start() makes sees them;
        // the echo 1 probe in the log shows root was tried through su.
        ShadowBuild.setTags("test-keys")
        graph.appManager.start()
        assertTrue(graph.systemManager.isEnabled())
        assertTrue(logged().contains("echo 1"))
        // The settings applier (on the main thread) and the audio default 5 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(graph.appManager.isDefaultAudioSet)
    }
}
