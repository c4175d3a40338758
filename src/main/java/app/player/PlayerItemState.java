/*
 * Immutable value describing a player item: its ItemStatus, an optional message, an optional
 * PlaybackErrorKind and an optional media3 PlaybackException. equals and hashCode cover all four
 * fields.
 */
package app.player;

import androidx.media3.common.PlaybackException;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class PlayerItemState {
    public final ItemStatus type;
    public final String message;
    public final PlaybackErrorKind errorKind;
    public final PlaybackException error;

    public PlayerItemState(ItemStatus itemStatus, String message, PlaybackErrorKind playbackErrorKind, PlaybackException playerError) {
        this.type = itemStatus;
        this.message = message;
        this.errorKind = playbackErrorKind;
        this.error = playerError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerItemState)) {
            return false;
        }
        PlayerItemState playerItemState = (PlayerItemState) other;
        // type and errorKind are compared with ==. message and error go through
        // Intrinsics.areEqual, which accepts nulls.
        return this.type == playerItemState.type && Intrinsics.areEqual(this.message, playerItemState.message) && this.errorKind == playerItemState.errorKind && Intrinsics.areEqual(this.error, playerItemState.error);
    }

    @Override
    public final int hashCode() {
        // type is dereferenced without a null check, so a null type makes hashCode throw
        // NullPointerException while equals still works.
        int hashCode = this.type.hashCode() * 31;
        String message = this.message;
        int hashCode2 = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
        PlaybackErrorKind playbackErrorKind = this.errorKind;
        int hashCode3 = (hashCode2 + (playbackErrorKind == null ? 0 : playbackErrorKind.hashCode())) * 31;
        PlaybackException playerError = this.error;
        return hashCode3 + (playerError != null ? playerError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with AppPlayerItemState and uses msg, errKind and err as labels, so
        // searches in logs must use those names.
        return "AppPlayerItemState(type=" + this.type + ", msg=" + this.message + ", errKind=" + this.errorKind + ", err=" + this.error + ")";
    }
}
