/*
 * Hands a URL's file to the manager's persistent file cleanup as one CacheFileEntry with deleteAll
 * false. When no record is given, it first counts the HTML cache files and their total size. If
 * either value has reached its configured limit, it logs a trace event with those figures and
 * returns without the cleanup call.
 */
package app.manager

import app.util.DeviceInfo
import app.cache.model.FileRecord
import app.cache.query.CacheFileEntry
import appmodel.AppSettingsWebView
import com.belvonor.openapi.model.PlayerEventLog
import com.belvonor.openapi.model.PlayerFile

internal class CacheSizeCheck(
    private val item: FileRecord?,
    private val manager: FileManagerImpl,
    private val limits: AppSettingsWebView,
    private val url: String,
    private val ttl: Int,
    private val fileName: String,
) {
    suspend operator fun invoke() {
        if (item == null) {
            val files = manager.fileRepository.listCachedFiles(htmlCache = true)
                .filter { it.isFile }
            val count = files.size
            // Integer division truncates: 1,500 bytes in total gives 1.
            val size = files.sumOf { it.length() } / 1024

            // Reaching either limit on its own is enough to skip, even when the other is still
            // below its maximum.
            if (count >= limits.maxCacheEntries || size >= limits.cacheSizeBytes) {
                val fields = mapOf(
                    Pair("url", url),
                    Pair("cache_ttl", ttl.toString()),
                    Pair(
                        "web_view_cache_size_kb",
                        size.toString()
                    ),
                    Pair(
                        "web_view_cache_size_kb_max",
                        limits.cacheSizeBytes.toString()
                    ),
                    Pair(
                        "web_view_cache_files_count",
                        count.toString()
                    ),
                    Pair(
                        "web_view_cache_files_count_max",
                        limits.maxCacheEntries.toString()
                    ),
                )
                // With map plus, any key present in both maps takes its value from fields.
                val eventFields = mapOf(
                    Pair("tag", "FileManagerImpl"),
                    Pair("tid", DeviceInfo.currentThreadId()),
                    Pair("tn", Thread.currentThread().name),
                ) + fields
                val log = PlayerEventLog("Ignore web view cache file", eventFields)
                manager.events.logTrace(log)
                return
            }
        }

        val entry =
            CacheFileEntry(
                fileName,
                PlayerFile(url = url),
                false,
                ttl,
                null,
            )
        // Reached when a record was given or when both values are still below their limits.
        manager.cleanupPersistentFiles(listOf(entry), deleteAll = false)
    }
}
