/*
 * Refreshes the manager's cache queue right away and then once a minute, for as long as the given
 * scope stays active.
 */
package app.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CacheMonitorLoop(
    private val scope: CoroutineScope,
    private val manager: FileManagerImpl,
) {
    suspend operator fun invoke() {
        while (scope.isActive) {
            manager.updateCacheQueue()
            delay(60_000L)
        }
    }
}
