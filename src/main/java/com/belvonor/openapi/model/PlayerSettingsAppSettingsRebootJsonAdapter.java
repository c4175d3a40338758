/*
 * Converts the reboot-settings JSON object with keys active, max_uptime_sec, min_uptime_sec and
 * period to and from PlayerSettingsAppSettingsReboot. fromJson records in a bitmask which of the
 * four keys appeared and calls the regular constructor when all did. Otherwise it calls the Kotlin
 * defaults constructor, looked up by reflection and kept in constructorCache. toJson writes all
 * four keys back through the same delegate adapters.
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

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSettingsAppSettingsRebootJsonAdapter extends JsonAdapter {
    /**
     * Volatile so a constructor stored after the first incomplete object is seen by later calls;
     * concurrent first uses may each perform the lookup.
     */
    public volatile Constructor constructorCache;
    public final JsonReader.Options options;
    public final JsonAdapter booleanAdapter;
    /**
     * Shared by max_uptime_sec and min_uptime_sec.
     */
    public final JsonAdapter integerAdapter;
    public final JsonAdapter periodAdapter;

    public PlayerSettingsAppSettingsRebootJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("active", "max_uptime_sec", "min_uptime_sec", "period");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.booleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "active");
        this.integerAdapter = moshi.adapter(Integer.class, noAnnotations, "maxUptimeSec");
        this.periodAdapter = moshi.adapter(PlayerDayPeriod.class, noAnnotations, "period");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Boolean bool = null;
            Integer num = null;
            Integer num2 = null;
            PlayerDayPeriod playerDayPeriod = null;
            // Bit n of i starts set and is cleared when key n is read, even if its value decodes
            // to null, so a present key always overrides the default.
            int i = -1;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            while (reader.hasNext()) {
                // Index follows options order: 0 active, 1 max_uptime_sec, 2 min_uptime_sec, 3
                // period, and -1 for any other key, which is skipped name first because selectName
                // leaves an unknown name unconsumed.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        bool = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -2;
                    } else if (index == 1) {
                        num = (Integer) this.integerAdapter.fromJson(reader);
                        i &= -3;
                    } else if (index == 2) {
                        num2 = (Integer) this.integerAdapter.fromJson(reader);
                        i &= -5;
                    } else if (index == 3) {
                        playerDayPeriod = (PlayerDayPeriod) this.periodAdapter.fromJson(reader);
                        i &= -9;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, meaning every key was present; with, say, only
            // active and period, i is -1 & ~1 & ~8 = -10 and the defaults constructor is used
            // instead.
            if (i == -16) {
                Object playerSettingsAppSettingsReboot = new PlayerSettingsAppSettingsReboot(bool, num, num2, playerDayPeriod);
                return playerSettingsAppSettingsReboot;
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // Four property types, one int mask, then Moshi's marker class for the synthetic
                // constructor's final parameter.
                constructor = PlayerSettingsAppSettingsReboot.class.getDeclaredConstructor(new Class[]{Boolean.class, Integer.class, Integer.class, PlayerDayPeriod.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // A set bit in i makes the constructor substitute that property's default for the null
            // passed in its slot.
            Object newInstance = constructor.newInstance(new Object[]{bool, num, num2, playerDayPeriod, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (PlayerSettingsAppSettingsReboot) newInstance;
        } catch (Throwable thrown) {
            // Checked reflection exceptions and errors from nested adapters escape unwrapped
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rejects a null value_ before writing anything; otherwise always writes all four keys in
     * options order.
     */
    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        PlayerSettingsAppSettingsReboot playerSettingsAppSettingsReboot = (PlayerSettingsAppSettingsReboot) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (playerSettingsAppSettingsReboot != null) {
            writer.beginObject();
            writer.name("active");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettingsReboot.active);
            writer.name("max_uptime_sec");
            this.integerAdapter.toJson(writer, playerSettingsAppSettingsReboot.maxUptimeSec);
            writer.name("min_uptime_sec");
            this.integerAdapter.toJson(writer, playerSettingsAppSettingsReboot.minUptimeSec);
            writer.name("period");
            this.periodAdapter.toJson(writer, playerSettingsAppSettingsReboot.period);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ErrorFormatter.format(53, "GeneratedJsonAdapter(PlayerSettingsAppSettingsReboot)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
