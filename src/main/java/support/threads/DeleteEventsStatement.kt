package support.threads

import androidx.sqlite.SQLiteConnection

/** Runs a DELETE whose placeholders take [ids] in order. */
class DeleteEventsStatement(
    private val query: String,
    private val ids: List<Long>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(query).use { statement ->
            ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
            statement.step()
        }
    }
}
