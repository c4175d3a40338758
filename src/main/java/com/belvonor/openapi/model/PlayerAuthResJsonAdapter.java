/*
 * Converts PlayerAuthRes objects to and from JSON objects holding settings and settings_checksum.
 * The settings value is delegated to Moshi's PlayerSettings adapter and the checksum to its String
 * adapter. fromJson marks each key seen in a two-bit mask and uses the plain constructor when both
 * keys appeared, otherwise a cached reflective constructor that fills in defaults. toJson always
 * writes both keys.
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

public final class PlayerAuthResJsonAdapter extends JsonAdapter<PlayerAuthRes> {
  public final JsonReader.Options options;

  public final JsonAdapter<PlayerSettings> settingsAdapter;

  public final JsonAdapter<String> settingsChecksumAdapter;

  public volatile Constructor<PlayerAuthRes> constructorRef;

  public PlayerAuthResJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of("settings", "settings_checksum");
    Class settingsType = PlayerSettings.class;
    EmptySet noAnnotations = EmptySet.INSTANCE;
    this.settingsAdapter = moshi.adapter(settingsType, noAnnotations, "settings");
    this.settingsChecksumAdapter = moshi.adapter(String.class, noAnnotations, "settingsChecksum");
  }

  @Override // com.squareup.moshi.JsonAdapter
  public PlayerAuthRes fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      int mask = -1;
      PlayerSettings playerSettings = null;
      String settingsChecksum = null;
      while (reader.hasNext()) {
        // Same dispatch a switch would do: -1 is an unknown key, 0 is settings and 1 is
        // settings_checksum. selectName gives no other result for two names, so no branch is
        // missed.
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index == 1) {
              settingsChecksum = (String) this.settingsChecksumAdapter.fromJson(reader);
              // -3 clears bit 1 to mark the checksum as seen.
              mask &= -3;
            }
          } else {
            playerSettings = (PlayerSettings) this.settingsAdapter.fromJson(reader);
            mask &= -2;
          }
        } else {
          // Unknown keys are dropped along with their values.
          reader.skipName();
          reader.skipValue();
        }
      }
      reader.endObject();
      // Every field read clears its bit; all bits cleared means every field was present.
      if (mask == -4) {
        return new PlayerAuthRes(playerSettings, settingsChecksum);
      }
      // Reached when a key was missing: settings alone leaves mask at -2, the checksum alone
      // leaves -3, and an empty object leaves -1. The set bits tell the synthetic constructor
      // which parameters take their defaults.
      Constructor constructor = this.constructorRef;
      if (constructor == null) {
        // The int mask and the marker type follow the two field types; the marker argument itself
        // is passed as null below.
        constructor = PlayerAuthRes.class.getDeclaredConstructor(PlayerSettings.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
      }
      Object newInstance = constructor.newInstance(playerSettings, settingsChecksum, Integer.valueOf(mask), null);
      Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
      return (PlayerAuthRes) newInstance;
    } catch (Throwable thrown) {
      // Reader I/O errors and reflection failures pass out unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override // com.squareup.moshi.JsonAdapter
  public void toJson(JsonWriter writer, PlayerAuthRes playerAuthRes) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (playerAuthRes == null) {
      // A null object is refused; nullable values need the nullSafe wrapper.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("settings");
    this.settingsAdapter.toJson(writer, playerAuthRes.settings);
    writer.name("settings_checksum");
    this.settingsChecksumAdapter.toJson(writer, playerAuthRes.settingsChecksum);
    writer.endObject();
  }

  @Override
  public String toString() {
    // The first argument, 35, equals the label's length in characters.
    return ErrorFormatter.format(35, "GeneratedJsonAdapter(PlayerAuthRes)", "toString(...)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
