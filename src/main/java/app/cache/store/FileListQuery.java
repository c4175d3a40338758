/*
 * Loads every row of the file table as FileRecord objects, sorted by internal_id ascending.
 * FileDao creates it with kind 0 for the observed Flow and with kind 1 for the one-shot read. Both
 * branches prepare the same statement, look up column indexes by name, walk the rows, and close
 * the statement in a finally block. Nullable columns become null fields, the stored status integer
 * becomes a DownloadStatus, and cache_ttl_sec is narrowed to the record's int.
 */
package app.cache.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jdk7.AutoCloseableKt;
import app.cache.model.DownloadStatus;
import app.cache.model.FileRecord;
import app.common.Converter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Implementing Function1 lets Room's helpers call invoke with a connection they obtained; the
 * object itself holds no connection.
 */
public final class FileListQuery implements Function1<SQLiteConnection, List<FileRecord>> {
   /**
    * Chooses the branch in invoke: 0 takes the first case and any other value takes the default.
    * FileDao passes 0 for observeFiles and 1 for getAllFiles.
    */
   public final int kind;
   public final FileDao dao;

   /**
    * The arguments are dao then kind, the reverse of the field declarations.
    */
   public FileListQuery(FileDao dao, int kind) {
      this.kind = kind;
      this.dao = dao;
   }

   // Every kind runs the same query over the whole file table.
   @Override
   public final List<FileRecord> invoke(SQLiteConnection connection) {
      SQLiteConnection _connection = connection;
      // The two cases hold identical code, so a change to the column mapping must be made in both.
      // Otherwise the flow and the one-shot read would build different records.
      switch (this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // Sorting by internal_id gives a fixed order, so two reads of unchanged data return
            // the list in the same order.
            String _sql = "SELECT * FROM file ORDER BY internal_id ASC";
            SQLiteStatement _stmt = _connection.prepare(_sql);

            ArrayList _result;
            try {
               // Indexes are looked up by column name rather than position, so SELECT * maps
               // correctly whatever the table's column order is. A missing column throws here
               // before any row is read.
               int _cursorIndexOfInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internal_id");
               int _cursorIndexOfSpecId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spec_id");
               int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
               int _cursorIndexOfChecksumCrc32 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum_crc32");
               int _cursorIndexOfMimeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mime_type");
               int _cursorIndexOfCacheTtlSec = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cache_ttl_sec");
               int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_sync_at");
               int _cursorIndexOfDownloadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_status");
               int _cursorIndexOfLocalAbsolutePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_absolute_path");
               int _cursorIndexOfErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "error_msg");
               int _cursorIndexOfManifestEntryPoint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manifest_entry_point");
               int _cursorIndexOfUnzipDir = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unzip_dir");
               int _cursorIndexOfExpectedSizeBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expected_size_bytes");
               // An empty table never enters the loop, so the result is this empty list, never
               // null.
               _result = new ArrayList();

               // step returns true while a row is available and false once the result is
               // exhausted.
               while(_stmt.step()) {
                  // internal_id, spec_id, url, checksum_crc32 and mime_type are read with no
                  // isNull check, just as FileInsertAdapter binds them with bindText
                  // unconditionally.
                  String _entity_internalId = _stmt.getText(_cursorIndexOfInternalId);
                  String _entity_specId = _stmt.getText(_cursorIndexOfSpecId);
                  String _entity_url = _stmt.getText(_cursorIndexOfUrl);
                  String _entity_checksumCrc32 = _stmt.getText(_cursorIndexOfChecksumCrc32);
                  String _entity_mimeType = _stmt.getText(_cursorIndexOfMimeType);
                  // The stored 64-bit value is narrowed to int, so a value above Integer.MAX_VALUE
                  // wraps: 2147483648 becomes -2147483648.
                  int _entity_cacheTtlSec = (int)_stmt.getLong(_cursorIndexOfCacheTtlSec);
                  Long _entity_lastSyncAt;
                  // isNull is checked first because SQLite's getLong returns 0 for NULL, which
                  // could not be told apart from a stored 0.
                  if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
                     _entity_lastSyncAt = null;
                  } else {
                     _entity_lastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
                  }

                  // Narrowed to int before the lookup, matching the int value the adapters bind
                  // for download_status.
                  int _tmp = (int)_stmt.getLong(_cursorIndexOfDownloadStatus);
                  Converter converter = this.dao.converter;
                  DownloadStatus.Companion.getClass();
                  // A stored integer with no entry in byValue yields null here, which the fallback
                  // below then replaces.
                  DownloadStatus _entity_downloadStatus = (DownloadStatus) DownloadStatus.byValue.get(_tmp);
                  // Unknown stored values fall back to UNSPECIFIED.
                  if (_entity_downloadStatus == null) {
                     _entity_downloadStatus = DownloadStatus.UNSPECIFIED;
                  }
                  String _entity_localAbsolutePath = _stmt.getText(_cursorIndexOfLocalAbsolutePath);
                  String _entity_errorMsg;
                  if (_stmt.isNull(_cursorIndexOfErrorMsg)) {
                     _entity_errorMsg = null;
                  } else {
                     _entity_errorMsg = _stmt.getText(_cursorIndexOfErrorMsg);
                  }

                  String _entity_manifestEntryPoint;
                  if (_stmt.isNull(_cursorIndexOfManifestEntryPoint)) {
                     _entity_manifestEntryPoint = null;
                  } else {
                     _entity_manifestEntryPoint = _stmt.getText(_cursorIndexOfManifestEntryPoint);
                  }

                  String _entity_unzipDir;
                  if (_stmt.isNull(_cursorIndexOfUnzipDir)) {
                     _entity_unzipDir = null;
                  } else {
                     _entity_unzipDir = _stmt.getText(_cursorIndexOfUnzipDir);
                  }

                  // expected_size_bytes is read as a full long, with no narrowing.
                  long _entity_expectedSizeBytes = _stmt.getLong(_cursorIndexOfExpectedSizeBytes);
                  // The arguments follow the FileRecord constructor order, which is also the
                  // column order of the insert SQL.
                  FileRecord _entity = new FileRecord(_entity_internalId, _entity_specId, _entity_url, _entity_checksumCrc32, _entity_mimeType, _entity_cacheTtlSec, _entity_lastSyncAt, _entity_downloadStatus, _entity_localAbsolutePath, _entity_errorMsg, _entity_manifestEntryPoint, _entity_unzipDir, _entity_expectedSizeBytes);
                  _result.add(_entity);
               }
            } finally {
               // The statement is closed whether the loop finishes or a read throws, and any
               // exception still propagates to the caller.
               _stmt.close();
            }

            // A new list is built on each call, so no state carries over between invocations.
            return _result;
         }
         // Reached for kind 1 and for any other value except 0; the body mirrors case 0 line for
         // line.
         default: {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // This is the same SQL text as case 0, so the one-shot read and the flow agree on row
            // order.
            String _sql = "SELECT * FROM file ORDER BY internal_id ASC";
            SQLiteStatement _stmt = _connection.prepare(_sql);

            ArrayList _result;
            try {
               // Columns are again looked up by name, and each lookup throws if the result lacks
               // that column.
               int _cursorIndexOfInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internal_id");
               int _cursorIndexOfSpecId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spec_id");
               int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
               int _cursorIndexOfChecksumCrc32 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum_crc32");
               int _cursorIndexOfMimeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mime_type");
               int _cursorIndexOfCacheTtlSec = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cache_ttl_sec");
               int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_sync_at");
               int _cursorIndexOfDownloadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "download_status");
               int _cursorIndexOfLocalAbsolutePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_absolute_path");
               int _cursorIndexOfErrorMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "error_msg");
               int _cursorIndexOfManifestEntryPoint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manifest_entry_point");
               int _cursorIndexOfUnzipDir = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unzip_dir");
               int _cursorIndexOfExpectedSizeBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expected_size_bytes");
               _result = new ArrayList();

               // One pass of the loop per row, ending when step reports no further row.
               while(_stmt.step()) {
                  String _entity_internalId = _stmt.getText(_cursorIndexOfInternalId);
                  String _entity_specId = _stmt.getText(_cursorIndexOfSpecId);
                  String _entity_url = _stmt.getText(_cursorIndexOfUrl);
                  String _entity_checksumCrc32 = _stmt.getText(_cursorIndexOfChecksumCrc32);
                  String _entity_mimeType = _stmt.getText(_cursorIndexOfMimeType);
                  // The same int narrowing as in case 0; FileInsertAdapter and FileUpdateAdapter
                  // widen it back to long when binding.
                  int _entity_cacheTtlSec = (int)_stmt.getLong(_cursorIndexOfCacheTtlSec);
                  Long _entity_lastSyncAt;
                  // Without this check a NULL last_sync_at would arrive as 0 instead of null.
                  if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
                     _entity_lastSyncAt = null;
                  } else {
                     _entity_lastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
                  }

                  int _tmp = (int)_stmt.getLong(_cursorIndexOfDownloadStatus);
                  Converter converter = this.dao.converter;
                  DownloadStatus.Companion.getClass();
                  // The same lookup as in case 0: an integer missing from byValue first gives null
                  // and then the UNSPECIFIED fallback.
                  DownloadStatus _entity_downloadStatus = (DownloadStatus) DownloadStatus.byValue.get(_tmp);
                  // Unknown stored values fall back to UNSPECIFIED.
                  if (_entity_downloadStatus == null) {
                     _entity_downloadStatus = DownloadStatus.UNSPECIFIED;
                  }
                  // local_absolute_path has no isNull check, like the other text columns that the
                  // adapters always bind.
                  String _entity_localAbsolutePath = _stmt.getText(_cursorIndexOfLocalAbsolutePath);
                  String _entity_errorMsg;
                  if (_stmt.isNull(_cursorIndexOfErrorMsg)) {
                     _entity_errorMsg = null;
                  } else {
                     _entity_errorMsg = _stmt.getText(_cursorIndexOfErrorMsg);
                  }

                  String _entity_manifestEntryPoint;
                  if (_stmt.isNull(_cursorIndexOfManifestEntryPoint)) {
                     _entity_manifestEntryPoint = null;
                  } else {
                     _entity_manifestEntryPoint = _stmt.getText(_cursorIndexOfManifestEntryPoint);
                  }

                  String _entity_unzipDir;
                  if (_stmt.isNull(_cursorIndexOfUnzipDir)) {
                     _entity_unzipDir = null;
                  } else {
                     _entity_unzipDir = _stmt.getText(_cursorIndexOfUnzipDir);
                  }

                  long _entity_expectedSizeBytes = _stmt.getLong(_cursorIndexOfExpectedSizeBytes);
                  // One record per row, appended in the order the statement returns rows, which is
                  // internal_id ascending.
                  FileRecord _entity = new FileRecord(_entity_internalId, _entity_specId, _entity_url, _entity_checksumCrc32, _entity_mimeType, _entity_cacheTtlSec, _entity_lastSyncAt, _entity_downloadStatus, _entity_localAbsolutePath, _entity_errorMsg, _entity_manifestEntryPoint, _entity_unzipDir, _entity_expectedSizeBytes);
                  _result.add(_entity);
               }
            } finally {
               // Released in finally, as in case 0.
               _stmt.close();
            }

            // The list is built as a raw ArrayList, but every element added to it is a FileRecord.
            return _result;
         }
      }
   }
}
