package app.cache.store;

import L2.B_2;

/**
 * Holds the database and a clear statement that each instance creates for itself.
 */
public final class EventMaintenance {
   public final B_2 database;
   public final EventClearStatement clearStatement = new EventClearStatement();

   public EventMaintenance(B_2 database) {
      this.database = database;
   }
}
