/*
 * Converts PlayerProxyHTTPRes to and from a JSON object holding "code" (a number), "body" (a
 * string) and "headers" (an array of PlayerHeader). Each property has its own adapter, built once
 * in the constructor. fromJson reads matching names in any order, skips the rest and clears one
 * mask bit per property read. It then calls the direct three-argument constructor when all three
 * were present, or a reflectively found, cached constructor that receives the mask. toJson writes
 * code, body and headers, in that order.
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

public final class PlayerProxyHTTPResJsonAdapter extends JsonAdapter {
   /**
    * Indexes 0, 1 and 2 for "code", "body" and "headers" decide which mask bit each case clears.
    */
   public final JsonReader.Options options = JsonReader.Options.of("code", "body", "headers");
   /**
    * Built for boxed Integer, so a response without "code" leaves it null rather than 0.
    */
   public final JsonAdapter nullableIntAdapter;
   public final JsonAdapter stringAdapter;
   public final JsonAdapter nullableListOfPlayerHeaderAdapter;
   public volatile Constructor constructor;

   public PlayerProxyHTTPResJsonAdapter(Moshi moshi) {
      super();
      JsonAdapter adapter = moshi.adapter(Integer.class, Collections.emptySet(), "code");
      this.nullableIntAdapter = adapter;
      adapter = moshi.adapter(String.class, Collections.emptySet(), "body");
      this.stringAdapter = adapter;
      // The element type must be given explicitly so Moshi can build a list adapter whose elements
      // go through the PlayerHeader adapter.
      Type type = Types.newParameterizedType(List.class, PlayerHeader.class);
      adapter = moshi.adapter(type, Collections.emptySet(), "headers");
      this.nullableListOfPlayerHeaderAdapter = adapter;
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      try {
         Integer code = null;
         String body = null;
         List headers = null;
         reader.beginObject();
         // Three low bits are in use, one per property. All bits start set.
         int mask = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  code = (Integer) this.nullableIntAdapter.fromJson(reader);
                  mask &= -2;
                  break;
               case 1:
                  body = (String) this.stringAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  headers = (List) this.nullableListOfPlayerHeaderAdapter.fromJson(reader);
                  // -5 clears bit 2, the "headers" bit. A repeated key replaces the earlier list.
                  mask &= -5;
            }
         }

         reader.endObject();
         // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three properties were read.
         if (mask == -8) {
            return new PlayerProxyHTTPRes(code, body, headers);
         } else {
            Constructor constructor = this.constructor;
            if (constructor == null) {
               // The order is code, body, headers, then the primitive mask and the marker. It must
               // follow the target constructor's parameters.
               Class<?>[] constructorArgs = new Class<?>[]{
                  Integer.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
               };
               constructor = PlayerProxyHTTPRes.class.getDeclaredConstructor(constructorArgs);
               this.constructor = constructor;
            }

            // Example: {"body":"ok"} gives mask = -1 & -3 = -3. Bits 0 and 2 stay set, so code and
            // headers are passed as null and marked as not supplied.
            Object[] ctorParams = new Object[]{code, body, headers, mask, null};
            Object instance = constructor.newInstance(ctorParams);
            return (PlayerProxyHTTPRes)instance;
         }
      } catch (Throwable thrown) {
         // The original exception propagates unwrapped, whether it came from the reader or from
         // newInstance.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object object) throws IOException {
      PlayerProxyHTTPRes value = (PlayerProxyHTTPRes) object;
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All three properties are written on every call, whether or not they are null.
         writer.beginObject();
         writer.name("code");
         this.nullableIntAdapter.toJson(writer, value.code);
         writer.name("body");
         this.stringAdapter.toJson(writer, value.body);
         writer.name("headers");
         this.nullableListOfPlayerHeaderAdapter.toJson(writer, value.headers);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return ErrorFormatter.format(40, "GeneratedJsonAdapter(PlayerProxyHTTPRes)", "toString(...)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
