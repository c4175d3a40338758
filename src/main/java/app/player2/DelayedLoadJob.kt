/*
 * Waits the given milliseconds, then plays the next item of the playlist.
 */
package app.player2

import kotlinx.coroutines.delay

internal suspend fun PlayerViewModel.delayedLoadJob(delay: Int, playlistId: String) {
    delay(delay.toLong())
    playNextItem(playlistId)
}
