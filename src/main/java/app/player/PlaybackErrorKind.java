/*
 * Five playback failure categories; ordinals follow declaration order.
 */
package app.player;

public enum PlaybackErrorKind {
    INVALID_INPUT,
    PREPARE_ERROR,
    HTML_DEAD,
    PLAY_TIMEOUT,
    PLAYER_ERROR
}
