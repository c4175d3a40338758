/*
 * Holds a RoomDatabase and one EventClearStatement insert adapter, which is created along with
 * this object.
 */
package app.cache.store;

import androidx.room.RoomDatabase;

public final class EventMaintenance {
   public final RoomDatabase database;
   public final EventClearStatement clearStatement = new EventClearStatement();

   public EventMaintenance(RoomDatabase database) {
      this.database = database;
   }
}
