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
    active: Boolean = false,
    localCache: Date? = null,
    @JvmField val error: AppError? = null,
    duration: Int = 0,
) {
    @JvmField
    val lastSync: Long? = date

    /**
     * The sync is failing (the box is offline or the server can't be reached): the settings
     * applier (mode 1) then connects to the settings' Wi-Fi networks. PlayerRepository gives only
     * the error, so an error makes it so.
     */
    @JvmField
    val active: Boolean = active || error != null

    @JvmField
    val lastSyncTime: Date? = localCache

    @JvmField
    val lastSyncDuration: Int = duration

    /** The server time (ms), as PlayerRepository reads it. */
    val date: Long? get() = lastSync

    override fun toString(): String =
        "SyncStatus(lastSync=$lastSync, active=$active, lastSyncTime=$lastSyncTime, error=$error, lastSyncDuration=$lastSyncDuration)"
}
