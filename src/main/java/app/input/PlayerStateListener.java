package app.input;

/**
 * A player's link back to the page that owns it (kind 23): the page view model and the player, so
 * the player can tell whether it is the page's foreground player when its state changes.
 */
public final class PlayerStateListener {
    public final int kind;
    public final Object playerViewModel;
    public final Object foregroundPlayer;

    public PlayerStateListener(int kind, Object playerViewModel, Object foregroundPlayer) {
        this.kind = kind;
        this.playerViewModel = playerViewModel;
        this.foregroundPlayer = foregroundPlayer;
    }
}
