/*
 * Converts PlayerCreativeCfgWidgetCfg objects to and from JSON objects with three widget keys,
 * each decoded by the Moshi adapter for its own widget type. fromJson reads keys in any order and
 * records each one seen in a three-bit mask. With all three present it uses the plain constructor;
 * otherwise it uses a cached reflective constructor that fills in declared defaults. toJson writes
 * all three keys with whatever the fields hold.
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

public final class PlayerCreativeCfgWidgetCfgJsonAdapter extends JsonAdapter<PlayerCreativeCfgWidgetCfg> {
  public final JsonReader.Options options;

  public final JsonAdapter<PlayerWidgetClock> widgetClockAdapter;

  public final JsonAdapter<PlayerWidgetRSSApp> widgetRssAppAdapter;

  public final JsonAdapter<PlayerWidgetInsta> widgetInstaAdapter;

  /**
   * Cached after the first read that is missing a key; it is volatile so the cache is visible to
   * every thread.
   */
  public volatile Constructor<PlayerCreativeCfgWidgetCfg> constructorRef;

  public PlayerCreativeCfgWidgetCfgJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index order is widget_clock 0, widget_rss_app 1 and widget_insta 2; these are also the mask
    // bits the reads clear.
    this.options = JsonReader.Options.of("widget_clock", "widget_rss_app", "widget_insta");
    Class widgetClockType = PlayerWidgetClock.class;
    EmptySet noAnnotations = EmptySet.INSTANCE;
    this.widgetClockAdapter = moshi.adapter(widgetClockType, noAnnotations, "widgetClock");
    this.widgetRssAppAdapter = moshi.adapter(PlayerWidgetRSSApp.class, noAnnotations, "widgetRssApp");
    this.widgetInstaAdapter = moshi.adapter(PlayerWidgetInsta.class, noAnnotations, "widgetInsta");
  }

  @Override // com.squareup.moshi.JsonAdapter
  public PlayerCreativeCfgWidgetCfg fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      int mask = -1;
      PlayerWidgetClock playerWidgetClock = null;
      PlayerWidgetRSSApp playerWidgetRSSApp = null;
      PlayerWidgetInsta playerWidgetInsta = null;
      while (reader.hasNext()) {
        // Nested ifs pick the field by index; selectName returns only -1, 0, 1 or 2 for these
        // names.
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              if (index == 2) {
                playerWidgetInsta = (PlayerWidgetInsta) this.widgetInstaAdapter.fromJson(reader);
                // -5 clears bit 2.
                mask &= -5;
              }
            } else {
              playerWidgetRSSApp = (PlayerWidgetRSSApp) this.widgetRssAppAdapter.fromJson(reader);
              mask &= -3;
            }
          } else {
            playerWidgetClock = (PlayerWidgetClock) this.widgetClockAdapter.fromJson(reader);
            mask &= -2;
          }
        } else {
          // Unknown keys are skipped with their values rather than rejected.
          reader.skipName();
          reader.skipValue();
        }
      }
      reader.endObject();
      // Every field read clears its bit; all bits cleared means every field was present.
      if (mask == -8) {
        return new PlayerCreativeCfgWidgetCfg(playerWidgetClock, playerWidgetRSSApp, playerWidgetInsta);
      }
      // For example, with only widget_clock present the mask is -2, leaving bits 1 and 2 set, so
      // the synthetic constructor uses the defaults of widgetRssApp and widgetInsta. A repeated
      // key clears the same bit again and keeps the last value.
      Constructor constructor = this.constructorRef;
      if (constructor == null) {
        // The three widget types come first in field order, then the int mask and the marker type.
        constructor = PlayerCreativeCfgWidgetCfg.class.getDeclaredConstructor(PlayerWidgetClock.class, PlayerWidgetRSSApp.class, PlayerWidgetInsta.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
      }
      Object newInstance = constructor.newInstance(playerWidgetClock, playerWidgetRSSApp, playerWidgetInsta, Integer.valueOf(mask), null);
      Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
      return (PlayerCreativeCfgWidgetCfg) newInstance;
    } catch (Throwable thrown) {
      // Reader I/O errors and reflection failures pass out unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override // com.squareup.moshi.JsonAdapter
  public void toJson(JsonWriter writer, PlayerCreativeCfgWidgetCfg playerCreativeCfgWidgetCfg) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (playerCreativeCfgWidgetCfg == null) {
      // A null object is refused before anything is written.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("widget_clock");
    this.widgetClockAdapter.toJson(writer, playerCreativeCfgWidgetCfg.widgetClock);
    writer.name("widget_rss_app");
    this.widgetRssAppAdapter.toJson(writer, playerCreativeCfgWidgetCfg.widgetRssApp);
    writer.name("widget_insta");
    this.widgetInstaAdapter.toJson(writer, playerCreativeCfgWidgetCfg.widgetInsta);
    writer.endObject();
  }

  @Override
  public String toString() {
    // The first argument, 48, equals the label's length in characters.
    return ErrorFormatter.format(48, "GeneratedJsonAdapter(PlayerCreativeCfgWidgetCfg)", "toString(...)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
