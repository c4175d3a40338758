package roomdb

import android.content.Context
import androidx.room.Room
import com.belvonor.datastore.room.AppDatabase

/** The database as the app's provider 6 builds it. */
fun buildDatabase(context: Context): AppDatabase =
    Room.databaseBuilder(context, AppDatabase::class.java, "belvonor")
        .addMigrations(MigrationsHolder.MIGRATION_1_2)
        .build()

/** The rows of a query on the open database, each as its columns' strings. */
fun AppDatabase.rows(sql: String): List<List<String?>> =
    openHelper.writableDatabase.query(sql).use { cursor ->
        val rows = ArrayList<List<String?>>()
        while (cursor.moveToNext()) {
            rows.add((0 until cursor.columnCount).map { cursor.getString(it) })
        }
        rows
    }
