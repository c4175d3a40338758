/*
 * Runs a single write of one FileRecord on a connection that Room hands in, with the binding
 * delegated to the DAO's adapters. Each branch prepares its own statement, lets the adapter bind
 * the record, steps once, and closes the statement. The catch passes any exception to
 * closeFinally, so a failure while closing does not hide the original error.
 */
package app.cache.store;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.Unit;
import app.cache.model.FileRecord;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileWriteTask implements Function1<SQLiteConnection, Unit> {
   public final int kind;
   public final FileDao dao;
   public final FileRecord file;

   public FileWriteTask(FileDao dao, FileRecord file, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.file = file;
   }

   // Kind 0 updates the file row, any other kind inserts it.
   @Override
   public final Unit invoke(SQLiteConnection connection) {
      SQLiteConnection _connection = connection;
      switch (this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            FileUpdateAdapter updateAdapter = this.dao.updateAdapter;
            FileRecord file = this.file;
            // This SQL must match FileUpdateAdapter's text exactly, because its bind fills
            // fourteen parameters in that order.
            SQLiteStatement _stmt = _connection.prepare("UPDATE OR ABORT `file` SET `internal_id` = ?,`spec_id` = ?,`url` = ?,`checksum_crc32` = ?,`mime_type` = ?,`cache_ttl_sec` = ?,`last_sync_at` = ?,`download_status` = ?,`local_absolute_path` = ?,`error_msg` = ?,`manifest_entry_point` = ?,`unzip_dir` = ?,`expected_size_bytes` = ? WHERE `internal_id` = ?");
            try {
               updateAdapter.bind(_stmt, file);
               // A single step executes the UPDATE; an abort caused by a constraint conflict
               // surfaces here as an exception.
               _stmt.step();
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  AutoCloseableKt.closeFinally(_stmt, error);
               }
            }
            // On the normal path the statement is closed with no pending error.
            AutoCloseableKt.closeFinally(_stmt, null);
            // Reads the connection's changed-row count but discards it, so an update that matched
            // no row still returns Unit.
            SQLiteConnectionUtil.getTotalChangedRows(_connection);
            return Unit.INSTANCE;
         }
         default: {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            FileInsertAdapter insertAdapter = this.dao.insertAdapter;
            FileRecord file = this.file;
            // Must match FileInsertAdapter's SQL, whose bind fills thirteen parameters in this
            // column order.
            SQLiteStatement _stmt = _connection.prepare("INSERT OR ABORT INTO `file` (`internal_id`,`spec_id`,`url`,`checksum_crc32`,`mime_type`,`cache_ttl_sec`,`last_sync_at`,`download_status`,`local_absolute_path`,`error_msg`,`manifest_entry_point`,`unzip_dir`,`expected_size_bytes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
            try {
               insertAdapter.bind(_stmt, file);
               // One step runs the insert; a conflict under OR ABORT throws here and leaves
               // through the catch below.
               _stmt.step();
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  AutoCloseableKt.closeFinally(_stmt, error);
               }
            }
            AutoCloseableKt.closeFinally(_stmt, null);
            // The insert branch does not read the changed-row count.
            return Unit.INSTANCE;
         }
      }
   }
}
