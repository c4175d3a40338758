package app.box

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.download.StandInServer
import app.player3.ComposeProbe
import com.belvonor.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.file.Files

/**
 * The player page on a box whose HDMI goes off (its hpd_state in the box's stand-in): after the
 * app's poller reads it off twice, the page shows NoHdmi and its players stop (no creative starts,
 * so the server gets no START); back on, the players start again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = QuietBoxApp::class)
class NoHdmiTest : BoxRun() {
    private val campaigns = StandInServer.server.dataDir().resolve("campaigns.json")
    private val seed = Files.readString(campaigns)
    private val hpd = BoxApp.sysfs("class/amhdmitx/amhdmitx0/hpd_state")

    @After
    fun restoreCampaigns() = Files.writeString(campaigns, seed).let { }

    private fun starts() = StandInServer.server.tracked().count { it.startsWith("GET /track/image/start") }

    @Test
    fun withHdmiOffThePageShowsNoHdmiAndThePlayersStop() {
        Files.writeString(campaigns, """[{"id":"campaign-show","type":"CONTENT","status":"ACTIVE","play_strategy_type":"ROUND_ROBIN",
            "creatives":[{"id":"image","type":"IMAGE","duration_milli":1000,"tracking_events":[
            {"type":"START","request":{"url":"{base}track/image/start"}}],"file":{"id":"file-image","url":"{base}files/welcome.png",
            "mime_type":"image/png","checksum_crc32":"{crc32:welcome.png}","size":"{size:welcome.png}"}}]}]""")
        hpd.writeText("1\n")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun tags() = ComposeProbe.nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        val before = starts()
        ComposeProbe.waitFor("the image playing") { starts() > before && "BitmapView" in tags() }

        hpd.writeText("0\n")
        ComposeProbe.waitFor("NoHdmi") { "NoHdmi" in tags() }
        run(500)
        val off = starts()
        // Off for three of the image's plays: none starts.
        run(3000)
        assertEquals(off, starts())
        assertTrue(tags().toString(), "BitmapView" !in tags())

        hpd.writeText("1\n")
        ComposeProbe.waitFor("the image playing again") { starts() > off && "BitmapView" in tags() && "NoHdmi" !in tags() }
    }
}
