package app.cache.store;

import app.cache.model.FileRecord;
import app.common.Converter;
import k4.j_2;

/**
 * Binds a FileRecord to the thirteen placeholders of the insert statement, in column order.
 */
public final class FileInsertAdapter extends L2.c_2 {
   public final FileDao dao;

   public FileInsertAdapter(FileDao dao) {
      this.dao = dao;
   }

   public final void bind(U2.c_2 statement, Object value) {
      FileRecord entity = (FileRecord) value;
      j_2.e(statement, "statement");
      // Indices are 1-based and follow the column list, so internal_id is 1 and
      // expected_size_bytes is 13.
      statement.l(entity.internalId, 1);
      statement.l(entity.specId, 2);
      statement.l(entity.url, 3);
      statement.l(entity.checksumCrc32, 4);
      statement.l(entity.mimeType, 5);
      statement.e((long)entity.cacheTtlSec, 6);
      Long _tmpLastSyncAt = entity.lastSyncAt;
      // Null fields are bound as SQL NULL through c instead of a default value.
      if (_tmpLastSyncAt == null) {
         statement.c(7);
      } else {
         statement.e(_tmpLastSyncAt, 7);
      }

      Converter converter = this.dao.converter;
      // The status is stored as its integer value, and reads map it back through
      // DownloadStatus.byValue.
      statement.e((long)entity.downloadStatus.value, 8);
      statement.l(entity.localAbsolutePath, 9);
      String _tmpErrorMsg = entity.errorMsg;
      if (_tmpErrorMsg == null) {
         statement.c(10);
      } else {
         statement.l(_tmpErrorMsg, 10);
      }

      String _tmpManifestEntryPoint = entity.manifestEntryPoint;
      if (_tmpManifestEntryPoint == null) {
         statement.c(11);
      } else {
         statement.l(_tmpManifestEntryPoint, 11);
      }

      String _tmpUnzipDir = entity.unzipDir;
      if (_tmpUnzipDir == null) {
         statement.c(12);
      } else {
         statement.l(_tmpUnzipDir, 12);
      }

      statement.e(entity.expectedSizeBytes, 13);
   }
}
