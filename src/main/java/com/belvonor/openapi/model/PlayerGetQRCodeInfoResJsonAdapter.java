/*
 * Converts PlayerGetQRCodeInfoRes to and from a JSON object that holds one string, "image_link".
 * fromJson matches each name against the options table and reads the value with the String
 * adapter. If the key was seen it calls the plain constructor; otherwise it calls a constructor
 * found by reflection, which also takes a bit mask of the properties that were not read. toJson
 * writes the single key back. The reflective constructor is looked up once, then cached in a
 * volatile field that every later call reads.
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

public final class PlayerGetQRCodeInfoResJsonAdapter extends JsonAdapter {
   /**
    * selectName returns a name's position in this table: 0 for "image_link", or -1 for any other
    * name. The switch below branches on that position.
    */
   public final JsonReader.Options options = JsonReader.Options.of("image_link");
   public final JsonAdapter stringAdapter;
   /**
    * Set on the first fromJson call whose object lacks "image_link". Threads that race here all
    * find the same constructor, so whichever value is stored works.
    */
   public volatile Constructor constructor;

   public PlayerGetQRCodeInfoResJsonAdapter(Moshi moshi) {
      super();
      JsonAdapter adapter = moshi.adapter(String.class, Collections.emptySet(), "imageLink");
      this.stringAdapter = adapter;
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      try {
         String imageLink = null;
         reader.beginObject();
         // A set bit 0 means "image_link" has not been read. -1 has every bit set, so it starts
         // with nothing read.
         int mask = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  // When a name does not match, selectName leaves it unconsumed, so both the name
                  // and its whole value must be skipped before hasNext is called again.
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  imageLink = (String) this.stringAdapter.fromJson(reader);
                  // Assigning -2 clears bit 0. With a single property this has the same effect as
                  // masking. A repeated key only overwrites imageLink.
                  mask = -2;
                  break;
            }
         }

         reader.endObject();
         // -2 means the key was present, whatever value the adapter returned for it.
         if (mask == -2) {
            return new PlayerGetQRCodeInfoRes(imageLink);
         } else {
            Constructor constructor = this.constructor;
            if (constructor == null) {
               Class<?>[] constructorArgs = new Class<?>[]{String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               constructor = PlayerGetQRCodeInfoRes.class.getDeclaredConstructor(constructorArgs);
               this.constructor = constructor;
            }

            // Example: an empty object {} leaves mask at -1, so the constructor receives null for
            // imageLink plus -1, whose bit 0 marks the image link as never supplied.
            Object[] ctorParams = new Object[]{imageLink, mask, null};
            Object instance = constructor.newInstance(ctorParams);
            return (PlayerGetQRCodeInfoRes) instance;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object object) throws IOException {
      // The cast runs before the null check, so an argument of the wrong type fails with
      // ClassCastException instead of the NullPointerException below.
      PlayerGetQRCodeInfoRes value = (PlayerGetQRCodeInfoRes) object;
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("image_link");
         this.stringAdapter.toJson(writer, value.imageLink);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return ErrorFormatter.format(44, "GeneratedJsonAdapter(PlayerGetQRCodeInfoRes)", "toString(...)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
