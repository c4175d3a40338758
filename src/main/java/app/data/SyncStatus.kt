package app.data

import appmodel.AppError
import java.util.Date

/**
 * The outcome of the last sync: the server time (ms) it answered ([lastSync]), the local time it
 * ran at ([lastSyncTime]), the error if it failed and how long it took (ms). PlayerRepository
 * builds it with the names date, localCache and duration.
 */
class SyncStatus(
    date: Long? = null,
    @JvmField val active: Boolean = false,
    localCache: Date? = null,
    @JvmField val error: AppError? = null,
    duration: Int = 0,
) {
    @JvmField
    val lastSync: Long? = date

    @JvmField
    val lastSyncTime: Date? = localCache

    @JvmField
    val lastSyncDuration: Int = duration

    /** The server time (ms), as PlayerRepository reads it. */
    val date: Long? get() = lastSync

    override fun toString(): String =
        "SyncStatus(lastSync=$lastSync, active=$active, lastSyncTime=$lastSyncTime, error=$error, lastSyncDuration=$lastSyncDuration)"
}
