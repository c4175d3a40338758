package app.player2

import app.ui.PlayerUiEvent

/** The system info overlay opened by the eight-tap gesture (EightTapGesture). */
object TapEvent : PlayerUiEvent()
