/*
 * Converts PlayerCreativeCfg objects to and from JSON objects with widget_cfg and custom_cfg_json
 * keys. widget_cfg is handed to Moshi's PlayerCreativeCfgWidgetCfg adapter and custom_cfg_json to
 * its String adapter, so custom_cfg_json stays a string and is not parsed here. fromJson tracks
 * both keys in a mask to choose between the plain constructor and a cached reflective one that
 * supplies defaults; toJson writes both keys.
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

public final class PlayerCreativeCfgJsonAdapter extends JsonAdapter<PlayerCreativeCfg> {
  public final JsonReader.Options options;

  public final JsonAdapter<PlayerCreativeCfgWidgetCfg> widgetCfgAdapter;

  public final JsonAdapter<String> customCfgJsonAdapter;

  public volatile Constructor<PlayerCreativeCfg> constructorRef;

  public PlayerCreativeCfgJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // widget_cfg is index 0 and mask bit 0; custom_cfg_json is index 1 and bit 1.
    this.options = JsonReader.Options.of("widget_cfg", "custom_cfg_json");
    Class widgetCfgType = PlayerCreativeCfgWidgetCfg.class;
    EmptySet noAnnotations = EmptySet.INSTANCE;
    this.widgetCfgAdapter = moshi.adapter(widgetCfgType, noAnnotations, "widgetCfg");
    this.customCfgJsonAdapter = moshi.adapter(String.class, noAnnotations, "customCfgJson");
  }

  @Override // com.squareup.moshi.JsonAdapter
  public PlayerCreativeCfg fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      int mask = -1;
      PlayerCreativeCfgWidgetCfg playerCreativeCfgWidgetCfg = null;
      String customCfgJson = null;
      while (reader.hasNext()) {
        // Nested ifs do a switch's work: -1 skips the key, while 0 and 1 read a field. selectName
        // gives no other result for two names.
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index == 1) {
              customCfgJson = (String) this.customCfgJsonAdapter.fromJson(reader);
              mask &= -3;
            }
          } else {
            playerCreativeCfgWidgetCfg = (PlayerCreativeCfgWidgetCfg) this.widgetCfgAdapter.fromJson(reader);
            // -2 clears bit 0.
            mask &= -2;
          }
        } else {
          // Unknown keys are skipped together with their values.
          reader.skipName();
          reader.skipValue();
        }
      }
      reader.endObject();
      // Every field read clears its bit; all bits cleared means every field was present.
      if (mask == -4) {
        return new PlayerCreativeCfg(playerCreativeCfgWidgetCfg, customCfgJson);
      }
      // A key was missing. A body with only custom_cfg_json leaves mask at -3 with bit 0 set, so
      // the synthetic constructor gives widgetCfg its declared default; an empty object leaves -1
      // and defaults both.
      Constructor constructor = this.constructorRef;
      if (constructor == null) {
        // Looked up once and cached in the volatile field for later reads.
        constructor = PlayerCreativeCfg.class.getDeclaredConstructor(PlayerCreativeCfgWidgetCfg.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
      }
      Object newInstance = constructor.newInstance(playerCreativeCfgWidgetCfg, customCfgJson, Integer.valueOf(mask), null);
      Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
      return (PlayerCreativeCfg) newInstance;
    } catch (Throwable thrown) {
      // Reader I/O errors and reflection failures pass out unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override // com.squareup.moshi.JsonAdapter
  public void toJson(JsonWriter writer, PlayerCreativeCfg playerCreativeCfg) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (playerCreativeCfg == null) {
      // A null object is refused; nullable values need the nullSafe wrapper.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("widget_cfg");
    this.widgetCfgAdapter.toJson(writer, playerCreativeCfg.widgetCfg);
    writer.name("custom_cfg_json");
    this.customCfgJsonAdapter.toJson(writer, playerCreativeCfg.customCfgJson);
    writer.endObject();
  }

  @Override
  public String toString() {
    // The first argument, 39, equals the label's length in characters.
    return ErrorFormatter.format(39, "GeneratedJsonAdapter(PlayerCreativeCfg)", "toString(...)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
