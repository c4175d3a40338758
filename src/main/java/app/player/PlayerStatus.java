package app.player;

/**
 * What the player page shows for a player that has no item playing (PlayerUiState.status).
 */
public enum PlayerStatus {
    Unspecified,
    Error,
    Preparing,
    BackgroundPlayer,
    LoadingFile,
    NoContent,
    Stopped
}
