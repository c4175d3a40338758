/*
 * Resets error status through the manager right away and then once a minute, while the given scope
 * remains active.
 */
package app.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CacheSyncLoop(
    private val scope: CoroutineScope,
    private val manager: FileManagerImpl,
) {
    suspend operator fun invoke() {
        while (scope.isActive) {
            manager.periodicResetErrorStatus()
            delay(60_000L)
        }
    }
}
