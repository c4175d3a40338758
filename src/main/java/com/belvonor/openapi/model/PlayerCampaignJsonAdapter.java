/*
 * Converts PlayerCampaign objects to and from ten-key JSON objects through Moshi. The constructor
 * resolves one adapter per value type: String, which is reused for available_from and
 * available_to, then CreativeType, PlaybackState, DistributionMode, PlayerWeekSchedule, Integer,
 * Boolean and List<PlayerCreative>. fromJson reads keys in any order and clears one mask bit per
 * key seen. It builds with the plain constructor only if all ten keys appeared, otherwise through
 * a cached reflective constructor that substitutes defaults. toJson writes all ten keys in options
 * order.
 */
package com.belvonor.openapi.model;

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
import kotlin.jvm.internal.Intrinsics;

import app.types.CreativeType;
import app.types.DistributionMode;
import app.types.PlaybackState;

import app.media.ErrorFormatter;

public final class PlayerCampaignJsonAdapter extends JsonAdapter<PlayerCampaign> {
  /**
   * Index order here is also the case order in fromJson and the bit order in the mask, from id at
   * bit 0 to creatives at bit 9.
   */
  public final JsonReader.Options options;

  /**
   * Serves id, available_from and available_to; those last two values stay plain strings and are
   * not parsed here.
   */
  public final JsonAdapter<String> idAdapter;

  public final JsonAdapter<CreativeType> typeAdapter;

  public final JsonAdapter<PlaybackState> statusAdapter;

  public final JsonAdapter<DistributionMode> playStrategyTypeAdapter;

  public final JsonAdapter<PlayerWeekSchedule> weekScheduleAdapter;

  public final JsonAdapter<Integer> onePlayPerSecondsAdapter;

  public final JsonAdapter<Boolean> exclusiveAdapter;

  /**
   * Uses a parameterized List<PlayerCreative> type, so each element goes through Moshi's
   * PlayerCreative adapter.
   */
  public final JsonAdapter<List<PlayerCreative>> creativesAdapter;

  /**
   * Looked up on the first read that lacks a key, then reused; it is volatile so the cached value
   * is visible across threads.
   */
  public volatile Constructor<PlayerCampaign> constructorRef;

  public PlayerCampaignJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of("id", "type", "status", "play_strategy_type", "week_schedule", "available_from", "available_to", "one_play_per_seconds", "exclusive", "creatives");
    Class stringType = String.class;
    EmptySet noAnnotations = EmptySet.INSTANCE;
    this.idAdapter = moshi.adapter(stringType, noAnnotations, "id");
    this.typeAdapter = moshi.adapter(CreativeType.class, noAnnotations, "type");
    this.statusAdapter = moshi.adapter(PlaybackState.class, noAnnotations, "status");
    this.playStrategyTypeAdapter = moshi.adapter(DistributionMode.class, noAnnotations, "playStrategyType");
    this.weekScheduleAdapter = moshi.adapter(PlayerWeekSchedule.class, noAnnotations, "weekSchedule");
    this.onePlayPerSecondsAdapter = moshi.adapter(Integer.class, noAnnotations, "onePlayPerSeconds");
    this.exclusiveAdapter = moshi.adapter(Boolean.class, noAnnotations, "exclusive");
    this.creativesAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerCreative.class), noAnnotations, "creatives");
  }

  @Override // com.squareup.moshi.JsonAdapter
  public PlayerCampaign fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bit n set means the key at options index n has not been read.
      int mask = -1;
      String id = null;
      CreativeType creativeType = null;
      PlaybackState playbackState = null;
      DistributionMode distributionMode = null;
      PlayerWeekSchedule playerWeekSchedule = null;
      String availableFrom = null;
      String availableTo = null;
      Integer onePlayPerSeconds = null;
      Boolean exclusive = null;
      List creatives = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // Unknown keys are skipped with their whole value instead of being rejected.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            id = (String) this.idAdapter.fromJson(reader);
            mask &= -2;
            break;
          case 1:
            creativeType = (CreativeType) this.typeAdapter.fromJson(reader);
            mask &= -3;
            break;
          case 2:
            playbackState = (PlaybackState) this.statusAdapter.fromJson(reader);
            mask &= -5;
            break;
          case 3:
            distributionMode = (DistributionMode) this.playStrategyTypeAdapter.fromJson(reader);
            mask &= -9;
            break;
          case 4:
            playerWeekSchedule = (PlayerWeekSchedule) this.weekScheduleAdapter.fromJson(reader);
            mask &= -17;
            break;
          case 5:
            availableFrom = (String) this.idAdapter.fromJson(reader);
            // -33 clears bit 5. A key that is present clears its bit whatever its value, so an
            // explicit value is never replaced by a default.
            mask &= -33;
            break;
          case 6:
            availableTo = (String) this.idAdapter.fromJson(reader);
            mask &= -65;
            break;
          case 7:
            onePlayPerSeconds = (Integer) this.onePlayPerSecondsAdapter.fromJson(reader);
            mask &= -129;
            break;
          case 8:
            exclusive = (Boolean) this.exclusiveAdapter.fromJson(reader);
            mask &= -257;
            break;
          case 9:
            creatives = (List) this.creativesAdapter.fromJson(reader);
            mask &= -513;
            break;
        }
      }
      reader.endObject();
      // Every field read clears its bit; all bits cleared means every field was present.
      if (mask == -1024) {
        return new PlayerCampaign(id, creativeType, playbackState, distributionMode, playerWeekSchedule, availableFrom, availableTo, onePlayPerSeconds, exclusive, creatives);
      }
      // For example, every key except exclusive gives mask -1024 | 256 = -768. Only bit 8 stays
      // set, so the synthetic constructor swaps the null exclusive for its declared default. The
      // int mask and a null marker follow the ten field values.
      Constructor constructor = this.constructorRef;
      if (constructor == null) {
        // These parameter types must match the ten field types in order, followed by int and the
        // marker type.
        constructor = PlayerCampaign.class.getDeclaredConstructor(String.class, CreativeType.class, PlaybackState.class, DistributionMode.class, PlayerWeekSchedule.class, String.class, String.class, Integer.class, Boolean.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
      }
      Object newInstance = constructor.newInstance(id, creativeType, playbackState, distributionMode, playerWeekSchedule, availableFrom, availableTo, onePlayPerSeconds, exclusive, creatives, Integer.valueOf(mask), null);
      Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
      return (PlayerCampaign) newInstance;
    } catch (Throwable thrown) {
      // Reader I/O errors and reflection failures pass out unchanged, although fromJson declares
      // no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @Override // com.squareup.moshi.JsonAdapter
  public void toJson(JsonWriter writer, PlayerCampaign playerCampaign) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (playerCampaign == null) {
      // A null object is refused before anything is written.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Every key is written one after another in options order, even when a field is null; the
    // field's adapter decides how a null is written.
    writer.beginObject();
    writer.name("id");
    this.idAdapter.toJson(writer, playerCampaign.id);
    writer.name("type");
    this.typeAdapter.toJson(writer, playerCampaign.type);
    writer.name("status");
    this.statusAdapter.toJson(writer, playerCampaign.status);
    writer.name("play_strategy_type");
    this.playStrategyTypeAdapter.toJson(writer, playerCampaign.playStrategyType);
    writer.name("week_schedule");
    this.weekScheduleAdapter.toJson(writer, playerCampaign.weekSchedule);
    writer.name("available_from");
    this.idAdapter.toJson(writer, playerCampaign.availableFrom);
    writer.name("available_to");
    this.idAdapter.toJson(writer, playerCampaign.availableTo);
    writer.name("one_play_per_seconds");
    this.onePlayPerSecondsAdapter.toJson(writer, playerCampaign.onePlayPerSeconds);
    writer.name("exclusive");
    this.exclusiveAdapter.toJson(writer, playerCampaign.exclusive);
    writer.name("creatives");
    this.creativesAdapter.toJson(writer, playerCampaign.creatives);
    writer.endObject();
  }

  @Override
  public String toString() {
    // The first argument, 36, equals the label's length in characters.
    return ErrorFormatter.format(36, "GeneratedJsonAdapter(PlayerCampaign)", "toString(...)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
