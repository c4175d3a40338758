/*
 * Reads one page of the event table as EventRecord objects, with rows ordered by id ascending. A
 * caller builds an EventPageQuery with a limit and an offset, then invokes it with an open
 * SQLiteConnection. invoke prepares the statement, binds the two numbers, steps through the rows,
 * and maps each row to a record.
 */
package app.cache.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jdk7.AutoCloseableKt;
import app.cache.model.EventRecord;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EventPageQuery implements Function1<SQLiteConnection, List<EventRecord>> {
   public final long limit;
   public final long offset;

   public EventPageQuery(long limit, long offset) {
      this.limit = limit;
      this.offset = offset;
   }

   @Override
   public final List<EventRecord> invoke(SQLiteConnection connection) {
      long limit = this.limit;
      long offset = this.offset;
      SQLiteConnection _connection = connection;
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // The offset skips rows before the page: limit 20 with offset 40 returns the 41st to 60th
      // rows by id. In SQLite a negative LIMIT means no upper bound.
      String _sql = "SELECT * FROM event ORDER by id ASC LIMIT ? OFFSET ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);

      ArrayList _result;
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, limit);
         _argIndex = 2;
         _stmt.bindLong(_argIndex, offset);
         // Columns are found by name in the SELECT * result, so a missing column throws here
         // before any row is read.
         int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
         int _cursorIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
         _result = new ArrayList();

         while(_stmt.step()) {
            long _entity_id = _stmt.getLong(_cursorIndexOfId);
            String _entity_type;
            // A NULL type column becomes a null type in the record.
            if (_stmt.isNull(_cursorIndexOfType)) {
               _entity_type = null;
            } else {
               _entity_type = _stmt.getText(_cursorIndexOfType);
            }

            String _entity_body = _stmt.getText(_cursorIndexOfBody);
            EventRecord _entity = new EventRecord(_entity_id, _entity_type, _entity_body);
            _result.add(_entity);
         }
      } finally {
         // Closed in finally, so the prepared statement is released even when a bind or a read
         // throws.
         _stmt.close();
      }

      return _result;
   }
}
