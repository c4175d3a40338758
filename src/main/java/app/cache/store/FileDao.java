package app.cache.store;

import L2.B_2;

import V3.o_2;

import app.cache.model.FileRecord;
import app.common.Converter;

/**
 * Owns the adapters its tasks use. Each adapter keeps a reference back to this dao.
 */
public final class FileDao {
   public final Converter converter = new Converter(11);
   public final B_2 database;
   public final FileInsertAdapter insertAdapter;
   public final FileClearStatement fileClearStatement;
   public final FileUpdateAdapter updateAdapter;

   public FileDao(B_2 database) {
      this.database = database;
      this.insertAdapter = new FileInsertAdapter(this);
      this.fileClearStatement = new FileClearStatement();
      this.updateAdapter = new FileUpdateAdapter(this);
   }

   public final Object updateFile(FileRecord file, b4.c_2 continuation) {
      // Runs the update as FileWriteTask kind 0. A COROUTINE_SUSPENDED result is passed straight
      // through, and any other result becomes o_2.a.
      Object result = O3.a_2.J(this.database, continuation, new FileWriteTask(this, file, 0), false, true);
      return result == a4.a_2.COROUTINE_SUSPENDED ? result : o_2.a;
   }
}
