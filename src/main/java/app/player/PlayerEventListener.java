/*
 * Bridges Media3 player callbacks into the AppPlayerViewModel's item state and its log. Five
 * callbacks do work: isPlaying, playback state, player error and first rendered frame each push a
 * state or cancel the first-frame timeout job, and onEvents logs the name of each event in a
 * batch. All other callbacks are empty. Each working callback moves the state one way: STARTED
 * when playback begins, READY only from UNSPECIFIED, ENDED when playback ends, and ERROR on any
 * player error.
 */
package app.player;

import app.media.ErrorFormatter;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import java.util.List;
import app.logging.AppLog;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener implements Player.Listener {
    /**
     * Shared view model; this listener reads and writes its playerState, foreground flag and
     * firstFrameTimeoutJob.
     */
    public final AppPlayerViewModel controller;

    public PlayerEventListener(AppPlayerViewModel controller) {
        this.controller = controller;
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        // Only the change into playing matters, and pausing leaves the state alone. The STARTED
        // check stops each resume after a pause from pushing a duplicate state.
        if (z) {
            ItemStatus itemStatus = this.controller.playerState.type;
            ItemStatus status2 = ItemStatus.STARTED;
            if (itemStatus != status2) {
                this.controller.updateState(new PlayerItemState(status2, null, null, null));
            }
        }
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onEvents(Player exoPlayerImpl, Player.Events events) {
        Intrinsics.checkNotNullParameter(exoPlayerImpl, "player");
        // The log tag differs between foreground and background controllers, so their event lines
        // can be told apart.
        String tag = this.controller.foreground ? "FG_PLAYER_LIST" : "BG_PLAYER_LIST";
        Player.Events flagSet = events;
        int collectionSize = flagSet.size();
        for(int i=0;i<collectionSize;i++) {
            // The tag is set again before each debug line rather than once for the whole batch.
            AppLog.tree.tag(tag);
            int event = flagSet.get(i);
            // Values 0 to 30 map to the Media3 Player.EVENT_* names; any other value is logged as
            // its decimal number, for example 31 logs as "31".
            String str = switch (event) {
                case 0  -> "EVENT_TIMELINE_CHANGED";
                case 1  -> "EVENT_MEDIA_ITEM_TRANSITION";
                case 2  -> "EVENT_TRACKS_CHANGED";
                case 3  -> "EVENT_IS_LOADING_CHANGED";
                case 4  -> "EVENT_PLAYBACK_STATE_CHANGED";
                case 5  -> "EVENT_PLAY_WHEN_READY_CHANGED";
                case 6  -> "EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED";
                case 7  -> "EVENT_IS_PLAYING_CHANGED";
                case 8  -> "EVENT_REPEAT_MODE_CHANGED";
                case 9  -> "EVENT_SHUFFLE_MODE_ENABLED_CHANGED";
                case 10 -> "EVENT_PLAYER_ERROR";
                case 11 -> "EVENT_POSITION_DISCONTINUITY";
                case 12 -> "EVENT_PLAYBACK_PARAMETERS_CHANGED";
                case 13 -> "EVENT_AVAILABLE_COMMANDS_CHANGED";
                case 14 -> "EVENT_MEDIA_METADATA_CHANGED";
                case 15 -> "EVENT_PLAYLIST_METADATA_CHANGED";
                case 16 -> "EVENT_SEEK_BACK_INCREMENT_CHANGED";
                case 17 -> "EVENT_SEEK_FORWARD_INCREMENT_CHANGED";
                case 18 -> "EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED";
                case 19 -> "EVENT_TRACK_SELECTION_PARAMETERS_CHANGED";
                case 20 -> "EVENT_AUDIO_ATTRIBUTES_CHANGED";
                case 21 -> "EVENT_AUDIO_SESSION_ID";
                case 22 -> "EVENT_VOLUME_CHANGED";
                case 23 -> "EVENT_SKIP_SILENCE_ENABLED_CHANGED";
                case 24 -> "EVENT_SURFACE_SIZE_CHANGED";
                case 25 -> "EVENT_VIDEO_SIZE_CHANGED";
                case 26 -> "EVENT_RENDERED_FIRST_FRAME";
                case 27 -> "EVENT_CUES";
                case 28 -> "EVENT_METADATA";
                case 29 -> "EVENT_DEVICE_INFO_CHANGED";
                case 30 -> "EVENT_DEVICE_VOLUME_CHANGED";
                default -> String.valueOf(event);
            };
            AppLog.tree.debug("%s",str);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String message = error.getMessage();
        // A PlaybackException may carry no message; the fixed fallback text keeps the ERROR
        // state's message non-null.
        String str = message == null ? "null err msg from video player" : message;
        PlaybackErrorKind playbackErrorKind = PlaybackErrorKind.PLAYER_ERROR;
        // The exception itself travels in the state together with the PLAYER_ERROR kind, so
        // whoever reads the state can inspect the cause.
        PlayerItemState state = new PlayerItemState(ItemStatus.ERROR, str, playbackErrorKind, error);
        controller.updateState(state);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onIsLoadingChanged(boolean bl) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        // Once the first frame is drawn, the timeout job watching for it is cancelled, and the
        // field is cleared so it no longer refers to that job.
        controller.cancelJob(controller.firstFrameTimeoutJob,"stop first video frame render timeout monitor");
        controller.firstFrameTimeoutJob = null;
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackError) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Values 1 to 4 are Player.STATE_IDLE, BUFFERING, READY and ENDED; any other value is
        // logged as its number.
        String logMsg = switch (playbackState) {
            case 4 -> "STATE_ENDED";
            case 3 -> "STATE_READY";
            case 2 -> "STATE_BUFFERING";
            case 1 -> "STATE_IDLE";
            default -> String.valueOf(playbackState);
        };
        logMsg=ErrorFormatter.format("playback state changed ",logMsg);
        controller.log(logMsg, MapsKt.emptyMap());
        if ( playbackState == 3 ) { // STATE_READY
            // The player reaches READY again after each buffering phase. Only the first READY,
            // while the state is still UNSPECIFIED, becomes READY, so later ones never overwrite
            // STARTED or ERROR.
            if ( controller.playerState.type == ItemStatus.UNSPECIFIED ) {
                controller.updateState(new PlayerItemState(ItemStatus.READY,null,null,null));
            }
        } else if ( playbackState == 4 ) { // STATE_ENDED
            // ENDED is pushed every time, even when the state is already ENDED or ERROR.
            controller.updateState(new PlayerItemState(ItemStatus.ENDED,null,null,null));
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }
}
