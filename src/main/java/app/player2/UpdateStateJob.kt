/*
 * Copies the splash state only after the migration has finished.
 */
package app.player2

import kotlinx.coroutines.flow.update

internal suspend fun SplashViewModel.updateStateJob() {
    migrationManager.migrate()
    state.update { SplashUIState.copy(it as SplashUIState, false, 1) }
}
