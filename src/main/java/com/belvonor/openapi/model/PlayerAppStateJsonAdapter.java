/*
 * Converts PlayerAppState objects to and from six-key JSON objects through Moshi. fromJson reads
 * keys in any order and records in a bitmask which ones appeared. When all six appeared it builds
 * the object with the plain constructor; otherwise it uses a cached reflective constructor that
 * takes the mask and fills in declared defaults. toJson writes all six keys in one fixed order.
 */
package com.belvonor.openapi.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import app.media.ErrorFormatter;

public final class PlayerAppStateJsonAdapter extends JsonAdapter<PlayerAppState> {
  /**
   * The index selectName returns for a key is both its case number in fromJson and the mask bit it
   * clears, so reordering these names means changing both.
   */
  public final JsonReader.Options options;

  /**
   * Reused for all five string fields, on read and on write.
   */
  public final JsonAdapter<String> bootIdAdapter;

  public final JsonAdapter<Integer> verCodeAdapter;

  /**
   * Looked up on the first read that lacks a key, then reused. It is volatile so other threads see
   * the cached value, and a race between threads only repeats the lookup.
   */
  public volatile Constructor<PlayerAppState> constructorRef;

  public PlayerAppStateJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of("boot_id", "run_id", "ver", "ver_code", "uptime_milli",
        "app_uptime_milli");
    Class stringType = String.class;
    EmptySet noAnnotations = EmptySet.INSTANCE;
    this.bootIdAdapter = moshi.adapter(stringType, noAnnotations, "bootId");
    this.verCodeAdapter = moshi.adapter(Integer.class, noAnnotations, "verCode");
  }

  @Override // com.squareup.moshi.JsonAdapter
  public PlayerAppState fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bit n set means the key at options index n has not been read yet.
      int mask = -1;
      String bootId = null;
      String runId = null;
      String ver = null;
      Integer verCode = null;
      String uptimeMilli = null;
      String appUptimeMilli = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            bootId = (String) this.bootIdAdapter.fromJson(reader);
            // -2 clears bit 0, and the later cases clear bits 1 to 5. A key given with any value
            // counts as read, even when it is repeated, and the last value wins.
            mask &= -2;
            break;
          case 1:
            runId = (String) this.bootIdAdapter.fromJson(reader);
            mask &= -3;
            break;
          case 2:
            ver = (String) this.bootIdAdapter.fromJson(reader);
            mask &= -5;
            break;
          case 3:
            verCode = (Integer) this.verCodeAdapter.fromJson(reader);
            mask &= -9;
            break;
          case 4:
            uptimeMilli = (String) this.bootIdAdapter.fromJson(reader);
            mask &= -17;
            break;
          case 5:
            appUptimeMilli = (String) this.bootIdAdapter.fromJson(reader);
            mask &= -33;
            break;
        }
      }
      reader.endObject();
      // Every field read clears its bit; all bits cleared means every field was present.
      if (mask == -64) {
        return new PlayerAppState(bootId, runId, ver, verCode, uptimeMilli, appUptimeMilli);
      }
      // Some key was missing. With only boot_id and ver, mask is -1 & -2 & -5 = -6, which leaves
      // bits 1, 3, 4 and 5 set, so those four parameters get their declared defaults instead of
      // the nulls passed.
      Constructor constructor = this.constructorRef;
      if (constructor == null) {
        constructor = PlayerAppState.class.getDeclaredConstructor(String.class, String.class,
            String.class, Integer.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
      }
      Object newInstance = constructor.newInstance(bootId, runId, ver, verCode, uptimeMilli, appUptimeMilli, Integer.valueOf(mask), null);
      Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
      return (PlayerAppState) newInstance;
    } catch (Throwable thrown) {
      // Reader I/O errors and reflection failures pass out unchanged, although fromJson declares
      // no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @Override // com.squareup.moshi.JsonAdapter
  public void toJson(JsonWriter writer, PlayerAppState playerAppState) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null object is refused before anything is written; nullable values need the nullSafe
    // wrapper the message names.
    if (playerAppState == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("boot_id");
    this.bootIdAdapter.toJson(writer, playerAppState.bootId);
    writer.name("run_id");
    this.bootIdAdapter.toJson(writer, playerAppState.runId);
    writer.name("ver");
    this.bootIdAdapter.toJson(writer, playerAppState.ver);
    writer.name("ver_code");
    this.verCodeAdapter.toJson(writer, playerAppState.verCode);
    writer.name("uptime_milli");
    this.bootIdAdapter.toJson(writer, playerAppState.uptimeMilli);
    writer.name("app_uptime_milli");
    this.bootIdAdapter.toJson(writer, playerAppState.appUptimeMilli);
    writer.endObject();
  }

  @Override
  public String toString() {
    // The first argument, 36, equals the label's length in characters.
    return ErrorFormatter.format(36, "GeneratedJsonAdapter(PlayerAppState)", "toString(...)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
