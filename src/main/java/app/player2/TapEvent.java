package app.player2;

import events.PlayerUiEvent;

/**
 * The system info overlay was shown by the eight-tap gesture.
 */
public final class TapEvent extends PlayerUiEvent {
    public static final TapEvent INSTANCE = new TapEvent();

    @Override
    public String toString() {
        return "TapEvent";
    }
}
