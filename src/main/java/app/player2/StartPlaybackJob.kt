/*
 * Forwards every loggedIn value to onPlayerState; the collection never returns normally.
 */
package app.player2

suspend fun SplashViewModel.startPlaybackJob(): Nothing = playerRepository.loggedIn.collect { onPlayerState(it) }
