package app.player2

/**
 * Collecting stateFlow never completes, so this job ends only by cancellation or an exception.
 */
private suspend fun SplashViewModel.startPlaybackJob(): Nothing = playerRepository.stateFlow.collect { onPlayerState(it) }
