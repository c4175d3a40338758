/*
 * Validates downloads through the manager every 150 seconds, waiting a full interval before the
 * first pass, while the scope is active.
 */
package app.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CacheTrimLoop(
    private val scope: CoroutineScope,
    private val manager: FileManagerImpl,
) {
    suspend operator fun invoke() {
        while (scope.isActive) {
            delay(150_000L)
            manager.periodicValidateDownloads()
        }
    }
}
