package app.cache.store;

import N3.w_2;
import N3.y_2;
import V3.o_2;
import app.cache.model.FileRecord;
import k4.j_2;

/**
 * Writes one FileRecord on the connection handed to a and returns o_2.a once the statement is
 * closed.
 */
public final class FileWriteTask implements j4.c_2 {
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
   public final Object a(Object connection) {
      U2.a_2 _connection = (U2.a_2) connection;
      switch (this.kind) {
         case 0: {
            j_2.e(_connection, "_connection");
            FileUpdateAdapter updateAdapter = this.dao.updateAdapter;
            FileRecord file = this.file;
            // OR ABORT makes a constraint conflict abort this statement. Because the row is
            // matched by internal_id, a record whose id is not stored changes no row.
            U2.c_2 _stmt = _connection.h0("UPDATE OR ABORT `file` SET `internal_id` = ?,`spec_id` = ?,`url` = ?,`checksum_crc32` = ?,`mime_type` = ?,`cache_ttl_sec` = ?,`last_sync_at` = ?,`download_status` = ?,`local_absolute_path` = ?,`error_msg` = ?,`manifest_entry_point` = ?,`unzip_dir` = ?,`expected_size_bytes` = ? WHERE `internal_id` = ?");
            try {
               updateAdapter.bind(_stmt, file);
               _stmt.Z();
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  y_2.m(_stmt, error);
               }
            }
            // Reached only when binding and stepping succeed.
            y_2.m(_stmt, null);
            // Only the update path calls w_2.J on the connection after the statement is finished.
            w_2.J(_connection);
            return o_2.a;
         }
         default: {
            j_2.e(_connection, "_connection");
            FileInsertAdapter insertAdapter = this.dao.insertAdapter;
            FileRecord file = this.file;
            // OR ABORT makes a conflicting row abort the insert instead of replacing the existing
            // row.
            U2.c_2 _stmt = _connection.h0("INSERT OR ABORT INTO `file` (`internal_id`,`spec_id`,`url`,`checksum_crc32`,`mime_type`,`cache_ttl_sec`,`last_sync_at`,`download_status`,`local_absolute_path`,`error_msg`,`manifest_entry_point`,`unzip_dir`,`expected_size_bytes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
            try {
               insertAdapter.bind(_stmt, file);
               _stmt.Z();
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  y_2.m(_stmt, error);
               }
            }
            y_2.m(_stmt, null);
            return o_2.a;
         }
      }
   }
}
