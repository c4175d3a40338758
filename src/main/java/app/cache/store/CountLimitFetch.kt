/*
 * Prepares one COUNT statement, binds the type as its single parameter and returns the first
 * column of the one result row as an Int.
 */
package app.cache.store

import androidx.sqlite.SQLiteConnection

/** Counts the stored events of one type. */
class CountLimitFetch(private val type: String?) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM event WHERE type = ?").use { statement ->
            val type = type
            // A null type binds NULL, and `type = NULL` matches no row in SQL, so a null type
            // always counts 0.
            if (type == null) statement.bindNull(1) else statement.bindText(1, type)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
}
