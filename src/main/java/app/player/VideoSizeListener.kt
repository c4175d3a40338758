/*
 * Copies each rendered frame's width and height into the player's UI state, writing only when the
 * size differs from the stored one.
 */
package app.player

import android.media.MediaFormat
import androidx.media3.common.Format
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import kotlinx.coroutines.flow.update

/** Keeps the video's size (PlayerUiState.videoMetadata) as the frames about to be shown report it. */
class VideoSizeListener(private val player: AppPlayerViewModel) : VideoFrameMetadataListener {
    override fun onVideoFrameAboutToBeRendered(presentationTimeUs: Long, releaseTimeNs: Long, format: Format, mediaFormat: MediaFormat?) {
        val size = VideoMetadata(format.width, format.height)
        player.stateFlow.update {
            val state = it as PlayerUiState
            // Mask 30 keeps viewPort, image, error and status and replaces only videoMetadata; an
            // equal size returns the same state unchanged.
            if (state.videoMetadata == size) state else PlayerUiState.`copy$default`(state, size, null, null, null, 30)
        }
    }
}
