package app.manager

import app.logging.ErrorLogs

/**
 * Runs on the splash screen of a player that is not signed in, before it goes on. This version
 * keeps nothing of earlier versions that needs moving, so migrate() only logs that it ran.
 */
class MigrationManager(
    val eventManager: EventManagerImpl,
    val systemManager: SystemManager,
    val playerManager: PlayerManager,
) {
    suspend fun migrate() {
        eventManager.logTrace(ErrorLogs.info(TAG, "migrate: nothing to migrate", emptyMap()))
    }

    companion object {
        private const val TAG = "MigrationManagerImpl"
    }
}
