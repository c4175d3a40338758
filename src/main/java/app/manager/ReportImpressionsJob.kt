/*
 * Syncs the player with the server, passing the time at which the current ads end. It then stores
 * any server time and, when logged in, picks creatives and prunes stored files to match. Any
 * failure is reported as a sync error, and the finally block always clears the reporting flag and
 * the pending job.
 */
package app.manager

import android.os.SystemClock
import appmodel.PlayerErrorFactory
import com.belvonor.openapi.model.PlayerAd
import com.belvonor.openapi.model.PlayerCampaign
import kotlinx.coroutines.flow.update
import app.data.SyncRequest
import app.types.ApiEndpoint as ErrorType
import java.util.Date
import kotlin.math.abs

suspend fun reportImpressions(owner: PlayerManager, currentTimeMilli: Int?) {
    try {
        val creatives = owner.playerRepository.ads.value.mapNotNull { archive ->
            archive.creative
        }
        // Durations of all creatives are summed, with missing ones counting as 0. With 15000 and
        // 30000 and a current time of 1000, the end time is 46000. A null currentTimeMilli throws
        // here and is reported through the catch.
        val adsEndTimeMilli = creatives.fold(0) {
                acc, ad -> acc + (ad.durationMilli ?: 0)
        }.let { abs(it) } + currentTimeMilli!!
        val appState = owner.appRepository.appState()
        val timeNow = owner.clockRepository.currentTime() ?: Date()
        val result = owner.playerRepository.syncPlayer(
            SyncRequest(adsEndTimeMilli, appState, timeNow)
        )

        val response = result.data

        if (response.serverTime != null) {
            // Server time and elapsed realtime are stored together, so both refer to the same
            // moment.
            owner.clockRepository.serverTimeAtBoot = response.serverTime
            owner.clockRepository.bootElapsedTime = SystemClock.elapsedRealtime()
        }

        if (owner.playerRepository.isLoggedIn()) {
            val selectedAds = selectCreativeEntries(owner, response.creatives, response.cyclicCreatives)

            val showCyclic = response.cyclicCreatives.isNotEmpty()

            owner.fileManager.cleanupPersistentFiles(selectedAds, showCyclic)
        }
    } catch (e: Throwable) {
        val err = PlayerErrorFactory.buildError(
            ErrorType.SYNC,
            e.message,
            e,
            null,
        )

        owner.events.reportRequestError(err)
    } finally {
        owner.reportingFlow.update { false }
        clearPendingJob(owner)
    }
}

// PlayerManager's members, as this job calls them.
private fun selectCreativeEntries(owner: PlayerManager, ads: List<PlayerAd>, campaigns: List<PlayerCampaign>?) =
    owner.selectCreativeEntries(ads, campaigns)

private fun clearPendingJob(owner: PlayerManager) = owner.clearPendingJob()
