package events;

/**
 * An event of the player page's UI (the system info overlay shown by a key or by taps).
 */
public abstract class PlayerUiEvent {
}
