/*
 * Maps PlayerSettingsAppSettingsSyncSystemTime to and from a JSON object with the keys "active"
 * and "time_threshold_sec"; the latter is held in the model's timeThresholdSec field. fromJson
 * reads each key through its Moshi adapter and clears one mask bit per key. If both keys arrived
 * it builds the object directly; otherwise it uses a cached reflective constructor that also
 * receives the mask. toJson writes the same two keys in order.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class PlayerSettingsAppSettingsSyncSystemTimeJsonAdapter extends JsonAdapter<PlayerSettingsAppSettingsSyncSystemTime> {
    /**
     * Caches the reflective constructor, filled lazily in fromJson. Concurrent first calls each
     * look it up and store an equivalent result.
     */
    public volatile Constructor<PlayerSettingsAppSettingsSyncSystemTime> constructorRef;
    public final JsonAdapter<Boolean> activeAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> timeThresholdAdapter;

    public PlayerSettingsAppSettingsSyncSystemTimeJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices follow this order: 0 for "active" and 1 for "time_threshold_sec". The JSON key
        // differs from the property name timeThresholdSec passed to the adapter lookup below.
        this.options = JsonReader.Options.of(new String[]{"active", "time_threshold_sec"});
        this.activeAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "active");
        this.timeThresholdAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "timeThresholdSec");
    }

    @Override
    public PlayerSettingsAppSettingsSyncSystemTime fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Every bit starts set, and reading key i clears bit i. A body with only "active":
            // true leaves -1 & -2 = -2, so bit 1 records the missing threshold.
            int mask0 = -1;
            Boolean active = null;
            Integer timeThreshold = null;
            while (reader.hasNext()) {
                int J = reader.selectName(this.options);
                // Keys outside options are skipped together with their values.
                if (J == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (J == 0) {
                    active = (Boolean) this.activeAdapter.fromJson(reader);
                    mask0 &= -2;
                } else if (J == 1) {
                    timeThreshold = (Integer) this.timeThresholdAdapter.fromJson(reader);
                    // The bit is cleared even when the JSON value is null. A duplicate key
                    // replaces the earlier value.
                    mask0 &= -3;
                } else {
                    continue;
                }
            }
            reader.endObject();
            // -4 means bits 0 and 1 are both cleared, so no parameter needs a default.
            if (mask0 == -4) {
                return new PlayerSettingsAppSettingsSyncSystemTime(active, timeThreshold);
            }
            Constructor<PlayerSettingsAppSettingsSyncSystemTime> localConstructor = this.constructorRef;
            int mask1 = mask0;
            if (localConstructor == null) {
                // This is the signature of a Kotlin default-argument constructor: the two
                // properties, an int mask whose set bits select defaults, and a
                // DefaultConstructorMarker.
                localConstructor = PlayerSettingsAppSettingsSyncSystemTime.class
                        .getDeclaredConstructor(Boolean.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
            }
            // For a body with only "active": true, this is called as (true, null, -2, null).
            PlayerSettingsAppSettingsSyncSystemTime newInstance = localConstructor.newInstance(active, timeThreshold, mask1, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerSettingsAppSettingsSyncSystemTime value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("active");
        this.activeAdapter.toJson(writer, value_.active);
        writer.name("time_threshold_sec");
        this.timeThresholdAdapter.toJson(writer, value_.timeThresholdSec);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(61, "GeneratedJsonAdapter(PlayerSettingsAppSettingsSyncSystemTime)", "toString(...)");
    }

    // Rethrows any failure, including checked reflection exceptions, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the unchecked type T lets a checked exception leave without a throws clause.
        // The method never returns.
        throw (T) thrown;
    }
}
