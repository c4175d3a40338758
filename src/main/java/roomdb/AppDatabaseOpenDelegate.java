/*
 * Supplies Room's open hooks for a version-2 database with two tables, event and file.
 * createAllTables builds both tables plus Room's master table, which records the identity hash.
 * dropAllTables removes only the two data tables. onValidateSchema compares the live schema, table
 * by table, against expected columns and indices. onPreMigrate clears leftover FTS content-sync
 * triggers before migration, and onOpen hands the connection to the owning database to start its
 * invalidation tracker.
 */
package roomdb;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import android.content.Intent;

import com.belvonor.datastore.room.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Arguments are schema version 2, the identity hash and the legacy hash; the identity hash
        // is the same string inserted into room_master_table below, so the two must change
        // together.
        super(2, "d2a65ce14728c9b8ccc5ed110bb2f751", "ebdfe5d5cb76c56c5ef7cd3fd2156f3b");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // id is AUTOINCREMENT, so SQLite never reuses a deleted row's id; type may be NULL and is
        // indexed by the next statement.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `body` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_event_type` ON `event` (`type`)");
        // internal_id is a TEXT primary key, so rows are keyed by a caller-supplied string rather
        // than a generated number.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `file` (`internal_id` TEXT NOT NULL, `spec_id` TEXT NOT NULL, `url` TEXT NOT NULL, `checksum_crc32` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `cache_ttl_sec` INTEGER NOT NULL, `last_sync_at` INTEGER, `download_status` INTEGER NOT NULL, `local_absolute_path` TEXT NOT NULL, `error_msg` TEXT, `manifest_entry_point` TEXT, `unzip_dir` TEXT, `expected_size_bytes` INTEGER NOT NULL, PRIMARY KEY(`internal_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 means INSERT OR REPLACE always overwrites the same single row
        // instead of adding new ones.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2a65ce14728c9b8ccc5ed110bb2f751')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Only the data tables are dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `file`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Gives the owning database this connection so its invalidation tracker is set up on every
        // open.
        database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // All trigger names are gathered and the statement closed before any DROP runs, so nothing
        // is dropped while the query over sqlite_master is still stepping.
        ListBuilder triggers = new ListBuilder(10);
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggers.add(statement.getText(0));
            }
        } catch (Throwable e) {
            // Rethrows the original error after closing the statement, passing that error so a
            // failure during close is attached to it.
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        // Drop leftover FTS content-sync triggers.
        for (Object item : CollectionsKt.build(triggers)) {
            String trigger = (String) item;
            // The match is case-sensitive (ignoreCase is false), so only names starting with
            // exactly this prefix are dropped.
            if (StringsKt.startsWith(trigger, "room_fts_content_sync_", false)) {
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Column arguments are name, affinity, notNull, primary-key position (0 if not part of the
        // key), default value and how it was created; id is the only key column at position 1.
        Map expectedColumns2 = new LinkedHashMap();
        expectedColumns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        expectedColumns2.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        expectedColumns2.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        Set expectedForeignKeys2 = new LinkedHashSet();
        Set expectedIndices = new LinkedHashSet();
        expectedIndices.add(new TableInfo.Index("index_event_type", false, CollectionsKt.listOf("type"), CollectionsKt.listOf("ASC")));
        TableInfo expectedEventTableInfo = new TableInfo("event", expectedColumns2, expectedForeignKeys2, expectedIndices);
        TableInfo existingEventTableInfo = TableInfo.read(connection, "event");
        // On mismatch, validation stops here and reports both the expected and found layouts, so
        // the file table is not checked.
        if (!expectedEventTableInfo.equals(existingEventTableInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "event(com.belvonor.datastore.room.entities.EventEntity).\n Expected:\n" + expectedEventTableInfo + "\n Found:\n" + existingEventTableInfo);
        }
        Map expectedColumns = new LinkedHashMap();
        expectedColumns.put("internal_id", new TableInfo.Column("internal_id", "TEXT", true, 1, null, 1));
        expectedColumns.put("spec_id", new TableInfo.Column("spec_id", "TEXT", true, 0, null, 1));
        expectedColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        expectedColumns.put("checksum_crc32", new TableInfo.Column("checksum_crc32", "TEXT", true, 0, null, 1));
        expectedColumns.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, 1));
        expectedColumns.put("cache_ttl_sec", new TableInfo.Column("cache_ttl_sec", "INTEGER", true, 0, null, 1));
        expectedColumns.put("last_sync_at", new TableInfo.Column("last_sync_at", "INTEGER", false, 0, null, 1));
        expectedColumns.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, 1));
        expectedColumns.put("local_absolute_path", new TableInfo.Column("local_absolute_path", "TEXT", true, 0, null, 1));
        expectedColumns.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0, null, 1));
        expectedColumns.put("manifest_entry_point", new TableInfo.Column("manifest_entry_point", "TEXT", false, 0, null, 1));
        expectedColumns.put("unzip_dir", new TableInfo.Column("unzip_dir", "TEXT", false, 0, null, 1));
        expectedColumns.put("expected_size_bytes", new TableInfo.Column("expected_size_bytes", "INTEGER", true, 0, null, 1));
        Set expectedForeignKeys = new LinkedHashSet();
        // This set is passed as the index set; it is empty, matching createAllTables, which
        // creates no index on file.
        Set expectedForeignKeysCopy = new LinkedHashSet();
        TableInfo expectedFileTableInfo = new TableInfo("file", expectedColumns, expectedForeignKeys, expectedForeignKeysCopy);
        TableInfo existingFileTableInfo = TableInfo.read(connection, "file");
        // Any differing column, nullability, key position, foreign key or index makes this fail.
        if (!expectedFileTableInfo.equals(existingFileTableInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "file(com.belvonor.datastore.room.entities.FileEntity).\n Expected:\n" + expectedFileTableInfo + "\n Found:\n" + existingFileTableInfo);
        }
        // Both tables matched their expected layouts.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
