package app.cache.store

import androidx.sqlite.SQLiteConnection

/** The number of stored events of each type; events without a type are not counted. */
class LoadLimitsQuery : (SQLiteConnection) -> List<EventTypeCount> {
    override fun invoke(connection: SQLiteConnection): List<EventTypeCount> =
        connection.prepare("SELECT type, COUNT(*) FROM event WHERE type IS NOT NULL GROUP BY type").use { statement ->
            val counts = ArrayList<EventTypeCount>()
            while (statement.step()) {
                counts.add(EventTypeCount(statement.getText(0), statement.getLong(1).toInt()))
            }
            counts
        }
}
