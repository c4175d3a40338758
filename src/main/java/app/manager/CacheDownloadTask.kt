package app.manager

import app.cache.model.FileRecord
import app.dns.ClientType
import app.dns.HttpClientFactory
import app.dns.RequestOptions
import appmodel.AppSettingsWebView
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.util.zip.CRC32
import kotlin.coroutines.Continuation

/**
 * An HTML creative's cacheFile: downloads the URL into the HTML creatives' cache folder (the file
 * of its record), unless it is there already. The page gets the file's asset URL at once.
 */
class CacheDownloadTask(
    private val record: FileRecord,
    private val fileManager: FileManagerImpl,
    private val settings: AppSettingsWebView,
    private val url: String,
    private val ttlSec: Int,
    private val fileKey: String,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(record.localAbsolutePath)
        if (file.exists()) return
        try {
            file.parentFile?.mkdirs()
            val client = HttpClientFactory.createClient(ClientType.HTMLProxy, RequestOptions(true, settings.readTimeoutMillis)).build()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return
                val part = File(file.path + ".part")
                part.outputStream().use { response.body.byteStream().copyTo(it) }
                part.renameTo(file)
            }
            Timber.d("cacheFile: $url cached as $fileKey for $ttlSec s")
        } catch (e: Exception) {
            Timber.e(e, "cacheFile: failed to cache $url")
        }
    }

    companion object {
        /** The key of a cached URL: its CRC32 in hex. */
        @JvmStatic
        fun hashOf(url: String): String = CRC32().apply { update(url.toByteArray()) }.value.toString(16)
    }
}
