/*
 * Update adapter for the file table. It overwrites every column of the row whose internal_id
 * equals the record's, binding fourteen parameters: thirteen SET values and the WHERE key.
 * FileWriteTask kind 0 prepares the same SQL text and then calls bind, so that text and this bind
 * order must stay in step. A record whose internal_id matches no row changes nothing and raises no
 * error; a constraint conflict aborts the statement.
 */
package app.cache.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.cache.model.FileRecord;
import app.common.Converter;
import kotlin.jvm.internal.Intrinsics;

public final class FileUpdateAdapter extends EntityDeleteOrUpdateAdapter {
   public final FileDao dao;

   public FileUpdateAdapter(FileDao dao) {
      this.dao = dao;
   }

   @Override
   protected final String createQuery() {
      return "UPDATE OR ABORT `file` SET `internal_id` = ?,`spec_id` = ?,`url` = ?,`checksum_crc32` = ?,`mime_type` = ?,`cache_ttl_sec` = ?,`last_sync_at` = ?,`download_status` = ?,`local_absolute_path` = ?,`error_msg` = ?,`manifest_entry_point` = ?,`unzip_dir` = ?,`expected_size_bytes` = ? WHERE `internal_id` = ?";
   }

   public final void bind(SQLiteStatement statement, Object value) {
      FileRecord entity = (FileRecord) value;
      Intrinsics.checkNotNullParameter(statement, "statement");
      // Read once and bound twice, as parameters 1 and 14, so the key written by SET equals the
      // key searched for and an update never renames a row.
      String _tmpInternalId = entity.internalId;
      statement.bindText(1, _tmpInternalId);
      statement.bindText(2, entity.specId);
      statement.bindText(3, entity.url);
      statement.bindText(4, entity.checksumCrc32);
      statement.bindText(5, entity.mimeType);
      // The int is widened to long here, and FileListQuery casts it back to int when reading.
      statement.bindLong(6, (long)entity.cacheTtlSec);
      Long _tmpLastSyncAt = entity.lastSyncAt;
      // A null field binds SQL NULL, so clearing a field in the record also clears the stored
      // value.
      if (_tmpLastSyncAt == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, _tmpLastSyncAt);
      }

      Converter converter = this.dao.converter;
      // Stores the enum's numeric value, as FileInsertAdapter does, so reads map it back through
      // DownloadStatus.byValue.
      statement.bindLong(8, (long)entity.downloadStatus.value);
      statement.bindText(9, entity.localAbsolutePath);
      String _tmpErrorMsg = entity.errorMsg;
      if (_tmpErrorMsg == null) {
         statement.bindNull(10);
      } else {
         statement.bindText(10, _tmpErrorMsg);
      }

      String _tmpManifestEntryPoint = entity.manifestEntryPoint;
      if (_tmpManifestEntryPoint == null) {
         statement.bindNull(11);
      } else {
         statement.bindText(11, _tmpManifestEntryPoint);
      }

      String _tmpUnzipDir = entity.unzipDir;
      if (_tmpUnzipDir == null) {
         statement.bindNull(12);
      } else {
         statement.bindText(12, _tmpUnzipDir);
      }

      statement.bindLong(13, entity.expectedSizeBytes);
      // The WHERE clause matches on the original internal id.
      statement.bindText(14, _tmpInternalId);
   }
}
