package app.ui

/**
 * What the player page's view model is told about the system info overlay being opened
 * (PlayerViewModel.showSystemInfo logs it): app.player2.TapEvent (the eight-tap gesture) or
 * app.player2.SystemInfoShowedViaKey (MENU or ALT_RIGHT).
 */
abstract class PlayerUiEvent
