/*
 * Reads and writes PlayerSettingsAppSettingsStaticOverlay as a JSON object with "active" and
 * "schedule", delegating the Boolean and PlayerWeekSchedule values to Moshi adapters obtained in
 * the constructor. While parsing, fromJson clears one mask bit per key found. If both bits are
 * cleared it uses the public constructor; if any key is missing it passes the values plus the mask
 * to a reflectively loaded constructor kept in constructorRef. toJson emits the names in the same
 * order as options.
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

public final class PlayerSettingsAppSettingsStaticOverlayJsonAdapter extends JsonAdapter<PlayerSettingsAppSettingsStaticOverlay> {
    /**
     * Holds the result of the reflective lookup in fromJson and stays null until a body missing a
     * key is first read. It is volatile so the cached value is visible across threads.
     */
    public volatile Constructor<PlayerSettingsAppSettingsStaticOverlay> constructorRef;
    public final JsonAdapter<Boolean> activeAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<PlayerWeekSchedule> scheduleAdapter;

    public PlayerSettingsAppSettingsStaticOverlayJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns the position in this array, 0 for "active" and 1 for "schedule", and
        // the branches and mask bits in fromJson rely on that.
        this.options = JsonReader.Options.of(new String[]{"active", "schedule"});
        this.activeAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "active");
        this.scheduleAdapter = moshi.adapter(PlayerWeekSchedule.class, EmptySet.INSTANCE, "schedule");
    }

    @Override
    public PlayerSettingsAppSettingsStaticOverlay fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All bits start set, and reading key i clears bit i. A body with only "schedule"
            // gives -1 & -3 = -3, leaving bit 0 to show "active" was absent; an empty object keeps
            // -1.
            int mask0 = -1;
            Boolean active = null;
            PlayerWeekSchedule schedule = null;
            while (reader.hasNext()) {
                int J = reader.selectName(this.options);
                // For an unknown name, both the name and its value are skipped so the loop resumes
                // at the next key.
                if (J == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (J == 0) {
                    active = (Boolean) this.activeAdapter.fromJson(reader);
                    // An explicit JSON null still clears the bit and is passed on as null. A
                    // duplicate key replaces the earlier value.
                    mask0 &= -2;
                } else if (J == 1) {
                    schedule = (PlayerWeekSchedule) this.scheduleAdapter.fromJson(reader);
                    mask0 &= -3;
                } else {
                    continue;
                }
            }
            reader.endObject();
            // -4 means bits 0 and 1 were both cleared.
            if (mask0 == -4) {
                return new PlayerSettingsAppSettingsStaticOverlay(active, schedule);
            }
            Constructor<PlayerSettingsAppSettingsStaticOverlay> localConstructor = this.constructorRef;
            int mask1 = mask0;
            if (localConstructor == null) {
                // This matches the shape of a Kotlin default-argument constructor: the declared
                // parameters, then an int mask whose set bits request defaults, then a
                // DefaultConstructorMarker.
                localConstructor = PlayerSettingsAppSettingsStaticOverlay.class
                        .getDeclaredConstructor(Boolean.class, PlayerWeekSchedule.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
            }
            // The "schedule"-only body reaches this call as (null, schedule, -3, null).
            PlayerSettingsAppSettingsStaticOverlay newInstance = localConstructor.newInstance(active, schedule, mask1, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerSettingsAppSettingsStaticOverlay value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("active");
        this.activeAdapter.toJson(writer, value_.active);
        writer.name("schedule");
        this.scheduleAdapter.toJson(writer, value_.schedule);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(60, "GeneratedJsonAdapter(PlayerSettingsAppSettingsStaticOverlay)", "toString(...)");
    }

    // Rethrows any failure, including checked reflection exceptions, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throwing through the unchecked type T lets checked exceptions escape. The
        // RuntimeException return type exists only so the call site can use throw.
        throw (T) thrown;
    }
}
