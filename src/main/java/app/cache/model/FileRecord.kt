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
) {
    /**
     * Whether the file is still to be kept at [timeMillis]: its TTL is -1 (kept for ever), its
     * last sync is unknown, or the TTL since the last sync has not run out. Its callers name it
     * isExpired (CreativeDownloader) and hasExpired (PlayerManager) and read it this way: the
     * cleanup deletes the records for which it is false.
     */
    fun isExpired(timeMillis: Long): Boolean =
        cacheTtlSec == -1 || lastSyncAt == null || lastSyncAt + cacheTtlSec * 1000L > timeMillis

    fun hasExpired(timeMillis: Long): Boolean = isExpired(timeMillis)

    // The names the cache's callers read the columns by.
    val fileId: String get() = internalId
    val id: String get() = internalId
    val status: DownloadStatus get() = downloadStatus
    val downloadUrl: String get() = url
    val fileSize: Long get() = expectedSizeBytes
    val sizeBytes: Long get() = expectedSizeBytes
    val localFilePath: String get() = localAbsolutePath
    val filePath: String get() = localAbsolutePath
    val localFilePathUnzipped: String? get() = unzipDir
    val unzippedDir: String? get() = unzipDir
    val entryPoint: String? get() = manifestEntryPoint
    val errorDetails: String? get() = errorMsg
    val priority: Int get() = cacheTtlSec
    val expirationDate: Long? get() = lastSyncAt
    
    /** The top-level part of the MIME type routes a file to its download queue. */
    val path: String get() = mimeType
}

/** [FileRecord.copy] under the names the cache's callers give the columns. */
fun FileRecord.copy(
    status: DownloadStatus = downloadStatus,
    localFilePath: String = localAbsolutePath,
    errorDetails: String? = errorMsg,
    entryPoint: String? = manifestEntryPoint,
    localFilePathUnzipped: String? = unzipDir,
    expirationDate: Long? = lastSyncAt,
    priority: Int = cacheTtlSec,
): FileRecord = copy(
    downloadStatus = status,
    localAbsolutePath = localFilePath,
    errorMsg = errorDetails,
    manifestEntryPoint = entryPoint,
    unzipDir = localFilePathUnzipped,
    lastSyncAt = expirationDate,
    cacheTtlSec = priority,
)

/** Where the HTML creatives' cache serves a file: its name in the cache folder. */
val FileRecord.relativePath: String get() = java.io.File(localAbsolutePath).name
