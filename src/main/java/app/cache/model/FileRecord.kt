package app.cache.model

/**
 * A row of the Room `file` table: one file of the creative or HTML cache. The properties follow
 * the table's thirteen columns in order (internal_id is the key).
 */
data class FileRecord(
    @JvmField val internalId: String,
    @JvmField val specId: String,
    @JvmField val url: String,
    @JvmField val checksumCrc32: String,
    @JvmField val mimeType: String,
    @JvmField val cacheTtlSec: Int,
    @JvmField val lastSyncAt: Long?,
    @JvmField val downloadStatus: DownloadStatus,
    @JvmField val localAbsolutePath: String,
    @JvmField val errorMsg: String?,
    @JvmField val manifestEntryPoint: String?,
    @JvmField val unzipDir: String?,
    @JvmField val expectedSizeBytes: Long,
)
