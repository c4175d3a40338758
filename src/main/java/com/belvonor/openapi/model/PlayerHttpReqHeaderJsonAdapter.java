/*
 * Maps PlayerHttpReqHeader to and from a JSON object carrying the strings "name" and "value".
 * fromJson reads matching names in any order, skips all others, and tracks in an int mask which of
 * the two were read. With both present it uses the direct constructor; otherwise it passes the
 * mask to a constructor found once by reflection and then cached. toJson writes "name" and then
 * "value", using the same String adapter that reads them.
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

public final class PlayerHttpReqHeaderJsonAdapter extends JsonAdapter {
   /**
    * selectName yields 0 for "name", 1 for "value" and -1 for unknown names. The case labels and
    * mask bits follow this order, so reordering the names means changing both.
    */
   public final JsonReader.Options options = JsonReader.Options.of("name", "value");
   public final JsonAdapter stringAdapter;
   public volatile Constructor constructor;

   public PlayerHttpReqHeaderJsonAdapter(Moshi moshi) {
      super();
      // A single adapter resolved for String serves both properties. "name" here is only the label
      // given to the lookup.
      JsonAdapter adapter = moshi.adapter(String.class, Collections.emptySet(), "name");
      this.stringAdapter = adapter;
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      try {
         String name = null;
         String value = null;
         reader.beginObject();
         // Every bit starts set, and reading name i clears bit i.
         int mask = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  name = (String) this.stringAdapter.fromJson(reader);
                  // -2 clears only bit 0. A repeated "name" key overwrites the earlier string and
                  // leaves the mask unchanged.
                  mask &= -2;
                  break;
               case 1:
                  value = (String) this.stringAdapter.fromJson(reader);
                  mask &= -3;
            }
         }

         reader.endObject();
         // Both bits cleared gives -4. Any other value means at least one property was absent from
         // the JSON.
         if (mask == -4) {
            return new PlayerHttpReqHeader(name, value);
         } else {
            Constructor constructor = this.constructor;
            if (constructor == null) {
               Class<?>[] constructorArgs = new Class<?>[]{
                  String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
               };
               constructor = PlayerHttpReqHeader.class.getDeclaredConstructor(constructorArgs);
               this.constructor = constructor;
            }

            // Example: {"value":"x"} gives mask = -1 & -3 = -3. Bit 0 is still set, marking name
            // as not supplied, while name is passed as null.
            Object[] ctorParams = new Object[]{name, value, mask, null};
            Object instance = constructor.newInstance(ctorParams);
            return (PlayerHttpReqHeader)instance;
         }
      } catch (Throwable thrown) {
         // Rethrows IOException, reflection exceptions and constructor failures unchanged, so
         // callers see the original exception type.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object object) throws IOException {
      PlayerHttpReqHeader value = (PlayerHttpReqHeader) object;
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("name");
         this.stringAdapter.toJson(writer, value.name);
         writer.name("value");
         this.stringAdapter.toJson(writer, value.value);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return ErrorFormatter.format(41, "GeneratedJsonAdapter(PlayerHttpReqHeader)", "toString(...)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
