package app.player2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * A ready repository skips migration; otherwise migration runs on Dispatchers.IO. Both paths set
 * authorized to false.
 */
private suspend fun SplashViewModel.conditionalUpdateJob() = if (playerRepository.isReady()) {
    state.update { it.copy(authorized = false) }
} else {
    withContext(Dispatchers.IO) { updateStateJob() }
}
