/*
 * Downloads and maintains cached files. Stored file records are routed by the part of their path
 * before the first slash into four unlimited channels (video, image, application, other). Each
 * channel is drained by a coroutine whose semaphore caps concurrent downloads at 1, 2, 3 and 1
 * respectively. The inProgress map is shared by enqueueing, cleanup and stopping: an id enters it
 * when queued, and its key snapshot is passed to the repository's expiry and validation calls.
 * Enqueueing does nothing until activeJobs holds at least one job, and stopJobs cancels all of
 * that state and replaces the channels for the next start.
 */
package app.manager

import app.manager.EventManagerImpl as EventLogger
import app.cache.query.CacheFileEntry
import app.cache.query.FileQuery
import app.download.CreativeDownloader
import app.download.PlayerRepository
import app.download.TrustedClock
import app.logging.ErrorLogs
import app.cache.model.DownloadStatus
import app.cache.model.FileRecord
import com.belvonor.openapi.model.PlayerEventLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.ConcurrentHashMap

/**
 * Apart from the four periodic wrappers, work goes through the creative downloader
 * (fileRepository), and every outcome is reported through the event manager.
 */
class FileManagerImpl(eventManager: EventLogger,
                      creativeDownloader: CreativeDownloader,
                      trustedClock: TrustedClock,
                      @JvmField
                      val playerRepository: PlayerRepository,
                      ) {
    val events = eventManager
    @JvmField
    val fileRepository = creativeDownloader
    private val clockRepository = trustedClock

    /**
     * Download jobs by file id; here they are only read, to cancel a download whose persistent
     * file is being deleted.
     */
    val downloadJobs = ConcurrentHashMap<String, Job>()
    /**
     * Ids of files already put on a queue; putIfAbsent in updateCacheQueue uses it to stop a file
     * being queued twice. stopJobs and cleanupPersistentFiles clear entries here.
     */
    val inProgress = ConcurrentHashMap<String, Boolean>()

        /**
         * A single permit, so at most one video download runs at a time when the reader uses this
         * semaphore.
         */
        private val videoLimiter = Semaphore(1)
    /**
     * A var because stopJobs cancels the channel and swaps in a fresh one; code holding the old
     * reference keeps a cancelled channel.
     */
    private var videoChannel: Channel<FileRecord> =
        Channel(Channel.UNLIMITED)

    private val imageLimiter = Semaphore(2)
    private var imageChannel: Channel<FileRecord> =
        Channel(Channel.UNLIMITED)

        private val applicationLimiter = Semaphore(3)
    private var applicationChannel: Channel<FileRecord> =
        Channel(Channel.UNLIMITED)

        private val otherLimiter = Semaphore(1)
    private var otherChannel: Channel<FileRecord> =
        Channel(Channel.UNLIMITED)

    /**
     * A plain map, so each access in this class is made under synchronized(this).
     */
    private val activeJobs = mutableMapOf<String, Job>()
    /**
     * SupervisorJob keeps one failed queue reader or loop from cancelling its siblings;
     * Dispatchers.IO suits the blocking file and database work.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Starts the download queues and loops on sign-in and stops them on sign-out, for as long
        // as the app runs.
        scope.launch { CacheDispatch(this@FileManagerImpl)() }
    }

    // The names DispatchAction kind 8 starts the queues and loops by (html = application).
    val jobs get() = activeJobs
    val eventLogger get() = events
    /**
     * Each getter reads the current field, so after stopJobs it returns the new channel rather
     * than the cancelled one.
     */
    val videoContentQueue get() = videoChannel
    val videoContentHandler get() = videoLimiter
    val imageContentQueue get() = imageChannel
    val imageContentHandler get() = imageLimiter
    val htmlContentQueue get() = applicationChannel
    val htmlContentHandler get() = applicationLimiter
    val otherContentQueue get() = otherChannel
    val otherContentHandler get() = otherLimiter

    /** A queue's reader: each file is checked for free space, then downloaded (CacheFileScan). */
    fun launchQueue(queue: ReceiveChannel<FileRecord>, handler: Semaphore): Job =
        scope.launch { CacheFileScan(queue, this@FileManagerImpl, handler)(this) }

    /**
     * coroutineScope waits for every child launched inside it, so each of these suspends until its
     * loop finishes or is cancelled.
     */
    suspend fun updateCache() = coroutineScope { CacheMonitorLoop(this, this@FileManagerImpl)() }
    suspend fun periodicCleanup() = coroutineScope { CacheCleanupLoop(this, this@FileManagerImpl)() }
    suspend fun resetStatusForErrorFiles() = coroutineScope { CacheSyncLoop(this, this@FileManagerImpl)() }
    suspend fun validateDownloadedFiles() = coroutineScope { CacheTrimLoop(this, this@FileManagerImpl)() }

    /**
     * The expiry step needs a trusted time; when the clock returns null that step is skipped, but
     * the missing-file cleanup below still runs.
     */
    suspend fun periodicFileCacheCleanup() {
        events.logInfo(ErrorLogs.log("FileManagerImpl", "periodic file cache cleanup started", emptyMap()))

        var deletedFileIds: Map<String, String> = emptyMap()
        val date = clockRepository.currentTime()
        if (date == null) {
            events.logInfo(ErrorLogs.log(
                "FileManagerImpl",
                "Unable to delete expired cache files due date is null",
                emptyMap()
            ))
        } else {
            try {

                // A snapshot of the ids currently queued or downloading is passed with the date;
                // the resulting map is kept as deletedFileIds for the log.
                val keys = inProgress.keys.toList()
                deletedFileIds = fileRepository.getUnexpiredFiles(date, keys)
            } catch (e: Throwable) {
                events.logError(ErrorLogs.error(
                    "FileManagerImpl",
                    "Exception while trying to delete expired cache files",
                    e,
                    emptyMap()
                ))
            }
        }

        var deletedMissingFiles: Map<String, Boolean> = emptyMap()
        // Runs in its own try so a failure here, or in the expiry step, does not stop the other
        // step.
        try {
            deletedMissingFiles = fileRepository.deleteNotExistingFiles()
        } catch (e: Throwable) {
            events.logError(ErrorLogs.error(
                "FileManagerImpl",
                "Exception while trying to delete not existing files in DB",
                e,
                emptyMap()
            ))
        }

        // Logs only when something was removed. Example: deletedFileIds {a→x} and
        // deletedMissingFiles {b→true} give db_f_count=1, db_f_a=x, st_f_b=true, st_f_count=1.
        if (deletedFileIds.isNotEmpty() || deletedMissingFiles.isNotEmpty()) {
            val data = deletedFileIds.withDbFileStats()
                .plus(deletedMissingFiles.mapKeys { "st_f_${it.key}" }.mapValues { it.value.toString() })
                .plus(mapOf("st_f_count" to deletedMissingFiles.size.toString()))
            events.logTrace(
                PlayerEventLog(
                    "periodic file cache cleanup deleted obsolete files",
                    mapOf(
                        "tag" to "FileManagerImpl",
                        "tid" to Thread.currentThread().id.toString(),
                        "tn" to Thread.currentThread().name,
                    ) + data
                )
            )
        }
    }



    /**
     * An empty result is logged as unchanged; otherwise the returned ids are logged with the db_f_
     * prefix and a count.
     */
    suspend fun periodicResetErrorStatus() {
        try {
            val failedFiles = fileRepository.resetErrorStatuses()
            if (failedFiles.isEmpty()) {
                events.logInfo(
                    PlayerEventLog(
                        "periodic reset status for error files [unchanged]",
                        mapOf(
                            "tag" to "FileManagerImpl",
                            "tid" to Thread.currentThread().id.toString(),
                            "tn" to Thread.currentThread().name,
                        )
                    )
                )
            } else {
                val data = failedFiles.withDbFileStats()
                events.logInfo(
                    PlayerEventLog(
                        "periodic reset status for error files [updated]",
                        mapOf(
                            "tag" to "FileManagerImpl",
                            "tid" to Thread.currentThread().id.toString(),
                            "tn" to Thread.currentThread().name,
                        ) + data
                    )
                )
            }
        } catch (e: Throwable) {
            events.logError(ErrorLogs.error(
                "FileManagerImpl",
                "Exception in periodicResetStatusForErrorFiles",
                e,
                emptyMap()
            ))
        }
    }

    /**
     * Passes the in-progress ids with the request. An unchanged result is logged at info level,
     * while an updated one goes to trace.
     */
    suspend fun periodicValidateDownloads() {
        try {

            val keys = inProgress.keys.toList()
            val missingDownloads = fileRepository.resetMissingDownloads(keys)
            if (missingDownloads.isEmpty()) {
                events.logInfo(
                    PlayerEventLog(
                        "periodic validate downloaded files [unchanged]",
                        mapOf(
                            "tag" to "FileManagerImpl",
                            "tid" to Thread.currentThread().id.toString(),
                            "tn" to Thread.currentThread().name,
                        )
                    )
                )
            } else {
                val data = missingDownloads.withDbFileStats()
                events.logTrace(
                    PlayerEventLog(
                        "periodic validate downloaded files [updated]",
                        mapOf(
                            "tag" to "FileManagerImpl",
                            "tid" to Thread.currentThread().id.toString(),
                            "tn" to Thread.currentThread().name,
                        ) + data
                    )
                )
            }
        } catch (e: Throwable) {
            events.logError(ErrorLogs.error(
                "FileManagerImpl",
                "Exception in periodicValidateDownloadedFiles",
                e,
                emptyMap()
            ))
        }
    }

    /**
     * Holds the same lock as updateCacheQueue's check, so a concurrent enqueue sees either the old
     * jobs or an empty map. If no jobs are active it returns at once and the channels are left as
     * they are.
     */
    fun stopJobs() {
        synchronized(this) {
            if (activeJobs.isEmpty()) return
            events.logTrace(
                PlayerEventLog(
                    "Stop file manager jobs",
                    mapOf(
                        "tag" to "FileManagerImpl",
                        "tid" to Thread.currentThread().id.toString(),
                        "tn" to Thread.currentThread().name,
                    )
                )
            )
            // Copies the values before cancelling so the map is not iterated while it changes.
            activeJobs.values.toList().forEach { it.cancel() }
            activeJobs.clear()
            // Clearing the ids lets the same files be queued again after a restart, and cancelling
            // the channels drops any records still waiting in them.
            inProgress.clear()
            videoChannel.cancel()
            imageChannel.cancel()
            applicationChannel.cancel()
            otherChannel.cancel()
            videoChannel = Channel(Channel.UNLIMITED)
            imageChannel = Channel(Channel.UNLIMITED)
            applicationChannel = Channel(Channel.UNLIMITED)
            otherChannel = Channel(Channel.UNLIMITED)
        }
    }

    /**
     * Scans the current snapshot of the repository's files by id and returns the record only when
     * its status is DOWNLOADED; a null path, an unknown id or any other status gives null.
     */
    fun findDownloadedFile(path: String?): FileRecord? {
        if (path == null) return null
        return fileRepository.files.value.firstOrNull { it.id == path }?.takeIf { it.status == DownloadStatus.DOWNLOADED }
    }

    /**
     * Loops until the channel is closed or cancelled. withPermit releases the permit even when
     * download throws, so the other readers of the same semaphore are not starved.
     */
    fun startJob(channel: ReceiveChannel<FileRecord>, semaphore: Semaphore): Job {
        return scope.launch {
            for (file in channel) {
                semaphore.withPermit {
                    fileRepository.download(file)
                }
            }
        }
    }


    suspend fun updateCacheQueue() {
        // Without started jobs, nothing would read the channels, so the method skips enqueueing.
        if (synchronized(this) { activeJobs.isEmpty() }) {
            events.logTrace(PlayerEventLog("updateCacheQueue skipped - bg jobs not started", mapOf(
                "tag" to "FileManagerImpl",
                "tid" to Thread.currentThread().id.toString(),
                "tn" to Thread.currentThread().name,
                )
            ))
            return
        }
        // Only records in the DOWNLOADED or ERROR status are taken from the repository.
        val files = fileRepository.queryFiles(FileQuery(
            statuses = listOf(
                DownloadStatus.DOWNLOADED,
                DownloadStatus.ERROR,
            )
        ))

        for (file in files) {
            // putIfAbsent is atomic, and null means this call added the id, so only one caller
            // queues a given file.
            if (inProgress.putIfAbsent(file.id, true) == null) {
                // Route by the top-level part of the MIME type
                val group = if (file.path.indexOf('/') != -1) {
                    file.path.substring(0, file.path.indexOf('/'))
                }else{
                    ""
                }
                val type = group.lowercase().takeIf { it.isNotEmpty() } ?: ""
                if (type.startsWith("video")) {
                    // The channels are unlimited, so trySend does not suspend or drop the file
                    // while the channel is open.
                    videoChannel.trySend(file)
                } else if (type.startsWith("image")) {
                    imageChannel.trySend(file)
                } else if (type.startsWith("application")) {
                    applicationChannel.trySend(file)
                } else {
                    otherChannel.trySend(file)
                }
            }
            else{
                events.logInfo(
                    PlayerEventLog(
                        "Skip process file, already in progress",
                        mapOf(
                        "tag" to "FileManagerImpl",
                        "tid" to Thread.currentThread().id.toString(),
                        "tn" to Thread.currentThread().name,
                        ).plus(mapOf("file_entity" to file.toString()))
                    )
                )
            }
        }

    }

    /**
     * When deleteAll is false, the method only saves the entries and may trigger an enqueue; no
     * stored file is removed.
     */
    suspend fun cleanupPersistentFiles(files: List<CacheFileEntry>, deleteAll: Boolean) {
        val date = clockRepository.currentTime()
        // Without a known date only removable entries are passed on
        val persistentFiles = if (date == null) {
            files.filter { it.isRemovable }
        } else {
            files
        }
        fileRepository.savePersistentFiles(date, persistentFiles)

        if (deleteAll) {
            // The stored persistent records whose ids are absent from the given list are the ones
            // to delete. Example: given ids [a, b] and stored persistent records a and c, only c
            // is deleted.
            val deleteFilesIds = files.map { it.id }
            // Stored persistent files that are no longer listed
            val deleteFiles = fileRepository.queryFiles(FileQuery(persistent = true))
                .filter { !deleteFilesIds.contains(it.id) }
            val deleteFileIds = deleteFiles.map { it.id }
            // If a record being deleted is also in progress, its download job is cancelled and its
            // id is released, so it is not left marked as busy.
            val deletedActiveDownloads = inProgress.filter { deleteFileIds.contains(it.key) }
            for (entry in deletedActiveDownloads) {
                downloadJobs[entry.key]?.cancel()
                downloadJobs.remove(entry.key)
                inProgress.remove(entry.key)
            }
            val deletedActiveDownloadIds = deletedActiveDownloads.map { it.key }
            // The DAO is not called when there is nothing to delete, and the count is then 0.
            val affectedRows = if (deleteFiles.isEmpty()) {
                0
            } else {
                fileRepository.fileDao.deleteFiles(deleteFiles)
            }
            // Logs only when a download was cancelled or at least one row was deleted.
            if (deletedActiveDownloadIds.isNotEmpty() || affectedRows != 0) {
                val data = mapOf(
                    "deleted_active_downloads" to deletedActiveDownloadIds.toString(),
                    "deleted_files_num" to affectedRows.toString(),
                    "deleted_file_spec_ids" to deleteFiles.map { it.specId }.toString(),
                )

                events.logInfo(PlayerEventLog(
                    "Cleanup persistent cache files",
                    mapOf(
                        "tag" to "FileManagerImpl",
                        "tid" to Thread.currentThread().id.toString(),
                        "tn" to Thread.currentThread().name,
                    ) + data
                ))
            }
        }

        // When nothing is queued or downloading, the saved entries are queued right away;
        // otherwise they wait for a later updateCacheQueue call.
        if (inProgress.keys.isEmpty()) {
            updateCacheQueue()
        }
    }

    /**
     * Example: {a→x, b→y} becomes {db_f_count→2, db_f_a→x, db_f_b→y}.
     */
    private fun Map<String, String>.withDbFileStats(): Map<String, String> {
        return mapOf("db_f_count" to size.toString())
            .plus(mapKeys { "db_f_${it.key}" })
    }


    /** The HTML creatives' cache record of a file by its key (CacheDownloadTask.hashOf of its URL), once downloaded. */
    fun recordFor(fileKey: String): FileRecord? = findDownloadedFile(fileKey)

    /** An ad's file failed to prepare for playing: logged, with the ad and its file. */
    fun trackPrepareError(ad: com.belvonor.openapi.model.PlayerAd) {
        // orEmpty turns a missing ad id, creative, file or file id into an empty string, so the
        // log entry always has both keys.
        events.logWarning(
            com.belvonor.openapi.model.PlayerEventLog(
                "trackPrepareError",
                mapOf("ad_id" to ad.id.orEmpty(), "file_id" to ad.creative?.file?.id.orEmpty()),
            ),
        )
    }
}
