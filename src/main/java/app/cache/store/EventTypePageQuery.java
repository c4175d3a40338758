/*
 * Reads one page of the events of a single type as EventRecord objects, ordered by id ascending.
 * The type is bound as the first parameter, followed by limit and offset. invoke prepares, binds,
 * steps and closes the statement on the connection it is given.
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

public final class EventTypePageQuery implements Function1<SQLiteConnection, List<EventRecord>> {
   public final String type;
   public final long limit;
   public final long offset;

   /**
    * The arguments come in the order limit, offset, type, which differs from the field order, so
    * callers must pass the type last.
    */
   public EventTypePageQuery(long limit, long offset, String type) {
      this.type = type;
      this.limit = limit;
      this.offset = offset;
   }

   @Override
   public final List<EventRecord> invoke(SQLiteConnection connection) {
      String type = this.type;
      long limit = this.limit;
      long offset = this.offset;
      SQLiteConnection _connection = connection;
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // type = (?) matches only rows whose type equals the bound text. Rows with a NULL type never
      // match, because a comparison with NULL is never true in SQL.
      String _sql = "SELECT * FROM event WHERE type = (?) ORDER by id ASC LIMIT ? OFFSET ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);

      ArrayList _result;
      try {
         int _argIndex = 1;
         _stmt.bindText(_argIndex, type);
         _argIndex = 2;
         _stmt.bindLong(_argIndex, limit);
         _argIndex = 3;
         // The offset counts only matching rows: limit 10 with offset 10 returns the 11th to 20th
         // events of that type.
         _stmt.bindLong(_argIndex, offset);
         int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
         int _cursorIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
         _result = new ArrayList();

         while(_stmt.step()) {
            long _entity_id = _stmt.getLong(_cursorIndexOfId);
            String _entity_type;
            // Kept for the shared row mapping; because of the type filter, no returned row has a
            // NULL type.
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
         // Released in finally, whether the loop ends normally or a read throws.
         _stmt.close();
      }

      return _result;
   }
}
