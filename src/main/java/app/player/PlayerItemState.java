package app.player;

/**
 * Value holder for one item's state. message, errorKind and error may be null, but type must not
 * be: hashCode dereferences it and throws on null.
 */
public final /* data */ class PlayerItemState {
    public final ItemStatus type;
    public final String message;
    public final PlaybackErrorKind errorKind;
    public final w1.E_2 error;

    public PlayerItemState(ItemStatus itemStatus, String message, PlaybackErrorKind playbackErrorKind, w1.E_2 playerError) {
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
        return this.type == playerItemState.type && k4.j_2.a(this.message, playerItemState.message) && this.errorKind == playerItemState.errorKind && k4.j_2.a(this.error, playerItemState.error);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.type.hashCode() * 31;
        String message = this.message;
        int hashCode2 = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
        PlaybackErrorKind playbackErrorKind = this.errorKind;
        int hashCode3 = (hashCode2 + (playbackErrorKind == null ? 0 : playbackErrorKind.hashCode())) * 31;
        w1.E_2 playerError = this.error;
        return hashCode3 + (playerError != null ? playerError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label and field names differ from the class and field names, so log searches
        // must use this text.
        return "AppPlayerItemState(type=" + this.type + ", msg=" + this.message + ", errKind=" + this.errorKind + ", err=" + this.error + ")";
    }
}
