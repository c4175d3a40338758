package app.input

import app.logging.AppLog
import app.manager.FileManagerImpl
import com.belvonor.openapi.model.PlayerEventLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The built copy of DispatchAction (DispatchAction.kt stays out of the build: its other kinds are
 * Compose's text-input and channel lambdas, which reach library internals). It keeps the app's
 * kind 8, the file manager's jobs on sign-in and sign-out (CacheDispatch), as written there; the
 * kinds not listed pass non-null values on to target as a FlowCollector.
 */
class DispatchAction(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> {
                val isAuthorized = value as Boolean
                // Logged for both true and false, including repeated values.
                AppLog.logger.log("auth changed detected: $isAuthorized")
                if (isAuthorized) {
                    val fileManager = target as FileManagerImpl
                    // The emptiness check and the starts run under one lock, so two concurrent
                    // true emissions through here cannot both start the jobs.
                    synchronized(fileManager) {
                        // Jobs are started only once while none are running.
                        if (fileManager.jobs.isEmpty()) {
                            fileManager.eventLogger.log(
                                PlayerEventLog(
                                    "Start file manager jobs",
                                    linkedMapOf(
                                        "tag" to "FileManagerImpl",
                                        "tid" to Thread.currentThread().id.toString(),
                                        "tn" to Thread.currentThread().name,
                                    ),
                                ),
                            )
                            // Eight entries under fixed keys; a later true emission sees a
                            // non-empty map and starts nothing.
                            fileManager.jobs["videoContentQueue"] = fileManager.launchQueue(fileManager.videoContentQueue, fileManager.videoContentHandler)
                            fileManager.jobs["imageContentQueue"] = fileManager.launchQueue(fileManager.imageContentQueue, fileManager.imageContentHandler)
                            fileManager.jobs["htmlContentQueue"] = fileManager.launchQueue(fileManager.htmlContentQueue, fileManager.htmlContentHandler)
                            fileManager.jobs["otherContentQueue"] = fileManager.launchQueue(fileManager.otherContentQueue, fileManager.otherContentHandler)
                            fileManager.jobs["updateCacheQueue"] = fileManager.scope.launch { fileManager.updateCache() }
                            fileManager.jobs["periodicCleanup"] = fileManager.scope.launch { fileManager.periodicCleanup() }
                            fileManager.jobs["resetStatusForErrorFiles"] = fileManager.scope.launch { fileManager.resetStatusForErrorFiles() }
                            fileManager.jobs["validateDownloadedFiles"] = fileManager.scope.launch { fileManager.validateDownloadedFiles() }
                        }
                    }
                } else {
                    // Every false emission stops the jobs, even when none are running.
                    (target as FileManagerImpl).stopJobs()
                }
            }
            else -> if (value != null) {
                (target as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
