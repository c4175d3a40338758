package app.player;

import android.graphics.Bitmap;

import app.media.MultiRoleAdapter;
import appmodel.SettingsViewPort;

import java.util.Objects;

/**
 * What one player shows: the video's size, the viewport, the image of an image creative, an error
 * text and the status (a PlayerStatus in a MultiRoleAdapter; null while an item plays).
 */
public final class PlayerUiState {
    public final VideoMetadata videoMetadata;
    public final SettingsViewPort viewPort;
    public final Bitmap playerItemImage;
    public final String errorMessage;
    public final MultiRoleAdapter status;

    public PlayerUiState(VideoMetadata videoMetadata, SettingsViewPort viewPort, Bitmap playerItemImage, String errorMessage, MultiRoleAdapter status) {
        this.videoMetadata = videoMetadata;
        this.viewPort = viewPort;
        this.playerItemImage = playerItemImage;
        this.errorMessage = errorMessage;
        this.status = status;
    }

    /**
     * The copy with defaults: a set bit keeps the old value (1 videoMetadata, 2 viewPort, which is
     * never passed, 4 playerItemImage, 8 errorMessage, 16 status).
     */
    public static PlayerUiState copy$default(PlayerUiState s, VideoMetadata videoMetadata, Bitmap playerItemImage, String errorMessage, MultiRoleAdapter status, int mask) {
        return new PlayerUiState((mask & 1) != 0 ? s.videoMetadata : videoMetadata, s.viewPort,
                (mask & 4) != 0 ? s.playerItemImage : playerItemImage, (mask & 8) != 0 ? s.errorMessage : errorMessage,
                (mask & 16) != 0 ? s.status : status);
    }

    /** The data class's copy as the page calls it: a set bit keeps the old value (1 videoMetadata,
     * 2 viewPort, 4 playerItemImage, 8 errorMessage, 16 status, which is never passed). */
    public static PlayerUiState copy(PlayerUiState s, VideoMetadata videoMetadata, SettingsViewPort viewPort, Bitmap playerItemImage, String errorMessage, int mask) {
        return new PlayerUiState((mask & 1) != 0 ? s.videoMetadata : videoMetadata, (mask & 2) != 0 ? s.viewPort : viewPort,
                (mask & 4) != 0 ? s.playerItemImage : playerItemImage, (mask & 8) != 0 ? s.errorMessage : errorMessage,
                (mask & 16) != 0 ? s.status : null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerUiState)) return false;
        PlayerUiState p = (PlayerUiState) o;
        return Objects.equals(videoMetadata, p.videoMetadata) && Objects.equals(viewPort, p.viewPort)
                && Objects.equals(playerItemImage, p.playerItemImage) && Objects.equals(errorMessage, p.errorMessage)
                && Objects.equals(status, p.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoMetadata, viewPort, playerItemImage, errorMessage, status);
    }

    @Override
    public String toString() {
        return "PlayerUiState(videoMetadata=" + videoMetadata + ", viewPort=" + viewPort + ", playerItemImage=" + playerItemImage
                + ", errorMessage=" + errorMessage + ", status=" + status + ")";
    }
}
