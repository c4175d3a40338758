/*
 * Converts PlayerSettingsDisplaySpec to and from a JSON object with five snake_case keys, using
 * three field adapters that Moshi supplies once in the constructor. Reading matches each key
 * against options, passes the value to the matching adapter, and clears one bit per key in an int
 * mask. A fully read object goes to the public constructor; a partial one goes to a reflectively
 * found defaults constructor, which is cached in constructorCache. Writing always emits all five
 * keys in options order.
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

/**
 * JSON adapter for {@link PlayerSettingsDisplaySpec}.
 */
@SuppressWarnings({"checkstyle:all", "pmd:all"})
public final class PlayerSettingsDisplaySpecJsonAdapter
    extends JsonAdapter<PlayerSettingsDisplaySpec> {

  /**
   * Property names, indexed as returned by {@link JsonReader#selectName}.
   */
  public final JsonReader.Options options = JsonReader.Options.of(
      "resolution_width_px",
      "resolution_height_px",
      "diagonal_inch",
      "aspect_ratio",
      "screen_count"
      );

  // One Integer adapter is shared by resolution_width_px, resolution_height_px and screen_count,
  // because all three values are Integer.
  public final JsonAdapter<Integer> resolutionWidthPxAdapter;
  public final JsonAdapter<Float> diagonalInchAdapter;
  public final JsonAdapter<String> aspectRatioAdapter;

  // Resolved lazily on the first partial object. It is volatile so a reference stored by one
  // thread is seen by others; two racing threads may each look it up and store an equivalent
  // Constructor.
  public volatile @SuppressWarnings("unchecked") Constructor<PlayerSettingsDisplaySpec> constructorCache;

  @SuppressWarnings("unused")
  public PlayerSettingsDisplaySpecJsonAdapter(Moshi moshi) {
    // Each adapter is resolved once here and reused for every read and write; Moshi throws at this
    // point if it cannot supply one.
    super();
    
    Class<Integer> clsResolutionWidthPx = Integer.class;
    // The third argument is the property name that Moshi can put in error messages for this
    // adapter.
    resolutionWidthPxAdapter = moshi.adapter(clsResolutionWidthPx, EmptySet.INSTANCE, "resolutionWidthPx");
    diagonalInchAdapter = moshi.adapter(Float.class, EmptySet.INSTANCE, "diagonalInch");
    aspectRatioAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "aspectRatio");
  }

  @SuppressWarnings("unchecked")
  @Override
  public PlayerSettingsDisplaySpec fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    // All 32 bits start set, and bit i is cleared when options entry i is read, so any bit still
    // set marks a key absent from the JSON.
    int mask = 0xffffffff;
    Integer resolutionWidthPx = null;
    Integer resolutionHeightPx = null;
    Float diagonalInch = null;
    String aspectRatio = null;
    Integer screenCount = null;

    while (reader.hasNext()) {
      int selectedName = reader.selectName(options);
      // On a miss, selectName leaves the name unconsumed, so both skipName and skipValue are
      // needed to keep the reader aligned on the next key.
      if (selectedName == -1) {
        reader.skipName();
        reader.skipValue();
        continue;
      }

      switch (selectedName) {
        case 0 -> {
          resolutionWidthPx = resolutionWidthPxAdapter.fromJson(reader);
          // A repeated key overwrites the earlier value while its bit stays cleared. If the
          // adapter returns null for a JSON null, the bit is still cleared, so null reaches the
          // constructor instead of a default.
          mask = mask & ~(1 << 0);
        }
        case 1 -> {
          resolutionHeightPx = resolutionWidthPxAdapter.fromJson(reader);
          mask = mask & ~(1 << 1);
        }
        case 2 -> {
          diagonalInch = diagonalInchAdapter.fromJson(reader);
          mask = mask & ~(1 << 2);
        }
        case 3 -> {
          aspectRatio = aspectRatioAdapter.fromJson(reader);
          mask = mask & ~(1 << 3);
        }
        case 4 -> {
          screenCount = resolutionWidthPxAdapter.fromJson(reader);
          mask = mask & ~(1 << 4);
        }
        default -> {
          // Unknown property; ignore
        }
      }
    }

    reader.endObject();

    // Every property was read: use the primary constructor; otherwise the defaults constructor gets the mask
    if (mask == 0xffffffe0) {
      // Example: all five keys clear bits 0–4, giving 0xffffffe0. If only resolution_width_px and
      // diagonal_inch arrive, the mask is 0xfffffffa and control falls through to the defaults
      // constructor.
      return new PlayerSettingsDisplaySpec(resolutionWidthPx, resolutionHeightPx, diagonalInch, aspectRatio, screenCount);
    }

    try {
      var ctor = constructorCache;
      if (ctor == null) {
        // This signature is the five property types followed by an int mask and Moshi's
        // DefaultConstructorMarker, the shape Kotlin gives a constructor with default values; the
        // bits still set pick which arguments get replaced by defaults.
        ctor = PlayerSettingsDisplaySpec.class.getDeclaredConstructor(
            Integer.class,
            Integer.class,
            Float.class,
            String.class,
            Integer.class,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        );
        constructorCache = ctor;
      }

      // The trailing null fills the marker parameter, which only serves to make the signature
      // distinct.
      return ctor.newInstance(
          resolutionWidthPx, resolutionHeightPx, diagonalInch, aspectRatio, screenCount, mask, null
      );
    } catch (Throwable thrown) {
      // Any failure, such as a missing constructor or an InvocationTargetException wrapping an
      // exception from the constructor, is rethrown unchanged. rethrow never returns, and the
      // throw keyword only satisfies the compiler's flow check.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PlayerSettingsDisplaySpec value) throws IOException {
    // A null value is rejected here rather than written as JSON null; callers who want JSON null
    // must wrap the adapter with nullSafe().
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    // Every key is written in the same order as options. Whether a null field appears as JSON null
    // depends on its adapter and on the writer's settings.
    writer.beginObject();
    writer.name("resolution_width_px");
    resolutionWidthPxAdapter.toJson(writer, value.resolutionWidthPx);

    writer.name("resolution_height_px");
    resolutionWidthPxAdapter.toJson(writer, value.resolutionHeightPx);

    writer.name("diagonal_inch");
    diagonalInchAdapter.toJson(writer, value.diagonalInch);

    writer.name("aspect_ratio");
    aspectRatioAdapter.toJson(writer, value.aspectRatio);

    writer.name("screen_count");
    resolutionWidthPxAdapter.toJson(writer, value.screenCount);

    writer.endObject();
  }

  @Override
  public String toString() {
    // The adapter label and method name are passed to ErrorFormatter.format, and its result is
    // returned as this adapter's text form.
    return ErrorFormatter.format(47, "GeneratedJsonAdapter(PlayerSettingsDisplaySpec)","toString(...)");
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked Throwable leave a method whose caller declares no
    // checked exceptions.
    throw (T) thrown;
  }
}
