/*
 * Copies the splash state directly when the repository is ready; otherwise runs updateStateJob,
 * with its migration, on the IO dispatcher.
 */
package app.player2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun SplashViewModel.conditionalUpdateJob() = if (playerRepository.isReady()) {
    state.update { SplashUIState.copy(it as SplashUIState, false, 1) }
} else {
    withContext(Dispatchers.IO) { updateStateJob() }
}
