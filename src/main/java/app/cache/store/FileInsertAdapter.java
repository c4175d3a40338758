/*
 * Insert adapter for the file table. It maps the thirteen fields of a FileRecord onto positional
 * parameters 1 to 13, in the column order written in the SQL. FileWriteTask calls bind on a
 * statement it prepared from the same SQL text, so that text and this bind order must change
 * together. Under OR ABORT, a constraint conflict aborts the statement instead of replacing or
 * skipping the row.
 */
package app.cache.store;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.cache.model.FileRecord;
import app.common.Converter;
import kotlin.jvm.internal.Intrinsics;

public final class FileInsertAdapter extends EntityInsertAdapter {
   public final FileDao dao;

   public FileInsertAdapter(FileDao dao) {
      this.dao = dao;
   }

   @Override
   protected final String createQuery() {
      return "INSERT OR ABORT INTO `file` (`internal_id`,`spec_id`,`url`,`checksum_crc32`,`mime_type`,`cache_ttl_sec`,`last_sync_at`,`download_status`,`local_absolute_path`,`error_msg`,`manifest_entry_point`,`unzip_dir`,`expected_size_bytes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   public final void bind(SQLiteStatement statement, Object value) {
      FileRecord entity = (FileRecord) value;
      Intrinsics.checkNotNullParameter(statement, "statement");
      statement.bindText(1, entity.internalId);
      statement.bindText(2, entity.specId);
      statement.bindText(3, entity.url);
      statement.bindText(4, entity.checksumCrc32);
      statement.bindText(5, entity.mimeType);
      // cacheTtlSec is an int widened to long for binding; FileListQuery narrows it back to int
      // with a cast.
      statement.bindLong(6, (long)entity.cacheTtlSec);
      Long _tmpLastSyncAt = entity.lastSyncAt;
      // Nullable columns get SQL NULL when the field is null, while the text fields above are
      // bound directly without a check.
      if (_tmpLastSyncAt == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, _tmpLastSyncAt);
      }

      Converter converter = this.dao.converter;
      // download_status stores the enum's numeric value, which FileListQuery maps back through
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
   }
}
