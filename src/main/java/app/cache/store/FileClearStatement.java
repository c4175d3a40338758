/*
 * Delete adapter for the file table. It binds a FileRecord's internal_id as the only parameter, so
 * a row is removed by that key alone, whatever its other columns hold.
 */
package app.cache.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.cache.model.FileRecord;

public final class FileClearStatement extends EntityDeleteOrUpdateAdapter {

   @Override
   protected final String createQuery() {
      return "DELETE FROM `file` WHERE `internal_id` = ?";
   }

   @Override
   public final void bind(SQLiteStatement statement, Object value) {
      statement.bindText(1, ((FileRecord) value).internalId);
   }
}
