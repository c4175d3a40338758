package app.cache.store;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.cache.model.EventRecord;

/**
 * The event table's insert adapter: binds an EventRecord to the insert statement.
 */
public final class EventClearStatement extends EntityInsertAdapter {

   /** An id of 0 becomes NULL, so SQLite gives the row the next id. */
   @Override
   protected final String createQuery() {
      return "INSERT OR ABORT INTO `event` (`id`,`type`,`body`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public final void bind(SQLiteStatement statement, Object value) {
      EventRecord entity = (EventRecord) value;
      statement.bindLong(1, entity.id);
      if (entity.type == null) {
         statement.bindNull(2);
      } else {
         statement.bindText(2, entity.type);
      }
      statement.bindText(3, entity.body);
   }
}
