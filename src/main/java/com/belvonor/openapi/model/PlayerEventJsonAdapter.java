/*
 * Converts a player event JSON object to and from a PlayerEvent with 22 properties: four Strings,
 * a LogCategory, a PlayerAppState and sixteen nested event objects such as display, HDMI state and
 * hardware. The constructor builds a 22-name table and one adapter per distinct type. The String
 * properties share one adapter, and each nested object type gets its own adapter from Moshi.
 * fromJson reads fields in any order and clears one mask bit for each property it sees. It calls
 * the plain constructor when all 22 appeared, and otherwise a cached reflective constructor that
 * takes the mask. toJson writes all 22 names in the table's order.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import app.types.LogCategory;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

/**
 * JsonAdapter for {@link PlayerEvent}.
 *
 * NOTE: This class is auto generated.
 */
public final class PlayerEventJsonAdapter extends JsonAdapter {

     /**
      * Each name's position is both its case number and its mask bit in fromJson. For example, id
      * is 0, type is 2, hardware is 18 and play_metric is 21.
      */
     public final JsonReader.Options options;
     /**
      * The one String adapter, used for id, ext_id, ad_unit_id and created_at.
      */
     public final JsonAdapter idAdapter;
     /**
      * Reads and writes the type field as a LogCategory through whatever adapter Moshi supplies
      * for that class.
      */
     public final JsonAdapter typeAdapter;
     /**
      * Maps app_state to a PlayerAppState using the adapter Moshi returns for that class.
      */
     public final JsonAdapter appStateAdapter;
     public final JsonAdapter logAdapter;
     public final JsonAdapter creativesStatesAdapter;
     public final JsonAdapter trackPlayAdapter;
     public final JsonAdapter trackPlayErrorAdapter;
     public final JsonAdapter thermalAdapter;
     public final JsonAdapter connectedWifiAdapter;
     public final JsonAdapter cpuUsageAdapter;
     public final JsonAdapter ramUsageAdapter;
     public final JsonAdapter storageUsageAdapter;
     /**
      * Nested objects such as display are handed whole to the adapter Moshi returns for their
      * class; this adapter never looks inside them.
      */
     public final JsonAdapter displayAdapter;
     public final JsonAdapter networkAdapter;
     public final JsonAdapter hdmiStateAdapter;
     public final JsonAdapter hardwareAdapter;
     public final JsonAdapter timeAdapter;
     public final JsonAdapter requestErrorAdapter;
     public final JsonAdapter playMetricAdapter;
     /**
      * Set on the first object missing any property. Volatile makes it visible across threads, and
      * concurrent first calls only repeat the same lookup.
      */
     public volatile Constructor constructorCache;

    public PlayerEventJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The 22 names must stay in step with the 22 cases and mask bits in fromJson. Inserting a
        // name shifts every later index.
        this.options = JsonReader.Options.of("id", "ext_id", "type", "ad_unit_id", "app_state", "created_at", "log", "creatives_states", "track_play", "track_play_error", "thermal", "connected_wifi", "cpu_usage", "ram_usage", "storage_usage", "display", "network", "hdmi_state", "hardware", "time", "request_error", "play_metric");
        EmptySet emptySet = EmptySet.INSTANCE;
        // Every lookup uses the empty annotation set, so each one returns the plain adapter for
        // its type.
        this.idAdapter = moshi.adapter(String.class, emptySet, "id");
        this.typeAdapter = moshi.adapter(LogCategory.class, emptySet, "type");
        this.appStateAdapter = moshi.adapter(PlayerAppState.class, emptySet, "appState");
        this.logAdapter = moshi.adapter(PlayerEventLog.class, emptySet, "log");
        this.creativesStatesAdapter = moshi.adapter(PlayerEventCreativesStates.class, emptySet, "creativesStates");
        this.trackPlayAdapter = moshi.adapter(PlayerEventTrackPlay.class, emptySet, "trackPlay");
        this.trackPlayErrorAdapter = moshi.adapter(PlayerEventTrackPlayError.class, emptySet, "trackPlayError");
        this.thermalAdapter = moshi.adapter(PlayerEventThermal.class, emptySet, "thermal");
        this.connectedWifiAdapter = moshi.adapter(PlayerEventWifi.class, emptySet, "connectedWifi");
        this.cpuUsageAdapter = moshi.adapter(PlayerEventCpuUsage.class, emptySet, "cpuUsage");
        this.ramUsageAdapter = moshi.adapter(PlayerEventRamUsage.class, emptySet, "ramUsage");
        this.storageUsageAdapter = moshi.adapter(PlayerEventStorageUsage.class, emptySet, "storageUsage");
        this.displayAdapter = moshi.adapter(PlayerEventDisplay.class, emptySet, "display");
        this.networkAdapter = moshi.adapter(PlayerEventNetwork.class, emptySet, "network");
        this.hdmiStateAdapter = moshi.adapter(PlayerEventHDMIState.class, emptySet, "hdmiState");
        this.hardwareAdapter = moshi.adapter(PlayerEventHardware.class, emptySet, "hardware");
        this.timeAdapter = moshi.adapter(PlayerEventTime.class, emptySet, "time");
        this.requestErrorAdapter = moshi.adapter(PlayerEventRequestError.class, emptySet, "requestError");
        this.playMetricAdapter = moshi.adapter(PlayerEventPlayMetric.class, emptySet, "playMetric");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        // The try covers the whole read, so every failure, from the reader or from reflection,
        // goes through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // beginObject throws if the next token does not start an object, so a top-level array,
            // string or null fails here.
            reader.beginObject();
            // Each bit still set marks a property that was absent from the JSON.
            int mask = -1;
            // The locals are declared in a different order from the names, but each case assigns
            // the right one. All start as null, so properties that are never seen stay null.
            PlayerEventStorageUsage playerEventStorageUsage = null;
            PlayerEventDisplay playerEventDisplay = null;
            PlayerEventNetwork playerEventNetwork = null;
            PlayerEventHDMIState playerEventHDMIState = null;
            PlayerEventHardware playerEventHardware = null;
            PlayerEventTime playerEventTime = null;
            PlayerEventRequestError playerEventRequestError = null;
            PlayerEventPlayMetric playerEventPlayMetric = null;
            String id = null;
            String extId = null;
            LogCategory logCategory = null;
            String adUnitId = null;
            PlayerAppState playerAppState = null;
            String createdAt = null;
            PlayerEventLog playerEventLog = null;
            PlayerEventCreativesStates playerEventCreativesStates = null;
            PlayerEventTrackPlay playerEventTrackPlay = null;
            PlayerEventTrackPlayError playerEventTrackPlayError = null;
            PlayerEventThermal playerEventThermal = null;
            PlayerEventWifi playerEventWifi = null;
            PlayerEventCpuUsage playerEventCpuUsage = null;
            PlayerEventRamUsage playerEventRamUsage = null;
            while (reader.hasNext()) {
                // An unknown name gives -1, and the name and its value are skipped, so fields
                // missing from the table are ignored.
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // Case n clears bit n: -2 is every bit except bit 0. An explicit JSON null
                        // still clears the bit.
                        id = (String)this.idAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        extId = (String)this.idAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        logCategory = (LogCategory)this.typeAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        adUnitId = (String)this.idAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        playerAppState = (PlayerAppState)this.appStateAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        createdAt = (String)this.idAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        // The nested object is read completely by its own adapter before the loop
                        // moves on. Whatever that adapter returns, including null, is stored and
                        // the bit is cleared.
                        playerEventLog = (PlayerEventLog)this.logAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        playerEventCreativesStates = (PlayerEventCreativesStates)this.creativesStatesAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        playerEventTrackPlay = (PlayerEventTrackPlay)this.trackPlayAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                    case 9:
                        playerEventTrackPlayError = (PlayerEventTrackPlayError)this.trackPlayErrorAdapter.fromJson(reader);
                        mask &= -513;
                        break;
                    case 10:
                        playerEventThermal = (PlayerEventThermal)this.thermalAdapter.fromJson(reader);
                        mask &= -1025;
                        break;
                    case 11:
                        playerEventWifi = (PlayerEventWifi)this.connectedWifiAdapter.fromJson(reader);
                        mask &= -2049;
                        break;
                    case 12:
                        playerEventCpuUsage = (PlayerEventCpuUsage)this.cpuUsageAdapter.fromJson(reader);
                        mask &= -4097;
                        break;
                    case 13:
                        playerEventRamUsage = (PlayerEventRamUsage)this.ramUsageAdapter.fromJson(reader);
                        mask &= -8193;
                        break;
                    case 14:
                        playerEventStorageUsage = (PlayerEventStorageUsage)this.storageUsageAdapter.fromJson(reader);
                        mask &= -16385;
                        break;
                    case 15:
                        playerEventDisplay = (PlayerEventDisplay)this.displayAdapter.fromJson(reader);
                        // -32769 is the complement of 32768, so this clears bit 15 for display.
                        mask &= -32769;
                        break;
                    case 16:
                        playerEventNetwork = (PlayerEventNetwork)this.networkAdapter.fromJson(reader);
                        mask &= -65537;
                        break;
                    case 17:
                        playerEventHDMIState = (PlayerEventHDMIState)this.hdmiStateAdapter.fromJson(reader);
                        mask &= -131073;
                        break;
                    case 18:
                        playerEventHardware = (PlayerEventHardware)this.hardwareAdapter.fromJson(reader);
                        mask &= -262145;
                        break;
                    case 19:
                        playerEventTime = (PlayerEventTime)this.timeAdapter.fromJson(reader);
                        mask &= -524289;
                        break;
                    case 20:
                        playerEventRequestError = (PlayerEventRequestError)this.requestErrorAdapter.fromJson(reader);
                        mask &= -1048577;
                        break;
                    case 21:
                        playerEventPlayMetric = (PlayerEventPlayMetric)this.playMetricAdapter.fromJson(reader);
                        // Bit 21 is the highest bit used; bits 22 to 31 are never cleared.
                        mask &= -2097153;
                        break;
                }
            }
            reader.endObject();
            Object result;
            // -4194304 is the complement of 4194303, with bits 0 to 21 cleared, so all 22 names
            // were seen. For example, JSON with only id and type gives -1 & -2 & -5 = -6. That
            // takes the reflective branch, with bits 1 and 3 to 21 marking the rest as absent.
            if (mask == -4194304) {
                result = new PlayerEvent(id, extId, logCategory, adUnitId, playerAppState, createdAt, playerEventLog, playerEventCreativesStates, playerEventTrackPlay, playerEventTrackPlayError, playerEventThermal, playerEventWifi, playerEventCpuUsage, playerEventRamUsage, playerEventStorageUsage, playerEventDisplay, playerEventNetwork, playerEventHDMIState, playerEventHardware, playerEventTime, playerEventRequestError, playerEventPlayMetric);
            } else {
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    Class intType = Integer.TYPE;
                    // The lookup runs once per adapter. The 22 types must match the model's
                    // constructor in order, followed by the int mask and an Util.DEFAULT_CONSTRUCTOR_MARKER. Otherwise
                    // NoSuchMethodException reaches the caller unwrapped.
                    constructor = PlayerEvent.class.getDeclaredConstructor(String.class, String.class, LogCategory.class, String.class, PlayerAppState.class, String.class, PlayerEventLog.class, PlayerEventCreativesStates.class, PlayerEventTrackPlay.class, PlayerEventTrackPlayError.class, PlayerEventThermal.class, PlayerEventWifi.class, PlayerEventCpuUsage.class, PlayerEventRamUsage.class, PlayerEventStorageUsage.class, PlayerEventDisplay.class, PlayerEventNetwork.class, PlayerEventHDMIState.class, PlayerEventHardware.class, PlayerEventTime.class, PlayerEventRequestError.class, PlayerEventPlayMetric.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // Argument order must match the types above. Swapping two values of the same type,
                // such as id and extId, would still run but fill the wrong properties. The final
                // null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
                result = constructor.newInstance(id, extId, logCategory, adUnitId, playerAppState, createdAt, playerEventLog, playerEventCreativesStates, playerEventTrackPlay, playerEventTrackPlayError, playerEventThermal, playerEventWifi, playerEventCpuUsage, playerEventRamUsage, playerEventStorageUsage, playerEventDisplay, playerEventNetwork, playerEventHDMIState, playerEventHardware, playerEventTime, playerEventRequestError, playerEventPlayMetric, Integer.valueOf(mask), null);
                // newInstance either returns the new object or throws, and any exception from the
                // model constructor comes wrapped in InvocationTargetException.
                Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
            }
            return (PlayerEvent)result;
        } catch (Throwable throwable) {
            // IOException and data errors from the reader or the nested adapters propagate with
            // their original type, as do reflection failures.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        // The cast happens before the null check. A value of the wrong type therefore fails with
        // ClassCastException, while null reaches the NullPointerException below.
        PlayerEvent playerEvent = (PlayerEvent)obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEvent == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Names are written in option-table order, and every property is handed to its adapter
        // whatever its value.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.idAdapter.toJson(jsonWriter, playerEvent.id);
        jsonWriter.name("ext_id");
        this.idAdapter.toJson(jsonWriter, playerEvent.extId);
        jsonWriter.name("type");
        // The LogCategory adapter decides how the type value appears in the JSON.
        this.typeAdapter.toJson(jsonWriter, playerEvent.type);
        jsonWriter.name("ad_unit_id");
        this.idAdapter.toJson(jsonWriter, playerEvent.adUnitId);
        jsonWriter.name("app_state");
        this.appStateAdapter.toJson(jsonWriter, playerEvent.appState);
        jsonWriter.name("created_at");
        this.idAdapter.toJson(jsonWriter, playerEvent.createdAt);
        jsonWriter.name("log");
        this.logAdapter.toJson(jsonWriter, playerEvent.log);
        jsonWriter.name("creatives_states");
        this.creativesStatesAdapter.toJson(jsonWriter, playerEvent.creativesStates);
        jsonWriter.name("track_play");
        this.trackPlayAdapter.toJson(jsonWriter, playerEvent.trackPlay);
        jsonWriter.name("track_play_error");
        this.trackPlayErrorAdapter.toJson(jsonWriter, playerEvent.trackPlayError);
        jsonWriter.name("thermal");
        this.thermalAdapter.toJson(jsonWriter, playerEvent.thermal);
        jsonWriter.name("connected_wifi");
        this.connectedWifiAdapter.toJson(jsonWriter, playerEvent.connectedWifi);
        jsonWriter.name("cpu_usage");
        this.cpuUsageAdapter.toJson(jsonWriter, playerEvent.cpuUsage);
        jsonWriter.name("ram_usage");
        this.ramUsageAdapter.toJson(jsonWriter, playerEvent.ramUsage);
        jsonWriter.name("storage_usage");
        this.storageUsageAdapter.toJson(jsonWriter, playerEvent.storageUsage);
        jsonWriter.name("display");
        // Nested objects such as display are written entirely by their own adapters.
        this.displayAdapter.toJson(jsonWriter, playerEvent.display);
        jsonWriter.name("network");
        this.networkAdapter.toJson(jsonWriter, playerEvent.network);
        jsonWriter.name("hdmi_state");
        this.hdmiStateAdapter.toJson(jsonWriter, playerEvent.hdmiState);
        jsonWriter.name("hardware");
        this.hardwareAdapter.toJson(jsonWriter, playerEvent.hardware);
        jsonWriter.name("time");
        this.timeAdapter.toJson(jsonWriter, playerEvent.time);
        jsonWriter.name("request_error");
        this.requestErrorAdapter.toJson(jsonWriter, playerEvent.requestError);
        jsonWriter.name("play_metric");
        // This last pair matches option 21; no fields beyond these 22 are written.
        this.playMetricAdapter.toJson(jsonWriter, playerEvent.playMetric);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return ErrorFormatter.format(33, "GeneratedJsonAdapter(PlayerEvent)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased generic cast never fails, so the throwable leaves with its own type; callers
        // write throw sneakyThrow(...) only to satisfy the compiler.
        throw (T) thrown;
    }
}
