/*
 * Converts PlayerProxyHTTPOpts to and from a JSON object with eight properties: an HTTP method,
 * url, body, headers, a timeout, a redirect limit, a trace id and a public key. Four adapters
 * cover them. The String adapter is shared by four fields and the Integer adapter by two, while
 * the headers list has its own adapter. fromJson reads the names in any order and clears one bit
 * of an int mask per property read. Only when all eight bits are cleared does it call the plain
 * constructor. Otherwise it passes the mask to a cached constructor found by reflection. toJson
 * writes all eight names in the same order as the options table.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;
import app.types.HttpMethod;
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

public final class PlayerProxyHTTPOptsJsonAdapter extends JsonAdapter {
   /**
    * The position in this list is the selectName index and the mask bit: "method" is 0 and
    * "public_key" is 7. Adding or reordering a name means changing the switch cases, the cleared
    * bits, the full-mask value and the constructor argument order to match.
    */
   public final JsonReader.Options options = JsonReader.Options.of(
      "method",
      "url",
      "body",
      "headers",
      "timeout_milli",
      "max_redirect_count",
      "trace_id",
      "public_key"
   );
   /**
    * Resolved by Moshi for app.types.HttpMethod. How a method value is spelled in JSON depends on
    * that adapter.
    */
   public final JsonAdapter methodAdapter;
   /**
    * Shared by url, body, trace_id and public_key, which are all plain String.
    */
   public final JsonAdapter stringAdapter;
   /**
    * List adapter for PlayerHeader elements. Each element goes through the adapter Moshi provides
    * for PlayerHeader.
    */
   public final JsonAdapter nullableListOfPlayerHeaderAdapter;
   /**
    * Shared by timeout_milli and max_redirect_count. It works on boxed Integer, so an absent value
    * stays null.
    */
   public final JsonAdapter nullableIntAdapter;
   public volatile Constructor constructor;

   public PlayerProxyHTTPOptsJsonAdapter(Moshi moshi) {
      super();
      JsonAdapter adapter = moshi.adapter(HttpMethod.class, Collections.emptySet(), "method");
      this.methodAdapter = adapter;
      adapter = moshi.adapter(String.class, Collections.emptySet(), "url");
      this.stringAdapter = adapter;
      Type type = Types.newParameterizedType(List.class, PlayerHeader.class);
      adapter = moshi.adapter(type, Collections.emptySet(), "headers");
      this.nullableListOfPlayerHeaderAdapter = adapter;
      adapter = moshi.adapter(Integer.class, Collections.emptySet(), "timeoutMilli");
      this.nullableIntAdapter = adapter;
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      try {
         // beginObject runs before the locals are set up. A non-object token fails here, before
         // any field is read.
         reader.beginObject();
         HttpMethod method = null;
         String url = null;
         String body = null;
         List headers = null;
         Integer timeoutMilli = null;
         Integer maxRedirectCount = null;
         String traceId = null;
         String publicKey = null;
         // Bit i tracks the name at position i in options. Starting at -1 marks all eight as
         // unread.
         int mask = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  method = (HttpMethod) this.methodAdapter.fromJson(reader);
                  // Each case clears its own bit by ANDing with -(2^i)-1: -2 for bit 0, -3 for bit
                  // 1, -5, -9, -17, -33 and -65, then -129 for bit 7.
                  mask &= -2;
                  break;
               case 1:
                  url = (String) this.stringAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  body = (String) this.stringAdapter.fromJson(reader);
                  mask &= -5;
                  break;
               case 3:
                  headers = (List) this.nullableListOfPlayerHeaderAdapter.fromJson(reader);
                  mask &= -9;
                  break;
               case 4:
                  timeoutMilli = (Integer) this.nullableIntAdapter.fromJson(reader);
                  mask &= -17;
                  break;
               case 5:
                  maxRedirectCount = (Integer) this.nullableIntAdapter.fromJson(reader);
                  mask &= -33;
                  break;
               case 6:
                  traceId = (String) this.stringAdapter.fromJson(reader);
                  mask &= -65;
                  break;
               case 7:
                  publicKey = (String) this.stringAdapter.fromJson(reader);
                  mask &= -129;
            }
         }

         reader.endObject();
         // -256 is -1 with its low eight bits cleared, so this matches only when every one of the
         // eight names was read.
         if (mask == -256) {
            return new PlayerProxyHTTPOpts(
               method, url, body, headers, timeoutMilli, maxRedirectCount, traceId, publicKey
            );
         } else {
            Constructor constructor = this.constructor;
            if (constructor == null) {
               // The two numeric properties use boxed Integer.class. Integer.TYPE, the primitive
               // int, carries the mask. This list must follow the constructor's parameter order
               // exactly.
               Class<?>[] constructorArgs = new Class<?>[]{
                  HttpMethod.class,
                  String.class,
                  String.class,
                  List.class,
                  Integer.class,
                  Integer.class,
                  String.class,
                  String.class,
                  Integer.TYPE,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
               };
               constructor = PlayerProxyHTTPOpts.class.getDeclaredConstructor(constructorArgs);
               this.constructor = constructor;
            }

            // Example: an object with only "method" and "url" gives mask = -1 & -2 & -3 = -4. Bits
            // 2 to 7 stay set, so body, headers, timeout, redirect count, trace id and public key
            // are passed as null and flagged as not supplied.
            Object[] ctorParams = new Object[]{
               method, url, body, headers, timeoutMilli, maxRedirectCount, traceId, publicKey, mask, null
            };
            Object instance = constructor.newInstance(ctorParams);
            return (PlayerProxyHTTPOpts)instance;
         }
      } catch (Throwable thrown) {
         // Parse errors, lookup errors and constructor failures all leave through sneakyThrow
         // unchanged.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object object) throws IOException {
      PlayerProxyHTTPOpts value = (PlayerProxyHTTPOpts) object;
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Every property is written, including null ones, which are passed to their adapters as
         // null.
         writer.beginObject();
         writer.name("method");
         this.methodAdapter.toJson(writer, value.method);
         writer.name("url");
         this.stringAdapter.toJson(writer, value.url);
         writer.name("body");
         this.stringAdapter.toJson(writer, value.body);
         writer.name("headers");
         this.nullableListOfPlayerHeaderAdapter.toJson(writer, value.headers);
         writer.name("timeout_milli");
         this.nullableIntAdapter.toJson(writer, value.timeoutMilli);
         writer.name("max_redirect_count");
         this.nullableIntAdapter.toJson(writer, value.maxRedirectCount);
         writer.name("trace_id");
         this.stringAdapter.toJson(writer, value.traceId);
         writer.name("public_key");
         this.stringAdapter.toJson(writer, value.publicKey);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return ErrorFormatter.format(41, "GeneratedJsonAdapter(PlayerProxyHTTPOpts)", "toString(...)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
