/*
 * Handles one queued file record. It downloads the file only if the data partition stays above the
 * minimum free-space percentage from the download settings, after space is reserved for pending
 * downloads plus this file. Otherwise it logs an info event and skips the file. Any failure is
 * logged as an error. The finally block always clears the id from the job and in-progress maps and
 * releases the permit that CacheFileScan acquired.
 */
package app.manager

import app.logging.ErrorLogs
import app.util.StorageUtils
import app.cache.model.FileRecord
import android.os.Environment
import android.os.StatFs
import com.belvonor.openapi.model.PlayerEventLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore

internal class FreeSpaceCheck(
    private val manager: FileManagerImpl,
    private val item: FileRecord,
    private val lock: Semaphore,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val noFields = emptyMap<String, String>()
        val id = item.id
        try {
            val settings = manager.playerRepository.playerSettingsState.value.downloads
            val pt = settings.minFreeSpacePercent

            // Bytes already reserved by pending downloads, plus this file's own size.
            val inUse = manager.fileRepository.pendingDownloadSizeBytes + item.sizeBytes
            val (total, available) = try {
                val dir = Environment.getDataDirectory()
                val stat = StatFs(dir.path)
                val totalBytes = stat.blockSizeLong.times(stat.blockCountLong).toDouble()
                val dir1 = Environment.getDataDirectory()
                val stat1 = StatFs(dir1.path)
                totalBytes to
                    stat1.blockSizeLong.times(stat1.availableBlocksLong).toDouble()
            } catch (e: Throwable) {
                // Wrapping the StatFs failure gives the outer catch a descriptive message that
                // keeps the original cause.
                throw Exception("Unable to get storage usage upon free space threshold check.", e)
            }.let { (total, available) ->
                // subtract the space that pending downloads and this file will take
                val available1 = available - StorageUtils.toDouble(inUse)
                Pair(total, available1)
            }

            // Example: 20 GB available minus 5 GB reserved on a 100 GB volume gives 15.
            val freeSpace = available / total * 100

            when {
                // A negative pt counts as 0. If reservations exceed free space, available is
                // negative and the file is skipped.
                !(available < 0.0) && !(total < 0.0) && freeSpace > (if (pt < 0) 0 else pt) -> {
                    // execute the download only if there is enough free storage space
                    // add to download queue
                    manager.fileRepository.downloadCreative(item)
                }

                else -> {
                    // skip process this file
                    val info = mapOf(
                        Pair("tag", "FileManagerImpl"),
                        Pair("tid", Thread.currentThread().id.toString()),
                        Pair("tn", Thread.currentThread().name),
                    ) + noFields
                    manager.events.logInfo(
                        PlayerEventLog("Free space is less than threshold, skip process file", info)
                    )
                }
            }
        } catch (e: Throwable) {
            val er = ErrorLogs.create(
                "FileManagerImpl",
                "Error while processing cache file",
                e,
                noFields
            )
            manager.events.logError(er)
        } finally {
            // This runs on every path, so the id can be scheduled again and the semaphore permit
            // is returned.
            manager.downloadJobs.remove(id)
            manager.inProgress.remove(id)
            lock.release()
        }
    }


}
