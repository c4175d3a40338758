/*
 * Converts a sync-options object with five fields to and from JSON with Moshi: an integer, two
 * checksum strings, an app state and a string map. fromJson matches keys through the options,
 * stores each value in a local and clears the matching bit of an int mask. When all five keys were
 * present it calls the object's constructor directly. Otherwise it calls a reflectively found
 * constructor, cached in constructorRef, that takes the values plus the mask. toJson writes the
 * same five keys in option order.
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
import java.util.Map;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSyncOptsJsonAdapter extends JsonAdapter<PlayerSyncOpts> {
    public final JsonAdapter<PlayerAppState> appStateAdapter;
    public volatile Constructor<PlayerSyncOpts> constructorRef;
    /**
     * Used only for ad_show_in_milli.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Built from a parameterized Map<String, String> type, so Moshi reads string keys and string
     * values.
     */
    public final JsonAdapter<Map<String, String>> metadataAdapter;
    public final JsonReader.Options options;
    /**
     * Shared by campaigns_checksum and settings_checksum; each key still clears its own mask bit.
     */
    public final JsonAdapter<String> stringAdapter;

    public PlayerSyncOptsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Option index k maps to mask bit k: ad_show_in_milli 0, campaigns_checksum 1,
        // settings_checksum 2, app_state 3, metadata 4.
        this.options = JsonReader.Options.of("ad_show_in_milli", "campaigns_checksum", "settings_checksum", "app_state", "metadata");
        EmptySet annotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(Integer.class, annotations, "adShowInMilli");
        this.stringAdapter = moshi.adapter(String.class, annotations, "campaignsChecksum");
        this.appStateAdapter = moshi.adapter(PlayerAppState.class, annotations, "appState");
        this.metadataAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), annotations, "metadata");
    }

    @Override
    public final PlayerSyncOpts fromJson(JsonReader jsonReader) {
        try {
            Constructor<PlayerSyncOpts> constructor;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Starts with every bit set. Example: a body holding only app_state gives -1 & -9 =
            // -9, leaving bits 0, 1, 2 and 4 set for the four missing keys.
            int i = -1;
            Integer num2 = null;
            String str = null;
            String str2 = null;
            PlayerAppState playerAppState = null;
            Map<String, String> map = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        // A key present with a JSON null still clears its bit, so null is passed
                        // on as a real value.
                        num2 = this.intAdapter.fromJson(jsonReader);
                        i &= -2;
                    } else if (selectName == 1) {
                        str = this.stringAdapter.fromJson(jsonReader);
                        i &= -3;
                    } else if (selectName == 2) {
                        str2 = this.stringAdapter.fromJson(jsonReader);
                        i &= -5;
                    } else if (selectName == 3) {
                        playerAppState = this.appStateAdapter.fromJson(jsonReader);
                        i &= -9;
                    } else if (selectName == 4) {
                        map = this.metadataAdapter.fromJson(jsonReader);
                        i &= -17;
                    }
                } else {
                    // An unrecognised key is skipped whole, both name and value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -32 is -1 with bits 0 to 4 cleared, so the direct constructor runs only when all
            // five keys were read.
            if (i == -32) {
                return new PlayerSyncOpts(num2, str, str2, playerAppState, map);
            }
            Constructor<PlayerSyncOpts> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // Map.class is raw because reflection sees the erased parameter type. The last two
                // entries are the mask int and the marker type.
                constructor = PlayerSyncOpts.class.getDeclaredConstructor(new Class[]{Integer.class, String.class, String.class, PlayerAppState.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            } else {
                constructor = constructor2;
            }
            // The value order must match the parameter list above, followed by the mask and a null
            // marker.
            PlayerSyncOpts newInstance = constructor.newInstance(new Object[]{num2, str, str2, playerAppState, map, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Reflection failures and reader errors all leave through here unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PlayerSyncOpts playerSyncOpts) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerSyncOpts == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Fields are written in option order through the same adapters that read them, so
            // output read back by fromJson fills every field.
            jsonWriter.beginObject();
            jsonWriter.name("ad_show_in_milli");
            this.intAdapter.toJson(jsonWriter, playerSyncOpts.adShowInMilli);
            jsonWriter.name("campaigns_checksum");
            this.stringAdapter.toJson(jsonWriter, playerSyncOpts.campaignsChecksum);
            jsonWriter.name("settings_checksum");
            this.stringAdapter.toJson(jsonWriter, playerSyncOpts.settingsChecksum);
            jsonWriter.name("app_state");
            this.appStateAdapter.toJson(jsonWriter, playerSyncOpts.appState);
            jsonWriter.name("metadata");
            this.metadataAdapter.toJson(jsonWriter, playerSyncOpts.metadata);
            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        // Delegates to ErrorFormatter.format with the numeric argument and the adapter label.
        return ErrorFormatter.format(36, "GeneratedJsonAdapter(PlayerSyncOpts)", "toString(...)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
