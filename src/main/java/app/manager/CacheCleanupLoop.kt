/*
 * Runs the file manager's periodic file cache cleanup once a minute, waiting before the first run,
 * until the scope becomes inactive.
 */
package app.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CacheCleanupLoop(
    private val scope: CoroutineScope,
    private val manager: FileManagerImpl,
) {
    suspend operator fun invoke() {
        while (scope.isActive) {
            delay(60_000L)
            manager.periodicFileCacheCleanup()
        }
    }
}
