/*
 * Converts a sync response with six fields to and from JSON with Moshi: a list of ads, a list of
 * campaigns, a settings object, a time string and two checksum strings. The constructor resolves
 * one adapter per value type from Moshi, and a single string adapter serves all three string keys.
 * fromJson records the keys it sees in a bit mask and picks the direct constructor when all six
 * were present. Otherwise it uses a reflective constructor that is looked up once and cached.
 * toJson mirrors the read order.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSyncResJsonAdapter extends JsonAdapter<PlayerSyncRes> {
    /**
     * Reads and writes List<PlayerAd> through the element adapter Moshi supplies.
     */
    public final JsonAdapter<List<PlayerAd>> adsAdapter;
    public final JsonAdapter<List<PlayerCampaign>> campaignsAdapter;
    /**
     * Cached after the first incomplete read; volatile so other threads see the stored
     * constructor.
     */
    public volatile Constructor<PlayerSyncRes> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<PlayerSettings> settingsAdapter;
    /**
     * Serves current_time, campaigns_checksum and settings_checksum.
     */
    public final JsonAdapter<String> stringAdapter;

    public PlayerSyncResJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index k maps to mask bit k, from ads at 0 to settings_checksum at 5.
        this.options = JsonReader.Options.of("ads", "campaigns", "settings", "current_time", "campaigns_checksum", "settings_checksum");
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, PlayerAd.class);
        EmptySet annotations = EmptySet.INSTANCE;
        this.adsAdapter = moshi.adapter(newParameterizedType, annotations, "ads");
        this.campaignsAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerCampaign.class), annotations, "campaigns");
        this.settingsAdapter = moshi.adapter(PlayerSettings.class, annotations, "settings");
        this.stringAdapter = moshi.adapter(String.class, annotations, "currentTime");
    }

    @Override
    public final PlayerSyncRes fromJson(JsonReader jsonReader) {
        try {
            Constructor<PlayerSyncRes> constructor;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            List<PlayerCampaign> list2 = null;
            // Every bit starts set, and each key read clears its own bit.
            int i = -1;
            List<PlayerAd> list3 = null;
            PlayerSettings playerSettings = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            while (jsonReader.hasNext()) {
                // selectName returns -1 or an index from 0 to 5, so these cases cover every
                // outcome.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // list3 holds the ads and list2 the campaigns. They are passed to the
                        // constructor in that order (ads first), regardless of the local names.
                        list3 = this.adsAdapter.fromJson(jsonReader);
                        i &= -2;
                        break;
                    case 1:
                        list2 = this.campaignsAdapter.fromJson(jsonReader);
                        i &= -3;
                        break;
                    case 2:
                        playerSettings = this.settingsAdapter.fromJson(jsonReader);
                        i &= -5;
                        break;
                    case 3:
                        str = this.stringAdapter.fromJson(jsonReader);
                        i &= -9;
                        break;
                    case 4:
                        str2 = this.stringAdapter.fromJson(jsonReader);
                        i &= -17;
                        break;
                    case 5:
                        str3 = this.stringAdapter.fromJson(jsonReader);
                        i &= -33;
                        break;
                }
            }
            jsonReader.endObject();
            // -64 means bits 0 to 5 are all cleared. Example: a body lacking only settings leaves
            // i = -60 (bit 2 still set), which takes the reflective path.
            if (i == -64) {
                return new PlayerSyncRes(list3, list2, playerSettings, str, str2, str3);
            }
            Constructor<PlayerSyncRes> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // Both lists appear as raw List.class since generics are erased. The int and
                // marker entries take the mask and a null.
                constructor = PlayerSyncRes.class.getDeclaredConstructor(new Class[]{List.class, List.class, PlayerSettings.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            } else {
                constructor = constructor2;
            }
            // Argument positions must line up with the parameter list above.
            PlayerSyncRes newInstance = constructor.newInstance(new Object[]{list3, list2, playerSettings, str, str2, str3, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Errors from the reader, the child adapters or reflection are rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PlayerSyncRes playerSyncRes) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null values are refused rather than written as JSON null.
        if (playerSyncRes == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // All six keys are written in option order, whatever their values.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            this.adsAdapter.toJson(jsonWriter, playerSyncRes.ads);
            jsonWriter.name("campaigns");
            this.campaignsAdapter.toJson(jsonWriter, playerSyncRes.campaigns);
            jsonWriter.name("settings");
            this.settingsAdapter.toJson(jsonWriter, playerSyncRes.settings);
            jsonWriter.name("current_time");
            this.stringAdapter.toJson(jsonWriter, playerSyncRes.currentTime);
            jsonWriter.name("campaigns_checksum");
            this.stringAdapter.toJson(jsonWriter, playerSyncRes.campaignsChecksum);
            jsonWriter.name("settings_checksum");
            this.stringAdapter.toJson(jsonWriter, playerSyncRes.settingsChecksum);
            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        // Delegates to ErrorFormatter.format with the numeric argument and the adapter label.
        return ErrorFormatter.format(35, "GeneratedJsonAdapter(PlayerSyncRes)", "toString(...)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
