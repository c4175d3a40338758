package app.cache.store;

import N3.y_2;
import app.cache.model.EventRecord;
import k4.j_2;

import java.util.ArrayList;

/**
 * Reads one page of events that have the given type, ordered by ascending id so that consecutive
 * offsets give pages that do not overlap.
 */
public final class EventTypePageQuery implements j4.c_2 {
   public final String type;
   public final long limit;
   public final long offset;

   public EventTypePageQuery(long limit, long offset, String type) {
      this.type = type;
      this.limit = limit;
      this.offset = offset;
   }

   @Override
   public final Object a(Object connection) {
      String type = this.type;
      long limit = this.limit;
      long offset = this.offset;
      U2.a_2 _connection = (U2.a_2) connection;
      j_2.e(_connection, "_connection");
      // The offset counts only the matching rows. For example, limit 20 with offset 40 returns the
      // third page of 20 events of this type.
      String _sql = "SELECT * FROM event WHERE type = (?) ORDER by id ASC LIMIT ? OFFSET ?";
      U2.c_2 _stmt = _connection.h0(_sql);

      ArrayList _result;
      try {
         int _argIndex = 1;
         _stmt.l(type, _argIndex);
         _argIndex = 2;
         _stmt.e(limit, _argIndex);
         _argIndex = 3;
         _stmt.e(offset, _argIndex);
         int _cursorIndexOfId = y_2.G(_stmt, "id");
         int _cursorIndexOfType = y_2.G(_stmt, "type");
         int _cursorIndexOfBody = y_2.G(_stmt, "body");
         _result = new ArrayList();

         while(_stmt.Z()) {
            long _entity_id = _stmt.H(_cursorIndexOfId);
            String _entity_type;
            // A SQL NULL type stays null on the record instead of becoming an empty string.
            if (_stmt.R(_cursorIndexOfType)) {
               _entity_type = null;
            } else {
               _entity_type = _stmt.m(_cursorIndexOfType);
            }

            String _entity_body = _stmt.m(_cursorIndexOfBody);
            EventRecord _entity = new EventRecord(_entity_id, _entity_type, _entity_body);
            _result.add(_entity);
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }
}
