/*
 * Reads and writes PlayerSettingsViewPort as a JSON object with four keys: three enum-valued
 * alignment and orientation keys, and a nested offset object. Each key has its own adapter,
 * obtained once from Moshi. fromJson clears one mask bit per key it finds, then uses the public
 * constructor when all four were present. Otherwise it uses a reflective defaults constructor,
 * cached on first use, which receives the mask. toJson always writes all four keys in options
 * order.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import app.types.HorizontalAlignment;
import app.types.ScreenOrientation;
import app.types.VerticalAlignment;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

@SuppressWarnings({"checkstyle:all", "pmd:all"})
public final class PlayerSettingsViewPortJsonAdapter
    extends JsonAdapter<PlayerSettingsViewPort> {

  /**
   * Property names, indexed as returned by {@link JsonReader#selectName}.
   */
  public final JsonReader.Options options = JsonReader.Options.of(
      "orientation",
      "align_vertical",
      "align_horizontal",
      "offset"
      );

  // How enum values map to JSON strings is decided by the adapters Moshi returns for these types.
  public final JsonAdapter<ScreenOrientation> orientationAdapter;
  public final JsonAdapter<VerticalAlignment> alignVerticalAdapter;
  public final JsonAdapter<HorizontalAlignment> alignHorizontalAdapter;
  // offset is decoded by the adapter that Moshi supplies for PlayerSettingsViewPortOffset, which
  // consumes the whole nested object.
  public final JsonAdapter<PlayerSettingsViewPortOffset> offsetAdapter;

  // Looked up on the first partial object; volatile publishes the cached reference so later reads
  // by any thread can reuse it.
  public volatile @SuppressWarnings("unchecked") Constructor<PlayerSettingsViewPort> constructorCache;

  @SuppressWarnings("unused")
  public PlayerSettingsViewPortJsonAdapter(Moshi moshi) {
    // All four adapters are fetched here; Moshi throws now if any type lacks one.
    super();
    
    Class<ScreenOrientation> clsOrientation = ScreenOrientation.class;
    orientationAdapter = moshi.adapter(clsOrientation, EmptySet.INSTANCE, "orientation");
    alignVerticalAdapter = moshi.adapter(VerticalAlignment.class, EmptySet.INSTANCE, "alignVertical");
    alignHorizontalAdapter = moshi.adapter(HorizontalAlignment.class, EmptySet.INSTANCE, "alignHorizontal");
    offsetAdapter = moshi.adapter(PlayerSettingsViewPortOffset.class, EmptySet.INSTANCE, "offset");
  }

  @SuppressWarnings("unchecked")
  @Override
  public PlayerSettingsViewPort fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    // Bits 0–3 stand for orientation, align_vertical, align_horizontal and offset, in that order.
    int mask = 0xffffffff;
    ScreenOrientation orientation = null;
    VerticalAlignment alignVertical = null;
    HorizontalAlignment alignHorizontal = null;
    PlayerSettingsViewPortOffset offset = null;

    while (reader.hasNext()) {
      int selectedName = reader.selectName(options);
      // On a miss, selectName leaves the name in place, so the name and then its value are
      // skipped.
      if (selectedName == -1) {
        reader.skipName();
        reader.skipValue();
        continue;
      }

      switch (selectedName) {
        case 0 -> {
          orientation = orientationAdapter.fromJson(reader);
          // A repeated key overwrites the earlier value. A JSON null clears the bit too, so null
          // is passed rather than the default.
          mask = mask & ~(1 << 0);
        }
        case 1 -> {
          alignVertical = alignVerticalAdapter.fromJson(reader);
          mask = mask & ~(1 << 1);
        }
        case 2 -> {
          alignHorizontal = alignHorizontalAdapter.fromJson(reader);
          mask = mask & ~(1 << 2);
        }
        case 3 -> {
          offset = offsetAdapter.fromJson(reader);
          mask = mask & ~(1 << 3);
        }
        default -> {
          // Unknown property; ignore
        }
      }
    }

    reader.endObject();

    // Every property was read: use the primary constructor; otherwise the defaults constructor gets the mask
    if (mask == 0xfffffff0) {
      // Example: a JSON object with only orientation clears bit 0, giving 0xfffffffe, so this
      // direct path is skipped and the other three fields take defaults.
      return new PlayerSettingsViewPort(orientation, alignVertical, alignHorizontal, offset);
    }

    try {
      var ctor = constructorCache;
      if (ctor == null) {
        // The four property types must appear in declaration order, followed by the int mask and
        // the marker class.
        ctor = PlayerSettingsViewPort.class.getDeclaredConstructor(
            ScreenOrientation.class,
            VerticalAlignment.class,
            HorizontalAlignment.class,
            PlayerSettingsViewPortOffset.class,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        );
        constructorCache = ctor;
      }

      // The mask is passed as it stands, and null stands in for the marker argument.
      return ctor.newInstance(
          orientation, alignVertical, alignHorizontal, offset, mask, null
      );
    } catch (Throwable thrown) {
      // Reflection errors and constructor exceptions propagate unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PlayerSettingsViewPort value) throws IOException {
    // A null value is rejected; wrapping the adapter with nullSafe() is needed to write JSON null.
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Keys are written in options order, each through the adapter that reads it.
    writer.name("orientation");
    orientationAdapter.toJson(writer, value.orientation);

    writer.name("align_vertical");
    alignVerticalAdapter.toJson(writer, value.alignVertical);

    writer.name("align_horizontal");
    alignHorizontalAdapter.toJson(writer, value.alignHorizontal);

    writer.name("offset");
    offsetAdapter.toJson(writer, value.offset);

    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns ErrorFormatter.format applied to the adapter label and method name.
    return ErrorFormatter.format(44, "GeneratedJsonAdapter(PlayerSettingsViewPort)","toString(...)");
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets any Throwable leave without a throws clause at the call site.
    throw (T) thrown;
  }
}
