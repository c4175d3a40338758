package app.manager

import android.app.Application
import android.os.SystemClock
import app.types.CreativeMediaType
import app.types.CreativeType
import app.types.DistributionMode
import app.types.PlaybackState
import com.belvonor.openapi.model.PlayerCampaign
import com.belvonor.openapi.model.PlayerCreative
import com.belvonor.openapi.model.PlayerWeekSchedule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The next-item choice as the player page drives it (pickCreative, then the play noted in the
 * history): a ROUND_ROBIN campaign gives one creative a turn, in turn; an ALL_AT_ONCE campaign plays
 * all of its creatives in a row; a campaign out of its week schedule is skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextItemChoiceTest {
    private val graph = AppGraph(RuntimeEnvironment.getApplication())

    @After
    fun close() = graph.close()

    private fun campaign(id: String, mode: DistributionMode, vararg creatives: String, schedule: PlayerWeekSchedule? = null) =
        PlayerCampaign(id = id, type = CreativeType.CONTENT, status = PlaybackState.ACTIVE, playStrategyType = mode,
            weekSchedule = schedule, creatives = creatives.map { PlayerCreative(id = it, type = CreativeMediaType.IMAGE, durationMilli = 1000) })

    @Test
    fun roundRobinAndAllAtOnceTakeTurnsAndAnUnscheduledCampaignIsSkipped() {
        graph.trustedClock.serverTimeAtBoot = System.currentTimeMillis()
        graph.trustedClock.bootElapsedTime = SystemClock.elapsedRealtime()
        graph.playerRepository.campaigns.value = listOf(
            // No day has a period: never in its schedule, though first in the list and never played.
            campaign("off", DistributionMode.ROUND_ROBIN, "o1", schedule = PlayerWeekSchedule()),
            campaign("rr", DistributionMode.ROUND_ROBIN, "r1", "r2"),
            campaign("all", DistributionMode.ALL_AT_ONCE, "a1", "a2"),
        )
        val manager = graph.playerManager
        val played = (1..7).map {
            // Each pick comes a second before the current item ends, as the page's prepare job asks.
            val item = manager.pickCreative(1000, 8000) { _, _ -> null }!!
            manager.updateCreativeState(item, true)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            item.creative.id
        }
        assertEquals(listOf("r1", "a1", "a2", "r2", "a1", "a2", "r1"), played)
    }
}
