package app.manager

import android.app.Application
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The HDMI state as the hot-plug poller reports it: off only after two off reports in a row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HdmiStateTest {
    private val graph = AppGraph(RuntimeEnvironment.getApplication())

    @After
    fun close() = graph.close()

    @Test
    fun anOnReportBetweenTwoOffReportsKeepsHdmiOn() {
        val hdmi = graph.hdmiManager
        listOf(0, 1, 0).forEach { hdmi.updateHdmiState(it, true) }
        assertTrue(hdmi.hdmiOn)
        hdmi.updateHdmiState(0, true)
        assertFalse(hdmi.hdmiOn)
    }
}
