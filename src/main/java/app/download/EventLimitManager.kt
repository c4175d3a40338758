/*
 * Keeps the number of stored events per type under a configured maximum. onEvent inserts each
 * record, adds one to an in-memory count for its type, then calls enforceLimit, which deletes one
 * batch of the oldest events once the count is over the limit. Counts are read from the database
 * on the first event; after that, applyCountDeltas adjusts them under the mutex, and deletions
 * subtract from them. updateLimits swaps in a new limit map and re-checks every type only when the
 * map changed and counting has started.
 */
package app.download

import androidx.room.util.performSuspending
import app.cache.store.CountLimitFetch
import app.cache.store.EventMaintenance
import app.cache.store.EventPageQuery
import app.cache.model.EventRecord
import app.cache.store.EventTypeCount
import app.cache.store.EventTypePageQuery
import app.cache.store.LoadLimitsQuery
import app.events.EventBatch
import app.events.EventWrapper
import com.belvonor.openapi.model.PlayerSettingsEventLimits
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import support.threads.DeleteEventsStatement
import support.threads.InsertEventsStatement

class EventLimitManager(
    private val eventDAO: EventMaintenance
) {
    private var limitsByType: Map<String?, PlayerSettingsEventLimits> = mutableMapOf()
    /**
     * Per-type counts, filled by loadCounts and then adjusted only through deltas.
     */
    private val countsByType: MutableMap<String?, Int> = mutableMapOf()
    @Volatile
    private var enabled = false

    // Each batch removes 10% of the limit, at most 1000 and at least 1
    private val batchPercent = 10
    private val maxBatchSize = 1000

    private val default = 1000;
    private val mutex = Mutex()

    suspend fun enforceLimit(
        type: String?
    ) {
        // Falls back to default when a type has no limit entry or its maxCount is null.
        val max = limitsByType[type]?.maxCount ?: default // Default
        val currentCount = countsByType[type] ?: 0

        // The cached count lets a type under its limit return without a database query.
        if (currentCount <= max) return

        // Refresh the count from the database before trimming
        countsByType[type] = performSuspending(eventDAO.database, true, false, CountLimitFetch(type = type))

        if ((countsByType[type] ?: 0) <= max) return

        // The batch is 10% of max, kept between 1 and maxBatchSize: max 5000 gives 500, max 20000
        // gives 2000 capped to 1000, and max 5 gives 0 raised to 1.
        val fraction = (batchPercent / 100.0 * max).toInt()
        val batchSize = if (fraction > maxBatchSize) maxBatchSize
        else if (fraction < 1) 1
        else fraction
        // A null type pages over all events instead of one type, taking the first page at offset
        // 0.
        val oldest: List<EventRecord> = if (type!=null) {
            performSuspending(eventDAO.database, true, false, EventTypePageQuery(batchSize.toLong(), 0, type))
        } else {
            performSuspending(eventDAO.database, true, false, EventPageQuery(batchSize.toLong(), 0))
        }

        deleteEvents(EventBatch(oldest))
    }

    suspend fun deleteEvents(batch: EventBatch) {
        val ids = batch.records.map { it.id }
        // Writes one placeholder per id, so three ids give "IN (?,?,?)".
        val query = buildString {
            append("DELETE FROM event WHERE id IN (")
            ids.forEachIndexed { i, _ ->
                append("?")
                if (i < ids.size - 1) append(",")
            }
            append(")")
        }

        val statement = DeleteEventsStatement(
            query,
            ids
        )

        performSuspending(eventDAO.database, false, true, statement)

        // Before loadCounts has run there are no counts to adjust, and the later load reads the
        // true totals.
        if (!enabled) {
            return
        }

        // Untyped records are deleted but not counted. Each type gets minus its deleted count: two
        // "a" records and one "b" give a:-2 and b:-1.
        val deltas = batch.records
            .filter { it.type != null }
            .groupBy { it.type }
            .mapValues { -it.value.size }

        applyCountDeltas(
            deltas.entries.map {
                EventTypeCount(it.key ?: "", it.value)
            }
        )
    }

    suspend fun applyCountDeltas(
        deltas: List<EventTypeCount>
    ) = mutex.withLock {
        deltas.forEach { delta ->
            val current = countsByType[delta.type] ?: 0
            // Clamped at zero, so 1 plus -3 stores 0.
            countsByType[delta.type] = maxOf(current + delta.count, 0)
        }
    }

    suspend fun onEvent(
        event: EventWrapper,
    ) {
        // Counts load before the first insert, so this event is added on top of the loaded totals.
        if (!enabled) {
            loadCounts()
            enabled = true
        }

        performSuspending(eventDAO.database, false, true, InsertEventsStatement(
            eventDAO,
            arrayOf(event.record),
        ))

        // Untyped events are stored but never counted or trimmed.
        val type = event.record.type ?: return

        applyCountDeltas(
            listOf(EventTypeCount(type, 1))
        )

        enforceLimit(type)
    }

    suspend fun loadCounts() {
        val counts = performSuspending(eventDAO.database, true, false, LoadLimitsQuery())

        mutex.withLock {
            countsByType.clear()
            for (count in counts) {
                countsByType[count.type] = count.count
            }
        }
    }

    suspend fun updateLimits(
        limits: List<PlayerSettingsEventLimits>
    ) {

        val updated: Map<String?, PlayerSettingsEventLimits> = limits.associateBy { it.type?.value ?: "" }

        // Map equality compares keys and limit values, so resending identical limits skips
        // trimming.
        val changed = updated != limitsByType
        limitsByType = updated

        if (!changed || !enabled) {
            return;
        }

        // Each call deletes at most one batch, so a type far over its limit can still be over it
        // after this loop.
        for (type in limitsByType.keys) {
            enforceLimit(type)
        }
    }

    /** The oldest stored events, at most [limit], in id order: the next batch to publish. */
    suspend fun loadEvents(limit: Int): List<EventRecord> =
        performSuspending(eventDAO.database, true, false, EventPageQuery(limit.toLong(), 0))
}
