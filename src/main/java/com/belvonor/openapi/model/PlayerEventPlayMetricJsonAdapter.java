/*
 * Converts PlayerEventPlayMetric to and from a JSON object of nine keys: four ids, a campaign
 * type, three millisecond counts and one flag. Four delegate adapters cover them, grouped by value
 * type: String, CreativeType, Integer and Boolean. fromJson dispatches each key by its index in
 * options, stores the value and clears that index's bit in a mask. When all nine keys were seen it
 * calls the model's constructor directly; otherwise it calls a reflective constructor, cached
 * after first use, that fills absent properties with defaults. toJson writes the nine keys in
 * options order.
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
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import app.types.CreativeType;

public final class PlayerEventPlayMetricJsonAdapter extends JsonAdapter<PlayerEventPlayMetric> {
    /**
     * Lazily filled by fromJson and reused afterwards. Because it is volatile, other threads see
     * the stored value; if two threads race, both store the same constructor.
     */
    public volatile Constructor<PlayerEventPlayMetric> constructorRef;
    /**
     * Reads and writes the four id keys: campaign_id, creative_id, file_id and ad_id.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Handles the "campaign_type" key, whose values are of type CreativeType and are stored in the
     * campaignType field.
     */
    public final JsonAdapter<CreativeType> campaignTypeAdapter;
    /**
     * One boxed Integer adapter serves three properties: prepare_duration_milli,
     * play_mismatch_milli and creative_timeline_mismatch_milli. Being boxed, these locals can stay
     * null.
     */
    public final JsonAdapter<Integer> integerAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonReader.Options options;

    public PlayerEventPlayMetricJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each key here is the case label that handles it and the bit that it
        // clears. Reordering this list would require changing both.
        this.options = JsonReader.Options.of("campaign_id", "creative_id", "file_id", "ad_id", "campaign_type", "prepare_duration_milli", "prepared_before_play", "play_mismatch_milli", "creative_timeline_mismatch_milli");
        Set annotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, annotations, "campaignId");
        this.campaignTypeAdapter = moshi.adapter(CreativeType.class, annotations, "campaignType");
        this.integerAdapter = moshi.adapter(Integer.class, annotations, "prepareDurationMilli");
        this.booleanAdapter = moshi.adapter(Boolean.class, annotations, "preparedBeforePlay");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public PlayerEventPlayMetric fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Nine bits are used, bit n for the key at index n. -512 is ~511, meaning every one of
            // the nine bits is cleared.
            int mask = -1;
            // Locals are declared in a different order from the keys. Each case assigns by key,
            // and the constructor calls below pass the values in the model's parameter order,
            // starting with the campaign, creative, file and ad ids.
            String adId = null;
            String campaignId = null;
            String creativeId = null;
            String fileId = null;
            CreativeType creativeType = null;
            Integer prepareDurationMilli = null;
            Boolean preparedBeforePlay = null;
            Integer playMismatchMilli = null;
            Integer creativeTimelineMismatchMilli = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // Unknown keys and their values are skipped whole.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        campaignId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -2;
                        break;
                    case 1:
                        creativeId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    case 2:
                        fileId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -5;
                        break;
                    case 3:
                        adId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -9;
                        break;
                    case 4:
                        creativeType = this.campaignTypeAdapter.fromJson(jsonReader);
                        // -17 is ~16, clearing bit 4 for campaign_type.
                        mask &= -17;
                        break;
                    case 5:
                        prepareDurationMilli = this.integerAdapter.fromJson(jsonReader);
                        mask &= -33;
                        break;
                    case 6:
                        preparedBeforePlay = this.booleanAdapter.fromJson(jsonReader);
                        // -65 is ~64 and clears bit 6. The bit is cleared even when the flag is
                        // JSON null, so an explicit null is not replaced by a default.
                        mask &= -65;
                        break;
                    case 7:
                        playMismatchMilli = this.integerAdapter.fromJson(jsonReader);
                        mask &= -129;
                        break;
                    case 8:
                        creativeTimelineMismatchMilli = this.integerAdapter.fromJson(jsonReader);
                        // -257 is ~256, clearing bit 8, the highest bit in use.
                        mask &= -257;
                        break;
                }
            }
            jsonReader.endObject();
            // For example, an object with every key except "play_mismatch_milli" leaves only bit 7
            // set: -512 | 128 = -384. That fails this test, so the defaults constructor fills that
            // one field.
            if (mask == -512) {
                return new PlayerEventPlayMetric(campaignId, creativeId, fileId, adId, creativeType, prepareDurationMilli, preparedBeforePlay, playMismatchMilli, creativeTimelineMismatchMilli);
            }
            Constructor<PlayerEventPlayMetric> constructor = this.constructorRef;
            if (constructor == null) {
                // The nine parameter types follow constructor order, using boxed Integer and
                // Boolean, then the int mask and the marker type. Any mismatch makes the lookup
                // throw.
                constructor = PlayerEventPlayMetric.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, CreativeType.class, Integer.class, Boolean.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Argument order must mirror the types above. The mask selects which of the nine
            // values are replaced by defaults, and null fills the marker.
            PlayerEventPlayMetric newInstance = constructor.newInstance(campaignId, creativeId, fileId, adId, creativeType, prepareDurationMilli, preparedBeforePlay, playMismatchMilli, creativeTimelineMismatchMilli, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Checked reflective exceptions pass through unchanged, even though the method
            // declares none.
            throw rethrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, PlayerEventPlayMetric playerEventPlayMetric) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventPlayMetric != null) {
            jsonWriter.beginObject();
            jsonWriter.name("campaign_id");
            this.stringAdapter.toJson(jsonWriter, playerEventPlayMetric.campaignId);
            jsonWriter.name("creative_id");
            this.stringAdapter.toJson(jsonWriter, playerEventPlayMetric.creativeId);
            jsonWriter.name("file_id");
            this.stringAdapter.toJson(jsonWriter, playerEventPlayMetric.fileId);
            jsonWriter.name("ad_id");
            this.stringAdapter.toJson(jsonWriter, playerEventPlayMetric.adId);
            jsonWriter.name("campaign_type");
            // The campaignType field is written under the "campaign_type" key through the
            // CreativeType adapter.
            this.campaignTypeAdapter.toJson(jsonWriter, playerEventPlayMetric.campaignType);
            jsonWriter.name("prepare_duration_milli");
            this.integerAdapter.toJson(jsonWriter, playerEventPlayMetric.prepareDurationMilli);
            jsonWriter.name("prepared_before_play");
            this.booleanAdapter.toJson(jsonWriter, playerEventPlayMetric.preparedBeforePlay);
            jsonWriter.name("play_mismatch_milli");
            this.integerAdapter.toJson(jsonWriter, playerEventPlayMetric.playMismatchMilli);
            jsonWriter.name("creative_timeline_mismatch_milli");
            // The same Integer adapter writes all three millisecond fields, including a null value
            // if the field holds one.
            this.integerAdapter.toJson(jsonWriter, playerEventPlayMetric.creativeTimelineMismatchMilli);
            jsonWriter.endObject();
            return;
        }
        // Only a non-null model can be written; wrapping with nullSafe() handles null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(43, "GeneratedJsonAdapter(PlayerEventPlayMetric)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
