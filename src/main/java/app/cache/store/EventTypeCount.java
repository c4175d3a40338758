/*
 * Immutable value that pairs an event type with a count. Equality, hash and text form all use both
 * fields, and the constructor rejects a null type.
 */
package app.cache.store;

import kotlin.jvm.internal.Intrinsics;

public final class EventTypeCount {
   public final String type;
   public final int count;

   public EventTypeCount(String type, int count) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      this.count = count;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EventTypeCount)) {
         return false;
      } else {
         EventTypeCount that = (EventTypeCount)other;
         return Intrinsics.areEqual(this.type, that.type) && this.count == that.count;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the type's hash times 31 plus count, so equal objects always give equal
      // hashes.
      return this.type.hashCode() * 31 + this.count;
   }

   @Override
   public final String toString() {
      return "EventTypeCount(type=" + this.type + ", count=" + this.count + ")";
   }
}
