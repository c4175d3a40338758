/*
 * Once both flows have emitted, calls onSyncState with the latest HDMI and player states on each
 * change, until cancelled.
 */
package app.player2

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun PlayerViewModel.syncStateJob() {
    combine(hdmiManager.hdmiStateFlow, playerRepository.playerStateFlow) { hdmiState, playerState ->
        onSyncState(hdmiState, playerState)
    }.collect()
}
