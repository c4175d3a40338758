/*
 * Converts PlayerHttpReq to and from a JSON object with a "url" string and a "headers" array. The
 * array goes through a list adapter for PlayerHttpReqHeader, so each element is handled by
 * whatever adapter Moshi resolves for that type. fromJson gathers both properties into locals and
 * marks each one read in a bit mask. It then calls the plain two-argument constructor when both
 * were present, or a reflectively found, cached constructor that takes the mask when either was
 * missing. toJson writes "url" and then "headers".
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

public final class PlayerHttpReqJsonAdapter extends JsonAdapter {
   /**
    * Index 0 is "url" and index 1 is "headers". These positions fix which mask bit each case
    * clears.
    */
   public final JsonReader.Options options = JsonReader.Options.of("url", "headers");
   public final JsonAdapter stringAdapter;
   /**
    * Handles List<PlayerHttpReqHeader>. The array is read by Moshi's collection adapter, and each
    * element by the adapter Moshi provides for PlayerHttpReqHeader.
    */
   public final JsonAdapter nullableListOfPlayerHttpReqHeaderAdapter;
   public volatile Constructor constructor;

   public PlayerHttpReqJsonAdapter(Moshi moshi) {
      super();
      JsonAdapter adapter = moshi.adapter(String.class, Collections.emptySet(), "url");
      this.stringAdapter = adapter;
      // A parameterized type is needed here, because List.class alone carries no element type and
      // Moshi could not choose an element adapter.
      Type type = Types.newParameterizedType(List.class, PlayerHttpReqHeader.class);
      adapter = moshi.adapter(type, Collections.emptySet(), "headers");
      this.nullableListOfPlayerHttpReqHeaderAdapter = adapter;
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      try {
         String url = null;
         // Holds whatever List implementation the collection adapter returns, or null if "headers"
         // is absent.
         List headers = null;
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
                  url = (String) this.stringAdapter.fromJson(reader);
                  mask &= -2;
                  break;
               case 1:
                  headers = (List) this.nullableListOfPlayerHttpReqHeaderAdapter.fromJson(reader);
                  // Clears bit 1. The bit clears for whatever value the list adapter returned.
                  mask &= -3;
            }
         }

         reader.endObject();
         // -4 means bits 0 and 1 are both cleared, so url and headers were both read.
         if (mask == -4) {
            return new PlayerHttpReq(url, headers);
         } else {
            Constructor constructor = this.constructor;
            if (constructor == null) {
               Class<?>[] constructorArgs = new Class<?>[]{
                  String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
               };
               constructor = PlayerHttpReq.class.getDeclaredConstructor(constructorArgs);
               this.constructor = constructor;
            }

            // Example: {"url":"u"} gives mask = -1 & -2 = -2. Bit 1 stays set, so the constructor
            // is told headers was not supplied, and headers is passed as null.
            Object[] ctorParams = new Object[]{url, headers, mask, null};
            Object instance = constructor.newInstance(ctorParams);
            return (PlayerHttpReq)instance;
         }
      } catch (Throwable thrown) {
         // Exceptions from reading an element, from the reflective lookup or from the constructor
         // call all propagate unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object object) throws IOException {
      PlayerHttpReq value = (PlayerHttpReq) object;
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("url");
         this.stringAdapter.toJson(writer, value.url);
         writer.name("headers");
         // Each list element is written by the element adapter, in the list's own order.
         this.nullableListOfPlayerHttpReqHeaderAdapter.toJson(writer, value.headers);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return ErrorFormatter.format(35, "GeneratedJsonAdapter(PlayerHttpReq)", "toString(...)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
