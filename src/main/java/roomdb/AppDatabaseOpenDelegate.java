package roomdb;

import C.P_2;

import L2.B_2;
import L2.C_2;
import L2.W_2;

import N3.v_2;
import N3.w_2;
import N3.y_2;

import Q2.g_2;
import Q2.i_2;

import X3.b_2;

import android.content.Intent;

import com.belvonor.datastore.room.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import k4.j_2;

import s4.p_2;

/**
 * Creates, drops, prepares and validates the event and file tables on a given connection.
 */
public final class AppDatabaseOpenDelegate extends C_2 {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // The first hash must equal the identity_hash written into room_master_table in a();
        // change both together.
        super(2, "d2a65ce14728c9b8ccc5ed110bb2f751", "eb2f89b4a1da017cf0aa8bcce1699fc5");
        this.database = database;
    }

    @Override
    public final void a(U2.a_2 connection) {
        j_2.e(connection, "connection");
        // IF NOT EXISTS lets this run on a database that already holds some of these tables
        // without failing.
        v_2.t(connection, "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `body` TEXT NOT NULL)");
        v_2.t(connection, "CREATE INDEX IF NOT EXISTS `index_event_type` ON `event` (`type`)");
        v_2.t(connection, "CREATE TABLE IF NOT EXISTS `file` (`internal_id` TEXT NOT NULL, `spec_id` TEXT NOT NULL, `url` TEXT NOT NULL, `checksum_crc32` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `cache_ttl_sec` INTEGER NOT NULL, `last_sync_at` INTEGER, `download_status` INTEGER NOT NULL, `local_absolute_path` TEXT NOT NULL, `error_msg` TEXT, `manifest_entry_point` TEXT, `unzip_dir` TEXT, `expected_size_bytes` INTEGER NOT NULL, PRIMARY KEY(`internal_id`))");
        v_2.t(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with this id, so repeated runs overwrite it rather
        // than add rows.
        v_2.t(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2a65ce14728c9b8ccc5ed110bb2f751')");
    }

    @Override
    public final void b(U2.a_2 connection) {
        j_2.e(connection, "connection");
        // Only the two entity tables are dropped; room_master_table is left in place.
        v_2.t(connection, "DROP TABLE IF EXISTS `event`");
        v_2.t(connection, "DROP TABLE IF EXISTS `file`");
    }

    @Override
    public final void c(U2.a_2 connection) {
        j_2.e(connection, "connection");
    }

    @Override
    public final void d(U2.a_2 connection) {
        j_2.e(connection, "connection");
        B_2 roomDatabase = database;
        L2.j_2 openHelper = roomDatabase.d();
        W_2 tracker = openHelper.c;
        // The statement reaches y_2.m exactly once on either path: with the exception if reading
        // fails, otherwise with null.
        U2.c_2 statement = connection.h0("PRAGMA query_only");
        boolean isOnlyQuery;
        try {
            statement.Z();
            isOnlyQuery = statement.M();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                y_2.m(statement, e);
            }
        }
        y_2.m(statement, null);
        // A read-only connection cannot host the temporary modification log.
        if (!isOnlyQuery) {
            v_2.t(connection, "PRAGMA temp_store = MEMORY");
            v_2.t(connection, "PRAGMA recursive_triggers = 1");
            // Dropped first so the log is always recreated empty instead of being reused from an
            // earlier open.
            v_2.t(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (tracker.d) {
                v_2.t(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                v_2.t(connection, p_2.k0("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            E1.c_2 syncTriggersState = tracker.h;
            ReentrantLock _lock2 = (ReentrantLock) syncTriggersState.l;
            // The flag is only written while holding the lock stored in l.
            _lock2.lock();
            try {
                syncTriggersState.k = true;
            } finally {
                _lock2.unlock();
            }
        }
        Object _lock = openHelper.j;
        // With a client set, the pending Intent h must already exist, or opening fails with
        // IllegalStateException.
        synchronized (_lock) {
            L2.p_2 multiInstanceClient = openHelper.i;
            if (multiInstanceClient != null) {
                Intent pendingQuery = openHelper.h;
                if (pendingQuery == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                multiInstanceClient.a(pendingQuery);
            }
        }
    }

    @Override
    public final void e(U2.a_2 connection) {
        j_2.e(connection, "connection");
    }

    @Override
    public final void f(U2.a_2 connection) {
        j_2.e(connection, "connection");
        b_2 triggers = new b_2(10);
        // All names are read and the statement released before any trigger is dropped, so
        // sqlite_master is not changed while it is being scanned.
        U2.c_2 statement = connection.h0("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.Z()) {
                triggers.add(statement.m(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                y_2.m(statement, e);
            }
        }
        y_2.m(statement, null);
        // Drop leftover FTS content-sync triggers.
        for (Object item : w_2.m(triggers)) {
            String trigger = (String) item;
            if (p_2.m0(trigger, false, "room_fts_content_sync_")) {
                v_2.t(connection, "DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    @Override
    public final P_2 g(U2.a_2 connection) {
        j_2.e(connection, "connection");
        Map expectedColumns2 = new LinkedHashMap();
        // The not-null flags here must match the NOT NULL clauses in a(); changing one side alone
        // makes validation fail.
        expectedColumns2.put("id", new g_2(1, 1, "id", "INTEGER", null, true));
        expectedColumns2.put("type", new g_2(0, 1, "type", "TEXT", null, false));
        expectedColumns2.put("body", new g_2(0, 1, "body", "TEXT", null, true));
        Set expectedForeignKeys2 = new LinkedHashSet();
        Set expectedIndices = new LinkedHashSet();
        expectedIndices.add(new i_2("index_event_type", false, w_2.P("type"), w_2.P("ASC")));
        Q2.j_2 expectedEventTableInfo = new Q2.j_2("event", expectedColumns2, expectedForeignKeys2, expectedIndices);
        Q2.j_2 existingEventTableInfo = O3.a_2.M(connection, "event");
        if (!expectedEventTableInfo.equals(existingEventTableInfo)) {
            return new P_2(false, "event(com.belvonor.datastore.room.entities.EventEntity).\n Expected:\n" + expectedEventTableInfo + "\n Found:\n" + existingEventTableInfo);
        }
        Map expectedColumns = new LinkedHashMap();
        expectedColumns.put("internal_id", new g_2(1, 1, "internal_id", "TEXT", null, true));
        expectedColumns.put("spec_id", new g_2(0, 1, "spec_id", "TEXT", null, true));
        expectedColumns.put("url", new g_2(0, 1, "url", "TEXT", null, true));
        expectedColumns.put("checksum_crc32", new g_2(0, 1, "checksum_crc32", "TEXT", null, true));
        expectedColumns.put("mime_type", new g_2(0, 1, "mime_type", "TEXT", null, true));
        expectedColumns.put("cache_ttl_sec", new g_2(0, 1, "cache_ttl_sec", "INTEGER", null, true));
        expectedColumns.put("last_sync_at", new g_2(0, 1, "last_sync_at", "INTEGER", null, false));
        expectedColumns.put("download_status", new g_2(0, 1, "download_status", "INTEGER", null, true));
        expectedColumns.put("local_absolute_path", new g_2(0, 1, "local_absolute_path", "TEXT", null, true));
        expectedColumns.put("error_msg", new g_2(0, 1, "error_msg", "TEXT", null, false));
        expectedColumns.put("manifest_entry_point", new g_2(0, 1, "manifest_entry_point", "TEXT", null, false));
        expectedColumns.put("unzip_dir", new g_2(0, 1, "unzip_dir", "TEXT", null, false));
        expectedColumns.put("expected_size_bytes", new g_2(0, 1, "expected_size_bytes", "INTEGER", null, true));
        // Both sets stay empty: the file table must have no foreign keys and, in the fourth
        // position, no indices.
        Set expectedForeignKeys = new LinkedHashSet();
        Set expectedForeignKeysCopy = new LinkedHashSet();
        Q2.j_2 expectedFileTableInfo = new Q2.j_2("file", expectedColumns, expectedForeignKeys, expectedForeignKeysCopy);
        Q2.j_2 existingFileTableInfo = O3.a_2.M(connection, "file");
        if (!expectedFileTableInfo.equals(existingFileTableInfo)) {
            return new P_2(false, "file(com.belvonor.datastore.room.entities.FileEntity).\n Expected:\n" + expectedFileTableInfo + "\n Found:\n" + existingFileTableInfo);
        }
        return new P_2(true, null);
    }
}
