/*
 * Converts PlayerLatLng to and from a JSON object with the numeric properties "lat" and "lng".
 * Both are read as boxed Double through one shared adapter, so an absent coordinate stays null
 * instead of becoming 0.0. fromJson tracks which keys appeared in an int mask. When both appeared
 * it uses the direct constructor; otherwise it uses a reflectively located constructor that also
 * takes the mask. toJson writes "lat" and then "lng".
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

public final class PlayerLatLngJsonAdapter extends JsonAdapter {
   /**
    * selectName maps "lat" to 0 and "lng" to 1; unmatched names give -1 and are skipped with their
    * values.
    */
   public final JsonReader.Options options = JsonReader.Options.of("lat", "lng");
   /**
    * Built for Double.class, not the primitive double, so null can stand for a coordinate that was
    * not read.
    */
   public final JsonAdapter nullableDoubleAdapter;
   public volatile Constructor constructor;

   public PlayerLatLngJsonAdapter(Moshi moshi) {
      super();
      // Resolved once under the label "lat" and used for "lng" as well.
      JsonAdapter adapter = moshi.adapter(Double.class, Collections.emptySet(), "lat");
      this.nullableDoubleAdapter = adapter;
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      try {
         Double lat = null;
         Double lng = null;
         reader.beginObject();
         // Bit 0 follows "lat" and bit 1 follows "lng". A set bit means that key has not been
         // read.
         int mask = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  lat = (Double) this.nullableDoubleAdapter.fromJson(reader);
                  // -2 clears bit 0, and -3 below clears bit 1. A repeated key replaces the
                  // earlier number.
                  mask &= -2;
                  break;
               case 1:
                  lng = (Double) this.nullableDoubleAdapter.fromJson(reader);
                  mask &= -3;
            }
         }

         reader.endObject();
         // -4 means both bits are cleared. Only then can the two-argument constructor take the
         // values as read.
         if (mask == -4) {
            return new PlayerLatLng(lat, lng);
         } else {
            Constructor constructor = this.constructor;
            if (constructor == null) {
               Class<?>[] constructorArgs = new Class<?>[]{
                  Double.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
               };
               constructor = PlayerLatLng.class.getDeclaredConstructor(constructorArgs);
               this.constructor = constructor;
            }

            // Example: {"lng":1.5} gives mask = -1 & -3 = -3. Bit 0 stays set, so the constructor
            // receives lat as null, flagged as not supplied.
            Object[] ctorParams = new Object[]{lat, lng, mask, null};
            Object instance = constructor.newInstance(ctorParams);
            return (PlayerLatLng)instance;
         }
      } catch (Throwable thrown) {
         // Rethrows every throwable unchanged, including InvocationTargetException from
         // newInstance.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object object) throws IOException {
      PlayerLatLng value = (PlayerLatLng) object;
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("lat");
         // Both coordinates go through the boxed-Double adapter, so null fields are handed to it
         // as null.
         this.nullableDoubleAdapter.toJson(writer, value.lat);
         writer.name("lng");
         this.nullableDoubleAdapter.toJson(writer, value.lng);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return ErrorFormatter.format(34, "GeneratedJsonAdapter(PlayerLatLng)", "toString(...)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
