/*
 * Converts PlayerSettingsLocation to and from a two-key JSON object with address and bearing.
 * Reading records which keys arrived in a bit mask. It builds the object directly when both keys
 * are present, and otherwise through a cached reflective defaults constructor that is handed that
 * mask. Writing always names both keys.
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

import kotlin.collections.EmptySet;

@SuppressWarnings({"checkstyle:all", "pmd:all"})
public final class PlayerSettingsLocationJsonAdapter
    extends JsonAdapter<PlayerSettingsLocation> {

  /**
   * Property names, indexed as returned by {@link JsonReader#selectName}.
   */
  public final JsonReader.Options options = JsonReader.Options.of(
      "address",
      "bearing"
      );

  // address is a nested object decoded by the adapter that Moshi supplies for PlayerAddress.
  public final JsonAdapter<PlayerAddress> addressAdapter;
  public final JsonAdapter<Integer> bearingAdapter;

  // Resolved on the first partial read, for example an object holding only address, and reused
  // after that.
  public volatile @SuppressWarnings("unchecked") Constructor<PlayerSettingsLocation> constructorCache;

  @SuppressWarnings("unused")
  public PlayerSettingsLocationJsonAdapter(Moshi moshi) {
    super();
    
    Class<PlayerAddress> clsAddress = PlayerAddress.class;
    addressAdapter = moshi.adapter(clsAddress, EmptySet.INSTANCE, "address");
    bearingAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "bearing");
  }

  @SuppressWarnings("unchecked")
  @Override
  public PlayerSettingsLocation fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    // Bit 0 stands for address and bit 1 for bearing. An empty object leaves the mask at
    // 0xffffffff and still yields an instance built entirely from defaults.
    int mask = 0xffffffff;
    PlayerAddress address = null;
    Integer bearing = null;

    while (reader.hasNext()) {
      int selectedName = reader.selectName(options);
      // Unknown names are not consumed by selectName, so they are skipped together with their
      // values.
      if (selectedName == -1) {
        reader.skipName();
        reader.skipValue();
        continue;
      }

      switch (selectedName) {
        case 0 -> {
          address = addressAdapter.fromJson(reader);
          mask = mask & ~(1 << 0);
        }
        case 1 -> {
          bearing = bearingAdapter.fromJson(reader);
          // A JSON null for bearing still clears bit 1, so null is passed instead of the default.
          mask = mask & ~(1 << 1);
        }
        default -> {
          // Unknown property; ignore
        }
      }
    }

    reader.endObject();

    // Every property was read: use the primary constructor; otherwise the defaults constructor gets the mask
    if (mask == 0xfffffffc) {
      // Example: {"bearing": 90} clears only bit 1, giving 0xfffffffd, so this line is skipped;
      // with both keys present the mask is 0xfffffffc.
      return new PlayerSettingsLocation(address, bearing);
    }

    try {
      var ctor = constructorCache;
      if (ctor == null) {
        // The lookup is for the two property types plus the int mask and the marker, which is the
        // defaults-constructor shape.
        ctor = PlayerSettingsLocation.class.getDeclaredConstructor(
            PlayerAddress.class,
            Integer.class,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        );
        constructorCache = ctor;
      }

      return ctor.newInstance(
          address, bearing, mask, null
      );
    } catch (Throwable thrown) {
      // Reflective failures are rethrown as they are, without wrapping.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PlayerSettingsLocation value) throws IOException {
    // Null input is refused rather than written as JSON null.
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("address");
    addressAdapter.toJson(writer, value.address);

    writer.name("bearing");
    bearingAdapter.toJson(writer, value.bearing);

    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns the text that ErrorFormatter.format builds from the label and method name.
    return ErrorFormatter.format(44, "GeneratedJsonAdapter(PlayerSettingsLocation)","toString(...)");
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T lets a checked Throwable pass through undeclared.
    throw (T) thrown;
  }
}
