/*
 * Preloads the next creative into the background player after a one-second pause. When no
 * campaigns are loaded yet, it first polls every half second while reporting is active, but for at
 * most half the delay since startTime. The time left then goes to pickCreative. The pick is
 * skipped if its persistent cache file is missing or if it repeats the foreground content.
 */
package app.player2

import android.os.SystemClock
import kotlinx.coroutines.delay
import app.logging.AppLog
import kotlin.time.Duration.Companion.seconds

internal suspend fun PlayerViewModel.prepareNextItemJob(startTime: Long, delay: Int, index: Int) {
    delay(INTERVAL.toLong())

    // wait for the end of active campaign sync (if needed)
    if (playerManager.playerRepository.campaignsFlow.value.isEmpty()) {
        var timePassed = SystemClock.elapsedRealtime() - startTime
        // Example: a delay of 10000 ms caps the wait at 5000 ms, counted from startTime and not
        // from the start of this loop.
        while (playerManager.reportingFlow.value && timePassed < delay / 2) {
            delay(INTERVAL.toLong() / 2)
            AppLog.log("prepare next item job: waiting sync [timePassed ${timePassed}ms < ${delay / 2}ms]")
            timePassed = SystemClock.elapsedRealtime() - startTime
        }
    }
    val timePassed = SystemClock.elapsedRealtime() - startTime
    // Clamped so that an overrun gives pickCreative zero time left, never a negative value.
    val leftTime = (delay - timePassed).coerceAtLeast(0).toInt()
    playerManager.withCachedFile(
        playerManager.pickCreative(leftTime, index, playerManager::cachedFileFor)
    )?.let { playerItem ->
        playerItem.creative.cacheTtlSec?.let { cacheTtl ->
            if (cacheTtl == -1 && playerItem.localFilePath == null) {
                logMetric("prepare next item job: skip preparation - persistent cache not ready", playerItem.attributes)
                return
            }
        }
        val currentFgItem = foregroundPlayerFlow.value.itemFlowReadOnly.value
        if (playerItem.isContentCampaign() && playerItem.isSameContent(currentFgItem)) {
            logMetric("prepare next item job: skip - same content is in foreground player", playerItem.attributes)
        } else {
            logMetric("prepare next item job: trigger prepare in bg player", playerItem.attributes)
            getBackgroundPlayer().apply {
                // Loads the item without starting it, so the foreground player keeps playing.
                playOnReady = false
                updatePlayerItem(playerItem, "prepare item", null, null)
            }
        }
    } ?: logMetric("prepare next item job: skip preparation - no player item to prepare", emptyMap<String, String>())
}

private val INTERVAL = 1.seconds.inWholeMilliseconds.toInt()
