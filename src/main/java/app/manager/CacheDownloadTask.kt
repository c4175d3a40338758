package app.manager

import app.cache.model.FileRecord
import appmodel.AppSettingsWebView
import kotlinx.coroutines.CoroutineScope
import java.util.zip.CRC32
import kotlin.coroutines.Continuation

/**
 * An HTML creative's cacheFile, run in the background: the cache's limits for a new file, then its
 * entry saved and queued for download into the HTML creatives' cache folder (CacheSizeCheck).
 */
class CacheDownloadTask(
    private val record: FileRecord?,
    private val fileManager: FileManagerImpl,
    private val settings: AppSettingsWebView,
    private val url: String,
    private val ttlSec: Int,
    private val fileKey: String,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CacheSizeCheck(record, fileManager, settings, url, ttlSec, fileKey)()

    companion object {
        /** The key of a cached URL: its CRC32 in hex. */
        @JvmStatic
        fun hashOf(url: String): String = CRC32().apply { update(url.toByteArray()) }.value.toString(16)
    }
}
