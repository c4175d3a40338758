package support.threads

import androidx.sqlite.SQLiteConnection
import app.cache.model.EventRecord
import app.cache.store.EventMaintenance

/** Inserts [records] into the event table through the DAO's insert adapter. */
class InsertEventsStatement(
    private val dao: EventMaintenance,
    private val records: Array<EventRecord>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.clearStatement.insert(connection, records)
    }
}
