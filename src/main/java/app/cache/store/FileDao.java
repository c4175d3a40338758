/*
 * Entry point for file-record storage: each public method hands a job to Room's suspending
 * helpers, which run it on a database connection. Updates and inserts go through FileWriteTask,
 * and deletes go through the shared FileClearStatement. Reads use FileListQuery, either once or as
 * a Flow that queries again when the file table changes. The constructor builds the adapters once;
 * FileWriteTask reads them from this object, so they must exist before any write runs.
 */
package app.cache.store;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

import app.cache.model.FileRecord;
import app.common.Converter;

public final class FileDao {
   public final Converter converter = new Converter(11);
   public final RoomDatabase database;
   public final FileInsertAdapter insertAdapter;
   public final FileClearStatement fileClearStatement;
   public final FileUpdateAdapter updateAdapter;

   public FileDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new FileInsertAdapter(this);
      this.fileClearStatement = new FileClearStatement();
      this.updateAdapter = new FileUpdateAdapter(this);
   }

   public final Object updateFile(FileRecord file, Continuation continuation) {
      // Runs read-write inside a transaction, so a failing step rolls the update back; kind 0
      // selects the update branch.
      Object result = DBUtil.performSuspending(this.database, false, true, new FileWriteTask(this, file, 0), continuation);
      // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result means the
      // write has already finished, and the method reports Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   /** All file records, ordered by internal_id, again on every change of the table. */
   public final Flow<List<FileRecord>> observeFiles() {
      return FlowUtil.createFlow(this.database, false, new String[]{"file"}, new FileListQuery(this, 0));
   }

   public final Object getAllFiles(Continuation<? super List<FileRecord>> continuation) {
      // Runs read-only and outside a transaction; kind 1 executes the same SELECT as the flow's
      // kind 0.
      return DBUtil.performSuspending(this.database, true, false, new FileListQuery(this, 1), continuation);
   }

   /** Runs the insert as FileWriteTask kind 1; a record whose internal_id is stored already fails. */
   public final Object insert(FileRecord file, Continuation<? super Unit> continuation) {
      Object result = DBUtil.performSuspending(this.database, false, true, new FileWriteTask(this, file, 1), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   /** Deletes the records by internal_id; the result is the number of rows deleted. */
   public final Object deleteFiles(List<FileRecord> files, Continuation<? super Integer> continuation) {
      // handleMultiple binds each record's internal_id in turn and adds up the changed rows. Ids
      // that are not stored add 0, and an empty list gives 0.
      return DBUtil.performSuspending(this.database, false, true, connection -> this.fileClearStatement.handleMultiple(connection, files), continuation);
   }
}
