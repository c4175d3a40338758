package app.cache.store;

import N3.y_2;
import app.cache.model.EventRecord;
import k4.j_2;

import java.util.ArrayList;

/**
 * Reads one page over all events of every type, ordered by ascending id.
 */
public final class EventPageQuery implements j4.c_2 {
   public final long limit;
   public final long offset;

   public EventPageQuery(long limit, long offset) {
      this.limit = limit;
      this.offset = offset;
   }

   @Override
   public final Object a(Object connection) {
      long limit = this.limit;
      long offset = this.offset;
      U2.a_2 _connection = (U2.a_2) connection;
      j_2.e(_connection, "_connection");
      // For example, limit 50 with offset 100 returns rows 101 to 150 in id order. An offset past
      // the last row gives an empty list.
      String _sql = "SELECT * FROM event ORDER by id ASC LIMIT ? OFFSET ?";
      U2.c_2 _stmt = _connection.h0(_sql);

      ArrayList _result;
      try {
         int _argIndex = 1;
         _stmt.e(limit, _argIndex);
         _argIndex = 2;
         _stmt.e(offset, _argIndex);
         int _cursorIndexOfId = y_2.G(_stmt, "id");
         int _cursorIndexOfType = y_2.G(_stmt, "type");
         int _cursorIndexOfBody = y_2.G(_stmt, "body");
         _result = new ArrayList();

         while(_stmt.Z()) {
            long _entity_id = _stmt.H(_cursorIndexOfId);
            String _entity_type;
            // A NULL type column is kept as a null type.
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
