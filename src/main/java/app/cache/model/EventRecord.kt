package app.cache.model

/** A row of the Room `event` table: an event kept until it is published; id 0 lets SQLite pick one. */
data class EventRecord(
    @JvmField val id: Long,
    @JvmField val type: String?,
    @JvmField val body: String,
)
