/*
 * Maps PlayerSettings to and from a JSON object of nineteen keys. Nested objects, lists and enums
 * are each handled by an adapter that Moshi supplies in the constructor. fromJson reads keys in
 * any order, skips unknown ones, and records each known key as a cleared bit in an int mask. A
 * complete object is built directly; a partial one goes through a reflective defaults constructor
 * that receives the mask and is cached after its first lookup. toJson emits every key in options
 * order, and nested values are written by their own adapters.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import app.types.LogCategory;
import app.types.TemperatureUnit;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

/**
 * JSON adapter for {@link PlayerSettings}.
 */
@SuppressWarnings({"checkstyle:all", "pmd:all"})
public final class PlayerSettingsJsonAdapter
    extends JsonAdapter<PlayerSettings> {

  /**
   * Property names, indexed as returned by {@link JsonReader#selectName}.
   */
  public final JsonReader.Options options = JsonReader.Options.of(
      "ad_unit_id",
      "ad_unit_ord_id",
      "ad_unit_title",
      "venue_id",
      "open_ooh_tag_v1_id",
      "timezone",
      "temperature_unit",
      "ip_remote_v4",
      "ip_remote_v6",
      "display_spec",
      "dma_code_id",
      "location",
      "working_time",
      "app_settings",
      "supported_mime_types",
      "event_limits",
      "allowed_event_types",
      "ad_unit_custom_cfg_json",
      "view_port"
      );

  // One String adapter serves all ten string-typed keys, from ad_unit_id through
  // ad_unit_custom_cfg_json.
  public final JsonAdapter<String> adUnitIdAdapter;
  public final JsonAdapter<TemperatureUnit> temperatureUnitAdapter;
  // Nested display_spec objects are decoded by whatever adapter Moshi returns for
  // PlayerSettingsDisplaySpec, so any keys missing inside them are handled there, not by this
  // mask.
  public final JsonAdapter<PlayerSettingsDisplaySpec> displaySpecAdapter;
  public final JsonAdapter<PlayerSettingsLocation> locationAdapter;
  public final JsonAdapter<PlayerWeekSchedule> workingTimeAdapter;
  public final JsonAdapter<PlayerSettingsAppSettings> appSettingsAdapter;
  // Each of the three list fields has its own adapter, built from a parameterized List type so
  // that the element type is known at run time.
  public final JsonAdapter<List<String>> supportedMimeTypesAdapter;
  public final JsonAdapter<List<PlayerSettingsEventLimits>> eventLimitsAdapter;
  public final JsonAdapter<List<LogCategory>> allowedEventTypesAdapter;
  public final JsonAdapter<PlayerSettingsViewPort> viewPortAdapter;

  // The first object missing any key resolves this cached defaults constructor, and volatile makes
  // the stored reference visible to other threads.
  public volatile @SuppressWarnings("unchecked") Constructor<PlayerSettings> constructorCache;

  @SuppressWarnings("unused")
  public PlayerSettingsJsonAdapter(Moshi moshi) {
    // Every adapter is resolved here once; if Moshi has no adapter for any of these types,
    // constructing this adapter throws.
    super();
    
    Class<String> clsAdUnitId = String.class;
    adUnitIdAdapter = moshi.adapter(clsAdUnitId, EmptySet.INSTANCE, "adUnitId");
    Class<TemperatureUnit> clsTemperatureUnit = TemperatureUnit.class;
    temperatureUnitAdapter = moshi.adapter(clsTemperatureUnit, EmptySet.INSTANCE, "temperatureUnit");
    Class<PlayerSettingsDisplaySpec> clsDisplaySpec = PlayerSettingsDisplaySpec.class;
    displaySpecAdapter = moshi.adapter(clsDisplaySpec, EmptySet.INSTANCE, "displaySpec");
    Class<PlayerSettingsLocation> clsLocation = PlayerSettingsLocation.class;
    locationAdapter = moshi.adapter(clsLocation, EmptySet.INSTANCE, "location");
    Class<PlayerWeekSchedule> clsWorkingTime = PlayerWeekSchedule.class;
    workingTimeAdapter = moshi.adapter(clsWorkingTime, EmptySet.INSTANCE, "workingTime");
    Class<PlayerSettingsAppSettings> clsAppSettings = PlayerSettingsAppSettings.class;
    appSettingsAdapter = moshi.adapter(clsAppSettings, EmptySet.INSTANCE, "appSettings");
    // Types.newParameterizedType carries the element type, which a plain List.class cannot
    // express, so Moshi can pick the right element adapter.
    supportedMimeTypesAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "supportedMimeTypes");
    eventLimitsAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerSettingsEventLimits.class), EmptySet.INSTANCE, "eventLimits");
    allowedEventTypesAdapter = moshi.adapter(Types.newParameterizedType(List.class, LogCategory.class), EmptySet.INSTANCE, "allowedEventTypes");
    viewPortAdapter = moshi.adapter(PlayerSettingsViewPort.class, EmptySet.INSTANCE, "viewPort");
  }

  @SuppressWarnings("unchecked")
  @Override
  public PlayerSettings fromJson(JsonReader reader) throws IOException {
    reader.beginObject();

    // Bits 0–18 track the nineteen keys; a single int holds at most 32 such bits.
    int mask = 0xffffffff;
    String adUnitId = null;
    String adUnitOrdId = null;
    String adUnitTitle = null;
    String venueId = null;
    String openOohTagV1Id = null;
    String timezone = null;
    TemperatureUnit temperatureUnit = null;
    String ipRemoteV4 = null;
    String ipRemoteV6 = null;
    PlayerSettingsDisplaySpec displaySpec = null;
    String dmaCodeId = null;
    PlayerSettingsLocation location = null;
    PlayerWeekSchedule workingTime = null;
    PlayerSettingsAppSettings appSettings = null;
    List<String> supportedMimeTypes = null;
    List<PlayerSettingsEventLimits> eventLimits = null;
    List<LogCategory> allowedEventTypes = null;
    String adUnitCustomCfgJson = null;
    PlayerSettingsViewPort viewPort = null;

    while (reader.hasNext()) {
      int selectedName = reader.selectName(options);
      // A name not in options is left unread by selectName, which is why skipName must come before
      // skipValue.
      if (selectedName == -1) {
        reader.skipName();
        reader.skipValue();
        continue;
      }

      switch (selectedName) {
        case 0 -> {
          // Each case stores the value and clears the bit at the key's options index. A repeated
          // key overwrites the earlier value, and a JSON null still clears the bit.
          adUnitId = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 0);
        }
        case 1 -> {
          adUnitOrdId = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 1);
        }
        case 2 -> {
          adUnitTitle = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 2);
        }
        case 3 -> {
          venueId = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 3);
        }
        case 4 -> {
          openOohTagV1Id = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 4);
        }
        case 5 -> {
          timezone = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 5);
        }
        case 6 -> {
          temperatureUnit = temperatureUnitAdapter.fromJson(reader);
          mask = mask & ~(1 << 6);
        }
        case 7 -> {
          ipRemoteV4 = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 7);
        }
        case 8 -> {
          ipRemoteV6 = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 8);
        }
        case 9 -> {
          // The nested adapter consumes the whole display_spec value before the loop moves to the
          // next key.
          displaySpec = displaySpecAdapter.fromJson(reader);
          mask = mask & ~(1 << 9);
        }
        case 10 -> {
          dmaCodeId = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 10);
        }
        case 11 -> {
          location = locationAdapter.fromJson(reader);
          mask = mask & ~(1 << 11);
        }
        case 12 -> {
          workingTime = workingTimeAdapter.fromJson(reader);
          mask = mask & ~(1 << 12);
        }
        case 13 -> {
          appSettings = appSettingsAdapter.fromJson(reader);
          mask = mask & ~(1 << 13);
        }
        case 14 -> {
          // If a list key repeats, the later list replaces the earlier one; the two are never
          // merged.
          supportedMimeTypes = supportedMimeTypesAdapter.fromJson(reader);
          mask = mask & ~(1 << 14);
        }
        case 15 -> {
          eventLimits = eventLimitsAdapter.fromJson(reader);
          mask = mask & ~(1 << 15);
        }
        case 16 -> {
          allowedEventTypes = allowedEventTypesAdapter.fromJson(reader);
          mask = mask & ~(1 << 16);
        }
        case 17 -> {
          adUnitCustomCfgJson = adUnitIdAdapter.fromJson(reader);
          mask = mask & ~(1 << 17);
        }
        case 18 -> {
          viewPort = viewPortAdapter.fromJson(reader);
          mask = mask & ~(1 << 18);
        }
        default -> {
          // Unknown property; ignore
        }
      }
    }

    reader.endObject();

    // Every property was read: use the primary constructor; otherwise the defaults constructor gets the mask
    if (mask == 0xfff80000) {
      // Example: when every key except view_port is present, bit 18 stays set and the mask is
      // 0xfffc0000. This call is then skipped, and the defaults constructor supplies viewPort.
      return new PlayerSettings(adUnitId, adUnitOrdId, adUnitTitle, venueId, openOohTagV1Id, timezone, temperatureUnit, ipRemoteV4, ipRemoteV6, displaySpec, dmaCodeId, location, workingTime, appSettings, supportedMimeTypes, eventLimits, allowedEventTypes, adUnitCustomCfgJson, viewPort);
    }

    try {
      var ctor = constructorCache;
      if (ctor == null) {
        // Lists appear as raw List.class because reflection sees erased parameter types. The
        // nineteen property types, in declaration order, come before the int mask and the marker.
        ctor = PlayerSettings.class.getDeclaredConstructor(
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            TemperatureUnit.class,
            String.class,
            String.class,
            PlayerSettingsDisplaySpec.class,
            String.class,
            PlayerSettingsLocation.class,
            PlayerWeekSchedule.class,
            PlayerSettingsAppSettings.class,
            List.class,
            List.class,
            List.class,
            String.class,
            PlayerSettingsViewPort.class,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        );
        constructorCache = ctor;
      }

      // The argument order must match the lookup above one for one. Swapping two same-typed
      // strings would still compile and run, but would fill the wrong fields.
      return ctor.newInstance(
          adUnitId, adUnitOrdId, adUnitTitle, venueId, openOohTagV1Id, timezone, temperatureUnit, ipRemoteV4, ipRemoteV6, displaySpec, dmaCodeId, location, workingTime, appSettings, supportedMimeTypes, eventLimits, allowedEventTypes, adUnitCustomCfgJson, viewPort, mask, null
      );
    } catch (Throwable thrown) {
      // A failure during lookup or construction reaches the caller as the original Throwable, not
      // wrapped.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PlayerSettings value) throws IOException {
    // A null value is refused here; nullSafe() is needed to write JSON null.
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Keys go out in options order, and nested objects and lists use the same adapters used for
    // reading.
    writer.name("ad_unit_id");
    adUnitIdAdapter.toJson(writer, value.adUnitId);

    writer.name("ad_unit_ord_id");
    adUnitIdAdapter.toJson(writer, value.adUnitOrdId);

    writer.name("ad_unit_title");
    adUnitIdAdapter.toJson(writer, value.adUnitTitle);

    writer.name("venue_id");
    adUnitIdAdapter.toJson(writer, value.venueId);

    writer.name("open_ooh_tag_v1_id");
    adUnitIdAdapter.toJson(writer, value.openOohTagV1Id);

    writer.name("timezone");
    adUnitIdAdapter.toJson(writer, value.timezone);

    writer.name("temperature_unit");
    temperatureUnitAdapter.toJson(writer, value.temperatureUnit);

    writer.name("ip_remote_v4");
    adUnitIdAdapter.toJson(writer, value.ipRemoteV4);

    writer.name("ip_remote_v6");
    adUnitIdAdapter.toJson(writer, value.ipRemoteV6);

    writer.name("display_spec");
    displaySpecAdapter.toJson(writer, value.displaySpec);

    writer.name("dma_code_id");
    adUnitIdAdapter.toJson(writer, value.dmaCodeId);

    writer.name("location");
    locationAdapter.toJson(writer, value.location);

    writer.name("working_time");
    workingTimeAdapter.toJson(writer, value.workingTime);

    writer.name("app_settings");
    appSettingsAdapter.toJson(writer, value.appSettings);

    writer.name("supported_mime_types");
    supportedMimeTypesAdapter.toJson(writer, value.supportedMimeTypes);

    writer.name("event_limits");
    eventLimitsAdapter.toJson(writer, value.eventLimits);

    writer.name("allowed_event_types");
    allowedEventTypesAdapter.toJson(writer, value.allowedEventTypes);

    writer.name("ad_unit_custom_cfg_json");
    adUnitIdAdapter.toJson(writer, value.adUnitCustomCfgJson);

    writer.name("view_port");
    viewPortAdapter.toJson(writer, value.viewPort);

    writer.endObject();
  }

  @Override
  public String toString() {
    // The label and method name are passed to ErrorFormatter.format, and its result is returned.
    return ErrorFormatter.format(36, "GeneratedJsonAdapter(PlayerSettings)","toString(...)");
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Unchecked cast to T: a checked Throwable passes through without being declared.
    throw (T) thrown;
  }
}
