/*
 * Converts PlayerPublishEventsOpts to and from a JSON object with an "events" array of PlayerEvent
 * and a "meta" object of string-to-string pairs. Both adapters are built from parameterized types,
 * so Moshi picks the element adapters for PlayerEvent and for the String keys and values. fromJson
 * clears a mask bit for each of the two names it reads. If both were read it calls the
 * two-argument constructor; otherwise it calls the reflective constructor that takes the mask,
 * looked up once and cached. toJson writes "events" and then "meta".
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PlayerPublishEventsOptsJsonAdapter extends JsonAdapter {
   /**
    * Index 0 is "events" and index 1 is "meta". Bit i of the mask follows name i.
    */
   public final JsonReader.Options options = JsonReader.Options.of("events", "meta");
   public final JsonAdapter nullableListOfPlayerEventAdapter;
   public final JsonAdapter nullableMapOfStringStringAdapter;
   public volatile Constructor constructor;

   public PlayerPublishEventsOptsJsonAdapter(Moshi moshi) {
      super();
      // List<PlayerEvent>: each array element is read and written through the adapter Moshi
      // resolves for PlayerEvent.
      Type type = Types.newParameterizedType(List.class, PlayerEvent.class);
      JsonAdapter adapter = moshi.adapter(type, Collections.emptySet(), "events");
      this.nullableListOfPlayerEventAdapter = adapter;
      // Map<String, String>: the JSON object's names become keys and its string values become
      // values.
      type = Types.newParameterizedType(Map.class, String.class, String.class);
      adapter = moshi.adapter(type, Collections.emptySet(), "meta");
      this.nullableMapOfStringStringAdapter = adapter;
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      try {
         List events = null;
         Map meta = null;
         reader.beginObject();
         // -1 marks both properties as unread. Reading one clears its bit.
         int mask = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  events = (List) this.nullableListOfPlayerEventAdapter.fromJson(reader);
                  mask &= -2;
                  break;
               case 1:
                  meta = (Map) this.nullableMapOfStringStringAdapter.fromJson(reader);
                  // -3 clears bit 1 for "meta". A duplicate "meta" replaces the earlier map.
                  mask &= -3;
            }
         }

         reader.endObject();
         // -4 means both bits are cleared, so both names were present.
         if (mask == -4) {
            return new PlayerPublishEventsOpts(events, meta);
         } else {
            Constructor constructor = this.constructor;
            if (constructor == null) {
               Class<?>[] constructorArgs = new Class<?>[]{
                  List.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
               };
               constructor = PlayerPublishEventsOpts.class.getDeclaredConstructor(constructorArgs);
               this.constructor = constructor;
            }

            // Example: {"events":[]} gives mask = -1 & -2 = -2. An empty array still counts as
            // present, while bit 1 stays set and marks meta as not supplied.
            Object[] ctorParams = new Object[]{events, meta, mask, null};
            Object instance = constructor.newInstance(ctorParams);
            return (PlayerPublishEventsOpts) instance;
         }
      } catch (Throwable thrown) {
         // Any exception, checked or not, is rethrown as it is through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object object) throws IOException {
      PlayerPublishEventsOpts value = (PlayerPublishEventsOpts) object;
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("events");
         // The events list is written element by element through the PlayerEvent adapter.
         this.nullableListOfPlayerEventAdapter.toJson(writer, value.events);
         writer.name("meta");
         this.nullableMapOfStringStringAdapter.toJson(writer, value.meta);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return ErrorFormatter.format(45, "GeneratedJsonAdapter(PlayerPublishEventsOpts)", "toString(...)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
