package roomdb;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Takes the "belvonor" database from version 1 to 2. Nothing in the code shows version 1's schema,
 * so the migration creates what version 2 has and version 1 may lack, and keeps what is there.
 */
public final class DatabaseMigration extends Migration {

    public DatabaseMigration() {
        super(1, 2);
    }

    @Override
    public final void migrate(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `body` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_event_type` ON `event` (`type`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `file` (`internal_id` TEXT NOT NULL, `spec_id` TEXT NOT NULL, `url` TEXT NOT NULL, `checksum_crc32` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `cache_ttl_sec` INTEGER NOT NULL, `last_sync_at` INTEGER, `download_status` INTEGER NOT NULL, `local_absolute_path` TEXT NOT NULL, `error_msg` TEXT, `manifest_entry_point` TEXT, `unzip_dir` TEXT, `expected_size_bytes` INTEGER NOT NULL, PRIMARY KEY(`internal_id`))");
    }
}
