/*
 * Converts PlayerHeader to and from a JSON object with the string properties "key" and "value".
 * fromJson accepts the names in any order and records in a bit mask which of the two it saw. When
 * both appeared it calls the two-argument constructor; when either is missing it calls a
 * reflectively found constructor that also receives the mask. toJson always writes both names,
 * "key" first. One String adapter serves both properties, and the reflective constructor is cached
 * after its first lookup.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;

public final class PlayerHeaderJsonAdapter extends JsonAdapter {
   /**
    * The position in this table is what selectName returns: 0 for "key", 1 for "value", -1 for
    * anything else. Bit i of the mask tracks name i.
    */
   public final JsonReader.Options options = JsonReader.Options.of("key", "value");
   public final JsonAdapter stringAdapter;
   public volatile Constructor constructor;

   public PlayerHeaderJsonAdapter(Moshi moshi) {
      super();
      // Resolved once under the label "key" and reused for "value" too, since both properties are
      // plain String with no qualifier annotations.
      JsonAdapter adapter = moshi.adapter(String.class, Collections.emptySet(), "key");
      this.stringAdapter = adapter;
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      try {
         String key = null;
         String value = null;
         reader.beginObject();
         int mask = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  key = (String) this.stringAdapter.fromJson(reader);
                  // Clears bit 0, and the -3 below clears bit 1. A duplicate key overwrites the
                  // earlier value, and its bit stays cleared.
                  mask &= -2;
                  break;
               case 1:
                  value = (String) this.stringAdapter.fromJson(reader);
                  mask &= -3;
            }
         }

         reader.endObject();
         // -4 is -1 with bits 0 and 1 cleared, which means both names were read.
         if (mask == -4) {
            return new PlayerHeader(key, value);
         } else {
            Constructor constructor = this.constructor;
            if (constructor == null) {
               Class<?>[] constructorArgs = new Class<?>[]{
                  String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
               };
               constructor = PlayerHeader.class.getDeclaredConstructor(constructorArgs);
               this.constructor = constructor;
            }

            // Example: {"key":"a"} leaves mask = -1 & -2 = -2. Bit 1 is still set, marking value
            // as not supplied, and value itself is passed as null.
            Object[] ctorParams = new Object[]{key, value, mask, null};
            Object instance = constructor.newInstance(ctorParams);
            return (PlayerHeader)instance;
         }
      } catch (Throwable thrown) {
         // Failures from parsing, from the reflective lookup or from the constructor call all
         // leave through sneakyThrow without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object object) throws IOException {
      // The cast happens before the null check, so a non-PlayerHeader argument fails with
      // ClassCastException.
      PlayerHeader value = (PlayerHeader) object;
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("key");
         this.stringAdapter.toJson(writer, value.key);
         writer.name("value");
         this.stringAdapter.toJson(writer, value.value);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return ErrorFormatter.format(34, "GeneratedJsonAdapter(PlayerHeader)", "toString(...)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
