package app.cache.query

import com.belvonor.openapi.model.PlayerFile

/** A file that the cache must hold, keyed by the hash of the file, with its time to live. */
data class CacheFileEntry(
    val fileHash: String,
    val file: PlayerFile,
    val isInfinite: Boolean,
    val cacheTtlSec: Int,
    val creativeName: String?,
) {
    // The names the cache's callers read the entry by.
    val fileId: String get() = fileHash
    val id: String get() = fileHash
    val playerFile: PlayerFile get() = file
    val login: Boolean get() = isInfinite
    val isRemovable: Boolean get() = isInfinite
    val priority: Int get() = cacheTtlSec
}
