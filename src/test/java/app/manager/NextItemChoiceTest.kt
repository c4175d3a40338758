package app.manager

import android.app.Application
import android.os.SystemClock
import app.data.SyncStatus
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
 * all of its creatives in a row; a campaign out of its week schedule is skipped; once synced, an ad
 * campaign plays once per its one_play_per_seconds, the content between.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextItemChoiceTest {
    private val graph = AppGraph(RuntimeEnvironment.getApplication())

    @After
    fun close() = graph.close()

    private fun campaign(id: String, mode: DistributionMode, vararg creatives: String, schedule: PlayerWeekSchedule? = null,
                         type: CreativeType = CreativeType.CONTENT) =
        PlayerCampaign(id = id, type = type, status = PlaybackState.ACTIVE, playStrategyType = mode,
            weekSchedule = schedule, creatives = creatives.map { PlayerCreative(id = it, type = CreativeMediaType.IMAGE, durationMilli = 1000) })

    private fun playEachSecond(times: Int): List<String?> {
        graph.trustedClock.serverTimeAtBoot = System.currentTimeMillis()
        graph.trustedClock.bootElapsedTime = SystemClock.elapsedRealtime()
        val manager = graph.playerManager
        return (1..times).map {
            // Each pick comes a second before the current item ends, as the page's prepare job asks.
            val item = manager.pickCreative(1000, 8000) { _, _ -> null }!!
            manager.updateCreativeState(item, true)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            item.creative.id
        }
    }

    @Test
    fun roundRobinAndAllAtOnceTakeTurnsAndAnUnscheduledCampaignIsSkipped() {
        graph.playerRepository.campaigns.value = listOf(
            // No day has a period: never in its schedule, though first in the list and never played.
            campaign("off", DistributionMode.ROUND_ROBIN, "o1", schedule = PlayerWeekSchedule()),
            campaign("rr", DistributionMode.ROUND_ROBIN, "r1", "r2"),
            campaign("all", DistributionMode.ALL_AT_ONCE, "a1", "a2"),
        )
        val played = playEachSecond(7)
        assertEquals(listOf("r1", "a1", "a2", "r2", "a1", "a2", "r1"), played)
    }

    @Test
    fun onceSyncedAnAdPlaysOncePerItsIntervalBetweenTheContent() {
        graph.playerRepository.syncStatus.value = SyncStatus(date = System.currentTimeMillis())
        graph.playerRepository.campaigns.value = listOf(
            campaign("content", DistributionMode.ROUND_ROBIN, "c1"),
            campaign("ad", DistributionMode.RANDOM, "ad1", type = CreativeType.AD).copy(onePlayPerSeconds = 3),
        )
        assertEquals(listOf("ad1", "c1", "c1", "ad1", "c1", "c1", "ad1"), playEachSecond(7))
    }
}
