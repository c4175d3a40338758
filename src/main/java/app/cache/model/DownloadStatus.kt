package app.cache.model

/** Download state of a cached file; the `file` table stores [value]. */
enum class DownloadStatus(@JvmField val value: Int) {
    UNSPECIFIED(0),
    DOWNLOADED(1),
    ERROR(2);

    companion object {
        /** The status for each stored value. */
        @JvmField
        val byValue: Map<Int, DownloadStatus> = entries.associateBy { it.value }
    }
}
