/*
 * Reads and writes PlayerSettingsEventLimits as a JSON object with six keys. It uses a LogCategory
 * adapter, one Integer adapter for the count, size and interval keys, and one Float adapter for
 * both thresholds. fromJson records in a bit mask which keys arrived; it builds through the public
 * constructor when all six came, and otherwise through a cached reflective defaults constructor
 * that is given the mask. toJson writes all six keys in options order.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import app.types.LogCategory;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

@SuppressWarnings({"checkstyle:all", "pmd:all"})
public final class PlayerSettingsEventLimitsJsonAdapter
    extends JsonAdapter<PlayerSettingsEventLimits> {

  /**
   * Property names, indexed as returned by {@link JsonReader#selectName}.
   */
  public final JsonReader.Options options = JsonReader.Options.of(
      "type",
      "max_count",
      "max_data_size",
      "interval_milli",
      "threshold_absolute",
      "threshold_percent"
      );

  // Decodes the type key. How JSON strings map to LogCategory values is decided by the adapter
  // that Moshi returns.
  public final JsonAdapter<LogCategory> typeAdapter;
  // Reused for max_count, max_data_size and interval_milli.
  public final JsonAdapter<Integer> maxCountAdapter;
  // Reused for threshold_absolute and threshold_percent.
  public final JsonAdapter<Float> thresholdAbsoluteAdapter;

  // Filled on the first partial object and reused after that; volatile makes the stored reference
  // visible to other threads.
  public volatile @SuppressWarnings("unchecked") Constructor<PlayerSettingsEventLimits> constructorCache;

  @SuppressWarnings("unused")
  public PlayerSettingsEventLimitsJsonAdapter(Moshi moshi) {
    super();
    
    Class<LogCategory> clsType = LogCategory.class;
    typeAdapter = moshi.adapter(clsType, EmptySet.INSTANCE, "type");
    maxCountAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "maxCount");
    thresholdAbsoluteAdapter = moshi.adapter(Float.class, EmptySet.INSTANCE, "thresholdAbsolute");
  }

  @SuppressWarnings("unchecked")
  @Override
  public PlayerSettingsEventLimits fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    // The six keys use bits 0–5. The upper 26 bits stay set and are part of the full-object value
    // compared below.
    int mask = 0xffffffff;
    LogCategory type = null;
    Integer maxCount = null;
    Integer maxDataSize = null;
    Integer intervalMilli = null;
    Float thresholdAbsolute = null;
    Float thresholdPercent = null;

    while (reader.hasNext()) {
      int selectedName = reader.selectName(options);
      // Unknown keys are dropped: selectName does not consume a name on a miss, so skipName and
      // then skipValue pass over the whole pair.
      if (selectedName == -1) {
        reader.skipName();
        reader.skipValue();
        continue;
      }

      switch (selectedName) {
        case 0 -> {
          type = typeAdapter.fromJson(reader);
          // The bit is cleared even when the value read is null, so a JSON null type is passed on
          // as given rather than defaulted.
          mask = mask & ~(1 << 0);
        }
        case 1 -> {
          maxCount = maxCountAdapter.fromJson(reader);
          mask = mask & ~(1 << 1);
        }
        case 2 -> {
          maxDataSize = maxCountAdapter.fromJson(reader);
          mask = mask & ~(1 << 2);
        }
        case 3 -> {
          intervalMilli = maxCountAdapter.fromJson(reader);
          mask = mask & ~(1 << 3);
        }
        case 4 -> {
          thresholdAbsolute = thresholdAbsoluteAdapter.fromJson(reader);
          mask = mask & ~(1 << 4);
        }
        case 5 -> {
          thresholdPercent = thresholdAbsoluteAdapter.fromJson(reader);
          mask = mask & ~(1 << 5);
        }
        default -> {
          // Unknown property; ignore
        }
      }
    }

    reader.endObject();

    // Every property was read: use the primary constructor; otherwise the defaults constructor gets the mask
    if (mask == 0xffffffc0) {
      // Example: JSON with only type and max_count clears bits 0 and 1, leaving 0xfffffffc. That
      // is not 0xffffffc0, so the reflective path runs and the four remaining set bits request
      // defaults.
      return new PlayerSettingsEventLimits(type, maxCount, maxDataSize, intervalMilli, thresholdAbsolute, thresholdPercent);
    }

    try {
      var ctor = constructorCache;
      if (ctor == null) {
        // The parameter order must match the defaults constructor exactly: the six property types,
        // then the int mask, then the marker class.
        ctor = PlayerSettingsEventLimits.class.getDeclaredConstructor(
            LogCategory.class,
            Integer.class,
            Integer.class,
            Integer.class,
            Float.class,
            Float.class,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        );
        constructorCache = ctor;
      }

      // Arguments follow the lookup order above, and null is passed for the marker.
      return ctor.newInstance(
          type, maxCount, maxDataSize, intervalMilli, thresholdAbsolute, thresholdPercent, mask, null
      );
    } catch (Throwable thrown) {
      // Reflection and constructor failures propagate as the raw Throwable, without being
      // unwrapped or wrapped.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PlayerSettingsEventLimits value) throws IOException {
    // A null value is rejected; writing JSON null requires a nullSafe() wrapper.
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Keys are written in options order, each through the same adapter used to read it.
    writer.name("type");
    typeAdapter.toJson(writer, value.type);

    writer.name("max_count");
    maxCountAdapter.toJson(writer, value.maxCount);

    writer.name("max_data_size");
    maxCountAdapter.toJson(writer, value.maxDataSize);

    writer.name("interval_milli");
    maxCountAdapter.toJson(writer, value.intervalMilli);

    writer.name("threshold_absolute");
    thresholdAbsoluteAdapter.toJson(writer, value.thresholdAbsolute);

    writer.name("threshold_percent");
    thresholdAbsoluteAdapter.toJson(writer, value.thresholdPercent);

    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns whatever ErrorFormatter.format produces from the adapter label and method name.
    return ErrorFormatter.format(47, "GeneratedJsonAdapter(PlayerSettingsEventLimits)","toString(...)");
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the inferred T hides the checked type from the compiler, so any Throwable leaves
    // as thrown.
    throw (T) thrown;
  }
}
