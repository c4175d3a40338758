/*
 * Converts PlayerSettingsAppSettingsScreenBrightnessPeriod values to and from JSON objects keyed
 * "value" and "period", using Moshi adapters fetched once in the constructor. fromJson records
 * which keys are present in a bitmask. If both are present it calls the two-argument constructor;
 * otherwise it calls a mask-taking constructor found by reflection and cached in constructorRef.
 * toJson writes both names in a fixed order.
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

public final class PlayerSettingsAppSettingsScreenBrightnessPeriodJsonAdapter extends JsonAdapter<PlayerSettingsAppSettingsScreenBrightnessPeriod> {
    /**
     * Set the first time fromJson needs it. It is volatile so other threads see the stored
     * reference, and a race between threads only repeats the same lookup.
     */
    public volatile Constructor<PlayerSettingsAppSettingsScreenBrightnessPeriod> constructorRef;
    public final JsonAdapter<PlayerDayPeriod> periodAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> valueAdapter;

    public PlayerSettingsAppSettingsScreenBrightnessPeriodJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The array order fixes the indices that selectName returns, so reordering it means
        // renumbering the branches and mask bits in fromJson.
        this.options = JsonReader.Options.of(new String[]{"value", "period"});
        this.valueAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "value");
        this.periodAdapter = moshi.adapter(PlayerDayPeriod.class, EmptySet.INSTANCE, "period");
    }

    @Override
    public PlayerSettingsAppSettingsScreenBrightnessPeriod fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set, and bit i is cleared once the key at option index i is
            // read. A body with only "value" leaves -1 & -2 = -2, with bit 1 marking "period" as
            // absent.
            int mask0 = -1;
            Integer value = null;
            PlayerDayPeriod period = null;
            while (reader.hasNext()) {
                int J = reader.selectName(this.options);
                // -1 means a name outside options, so both the name and its value are skipped to
                // reach the next name.
                if (J == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (J == 0) {
                    value = (Integer) this.valueAdapter.fromJson(reader);
                    // The bit is cleared even for a JSON null value, so an explicit null counts as
                    // present. A repeated key overwrites the earlier value.
                    mask0 &= -2;
                } else if (J == 1) {
                    period = (PlayerDayPeriod) this.periodAdapter.fromJson(reader);
                    mask0 &= -3;
                } else {
                    continue;
                }
            }
            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen.
            if (mask0 == -4) {
                return new PlayerSettingsAppSettingsScreenBrightnessPeriod(value, period);
            }
            Constructor<PlayerSettingsAppSettingsScreenBrightnessPeriod> localConstructor = this.constructorRef;
            int mask1 = mask0;
            if (localConstructor == null) {
                // The trailing int and DefaultConstructorMarker follow Kotlin's signature for
                // constructors with default arguments, where each set mask bit selects that
                // parameter's default.
                localConstructor = PlayerSettingsAppSettingsScreenBrightnessPeriod.class
                        .getDeclaredConstructor(Integer.class, PlayerDayPeriod.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
            }
            // For the "value"-only body this passes (value, null, -2, null).
            PlayerSettingsAppSettingsScreenBrightnessPeriod newInstance = localConstructor.newInstance(value, period, mask1, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerSettingsAppSettingsScreenBrightnessPeriod value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("value");
        this.valueAdapter.toJson(writer, value_.value);
        writer.name("period");
        this.periodAdapter.toJson(writer, value_.period);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(69, "GeneratedJsonAdapter(PlayerSettingsAppSettingsScreenBrightnessPeriod)", "toString(...)");
    }

    // Rethrows any failure, including checked reflection exceptions, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T exempts the throw from checked-exception rules. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
