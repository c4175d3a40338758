package app.cache.store;

import app.cache.model.FileRecord;
import app.common.Converter;
import k4.j_2;

/**
 * Binds a FileRecord to the update statement: thirteen SET values, then the key for the WHERE
 * clause at index 14.
 */
public final class FileUpdateAdapter extends L2.c_2 {
   public final FileDao dao;

   public FileUpdateAdapter(FileDao dao) {
      this.dao = dao;
   }

   public final void bind(U2.c_2 statement, Object value) {
      FileRecord entity = (FileRecord) value;
      j_2.e(statement, "statement");
      // The id is held in a local because it is bound twice, at 1 and at 14. The update therefore
      // writes back the same id it matches on.
      String _tmpInternalId = entity.internalId;
      statement.l(_tmpInternalId, 1);
      statement.l(entity.specId, 2);
      statement.l(entity.url, 3);
      statement.l(entity.checksumCrc32, 4);
      statement.l(entity.mimeType, 5);
      // Indices 1 to 13 must match the SET column order in the update statement.
      statement.e((long)entity.cacheTtlSec, 6);
      Long _tmpLastSyncAt = entity.lastSyncAt;
      // A null lastSyncAt, errorMsg, manifestEntryPoint or unzipDir is written as SQL NULL.
      if (_tmpLastSyncAt == null) {
         statement.c(7);
      } else {
         statement.e(_tmpLastSyncAt, 7);
      }

      Converter converter = this.dao.converter;
      // The status is written as its integer value, the same encoding the insert adapter uses.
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
      // The WHERE clause matches on the original internal id.
      statement.l(_tmpInternalId, 14);
   }
}
