/*
 * Serializes PlayerSettingsAppSettingsTurnOnTV to and from a JSON object with "active",
 * "time_interval_sec" and "schedule", each handled by its own Moshi adapter from the constructor.
 * fromJson loops over the object's names, storing values and clearing one mask bit per recognized
 * key. It uses the three-argument constructor when all three keys were present. When any key is
 * missing, it passes the values and the mask to a reflectively found constructor cached in
 * constructorRef. toJson writes the three names in options order.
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

public final class PlayerSettingsAppSettingsTurnOnTVJsonAdapter extends JsonAdapter<PlayerSettingsAppSettingsTurnOnTV> {
    /**
     * Cached lazily. It is volatile so the reference is published to other threads, and a race
     * only duplicates the lookup.
     */
    public volatile Constructor<PlayerSettingsAppSettingsTurnOnTV> constructorRef;
    public final JsonAdapter<Boolean> activeAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<PlayerWeekSchedule> scheduleAdapter;
    public final JsonAdapter<Integer> timeIntervalAdapter;

    public PlayerSettingsAppSettingsTurnOnTVJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName maps "active", "time_interval_sec" and "schedule" to 0, 1 and 2. The branches
        // and the masks -2, -3 and -5 in fromJson depend on this order.
        this.options = JsonReader.Options.of(new String[]{"active", "time_interval_sec", "schedule"});
        this.activeAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "active");
        this.timeIntervalAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "timeIntervalSec");
        this.scheduleAdapter = moshi.adapter(PlayerWeekSchedule.class, EmptySet.INSTANCE, "schedule");
    }

    @Override
    public PlayerSettingsAppSettingsTurnOnTV fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits 0 to 2 start set and are cleared as keys arrive. With "active" and "schedule"
            // present but no interval, -1 & -2 & -5 = -6, leaving bit 1 set.
            int mask0 = -1;
            Boolean active = null;
            Integer timeInterval = null;
            PlayerWeekSchedule schedule = null;
            while (reader.hasNext()) {
                int J = reader.selectName(this.options);
                // For an unrecognized key, both its name and its value are skipped.
                if (J == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (J == 0) {
                    active = (Boolean) this.activeAdapter.fromJson(reader);
                    mask0 &= -2;
                } else if (J == 1) {
                    timeInterval = (Integer) this.timeIntervalAdapter.fromJson(reader);
                    mask0 &= -3;
                } else if (J == 2) {
                    schedule = (PlayerWeekSchedule) this.scheduleAdapter.fromJson(reader);
                    // -5 clears bit 2, the third option. An explicit null still clears it, and a
                    // repeated key overwrites the earlier value.
                    mask0 &= -5;
                } else {
                    continue;
                }
            }
            reader.endObject();
            // -8 is -1 with the low three bits cleared, meaning every key was read.
            if (mask0 == -8) {
                return new PlayerSettingsAppSettingsTurnOnTV(active, timeInterval, schedule);
            }
            Constructor<PlayerSettingsAppSettingsTurnOnTV> localConstructor = this.constructorRef;
            int mask1 = mask0;
            if (localConstructor == null) {
                // This is the shape of a Kotlin default-argument constructor: three properties, an
                // int mask whose set bits request defaults, and a DefaultConstructorMarker.
                localConstructor = PlayerSettingsAppSettingsTurnOnTV.class
                        .getDeclaredConstructor(Boolean.class, Integer.class, PlayerWeekSchedule.class, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
            }
            // For the example above this receives (active, null, schedule, -6, null).
            PlayerSettingsAppSettingsTurnOnTV newInstance = localConstructor.newInstance(active, timeInterval, schedule, mask1, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerSettingsAppSettingsTurnOnTV value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("active");
        this.activeAdapter.toJson(writer, value_.active);
        writer.name("time_interval_sec");
        this.timeIntervalAdapter.toJson(writer, value_.timeIntervalSec);
        writer.name("schedule");
        this.scheduleAdapter.toJson(writer, value_.schedule);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(55, "GeneratedJsonAdapter(PlayerSettingsAppSettingsTurnOnTV)", "toString(...)");
    }

    // Rethrows any failure, including checked reflection exceptions, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throwing via the unchecked type T bypasses checked-exception rules. The RuntimeException
        // return type just permits throw rethrow(...) at the call site.
        throw (T) thrown;
    }
}
