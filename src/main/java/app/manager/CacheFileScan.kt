/*
 * Drains a channel of file records until it closes. For each id not yet in the manager's download
 * job map, it launches a FreeSpaceCheck job and stores that job under the id.
 */
package app.manager

import app.cache.model.FileRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

internal class CacheFileScan(
    private val files: ReceiveChannel<FileRecord>,
    private val manager: FileManagerImpl,
    private val lock: Semaphore,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (item in files) {
            if (item.id !in manager.downloadJobs.keys) {
                // Suspends when no permits remain; FreeSpaceCheck releases the permit when its job
                // finishes.
                lock.acquire()
                val job = scope.launch { FreeSpaceCheck(manager, item, lock)(this) }
                manager.downloadJobs[item.id] = job
            }
        }
    }
}
