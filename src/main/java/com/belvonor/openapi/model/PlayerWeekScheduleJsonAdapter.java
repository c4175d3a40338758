/*
 * Converts a weekly schedule to and from JSON with Moshi. The schedule holds one list of day
 * periods per weekday, keyed mon through sun. A single list adapter handles all seven keys.
 * fromJson clears one bit of an int mask for each day key it finds. It then builds the schedule
 * directly when all seven were present, or otherwise through a cached reflective constructor that
 * also takes the mask. toJson writes the seven days in calendar order.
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
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerWeekScheduleJsonAdapter extends JsonAdapter<PlayerWeekSchedule> {
    /**
     * Built once for List<PlayerDayPeriod> and reused for every weekday, both when reading and
     * when writing.
     */
    public final JsonAdapter<List<PlayerDayPeriod>> dayPeriodListAdapter;
    /**
     * Filled on the first read that lacks a day key; volatile so other threads see the stored
     * value.
     */
    public volatile Constructor<PlayerWeekSchedule> constructorRef;
    public final JsonReader.Options options;

    public PlayerWeekScheduleJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Day index k (mon 0 to sun 6) is the mask bit that key clears.
        this.options = JsonReader.Options.of("mon", "tue", "wed", "thu", "fri", "sat", "sun");
        this.dayPeriodListAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerDayPeriod.class), EmptySet.INSTANCE, "mon");
    }

    @Override
    public final PlayerWeekSchedule fromJson(JsonReader jsonReader) {
        try {
            Constructor<PlayerWeekSchedule> constructor;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // All bits start set. Example: a body with only mon and sun gives -1 & -2 = -2, then
            // -2 & -65 = -66, leaving bits 1 to 5 set for tue through sat.
            int i = -1;
            List<PlayerDayPeriod> list2 = null;
            List<PlayerDayPeriod> list3 = null;
            List<PlayerDayPeriod> list4 = null;
            List<PlayerDayPeriod> list5 = null;
            List<PlayerDayPeriod> list6 = null;
            List<PlayerDayPeriod> list7 = null;
            List<PlayerDayPeriod> list8 = null;
            while (jsonReader.hasNext()) {
                // -1 marks a key outside the seven day names; cases 0 to 6 follow the option
                // order.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // A day given as JSON null still clears its bit, so null is passed on
                        // rather than treated as absent.
                        list2 = this.dayPeriodListAdapter.fromJson(jsonReader);
                        i &= -2;
                        break;
                    case 1:
                        list3 = this.dayPeriodListAdapter.fromJson(jsonReader);
                        i &= -3;
                        break;
                    case 2:
                        list4 = this.dayPeriodListAdapter.fromJson(jsonReader);
                        i &= -5;
                        break;
                    case 3:
                        list5 = this.dayPeriodListAdapter.fromJson(jsonReader);
                        i &= -9;
                        break;
                    case 4:
                        list6 = this.dayPeriodListAdapter.fromJson(jsonReader);
                        i &= -17;
                        break;
                    case 5:
                        list7 = this.dayPeriodListAdapter.fromJson(jsonReader);
                        i &= -33;
                        break;
                    case 6:
                        list8 = this.dayPeriodListAdapter.fromJson(jsonReader);
                        i &= -65;
                        break;
                }
            }
            jsonReader.endObject();
            // -128 is -1 with its seven low bits cleared, so the direct constructor runs only when
            // all seven days appeared.
            if (i == -128) {
                return new PlayerWeekSchedule(list2, list3, list4, list5, list6, list7, list8);
            }
            Constructor<PlayerWeekSchedule> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // Seven erased List parameters, then the mask int and the marker type.
                constructor = PlayerWeekSchedule.class.getDeclaredConstructor(new Class[]{List.class, List.class, List.class, List.class, List.class, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            } else {
                constructor = constructor2;
            }
            // The lists are passed in mon-to-sun order, followed by the mask and a null marker.
            PlayerWeekSchedule newInstance = constructor.newInstance(new Object[]{list2, list3, list4, list5, list6, list7, list8, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Failures from reading, the list adapter or reflection propagate unchanged through
            // here.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PlayerWeekSchedule playerWeekSchedule) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerWeekSchedule == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Every day key is written even when its list is null, in the same order as the
            // options.
            jsonWriter.beginObject();
            jsonWriter.name("mon");
            this.dayPeriodListAdapter.toJson(jsonWriter, playerWeekSchedule.mon);
            jsonWriter.name("tue");
            this.dayPeriodListAdapter.toJson(jsonWriter, playerWeekSchedule.tue);
            jsonWriter.name("wed");
            this.dayPeriodListAdapter.toJson(jsonWriter, playerWeekSchedule.wed);
            jsonWriter.name("thu");
            this.dayPeriodListAdapter.toJson(jsonWriter, playerWeekSchedule.thu);
            jsonWriter.name("fri");
            this.dayPeriodListAdapter.toJson(jsonWriter, playerWeekSchedule.fri);
            jsonWriter.name("sat");
            this.dayPeriodListAdapter.toJson(jsonWriter, playerWeekSchedule.sat);
            jsonWriter.name("sun");
            this.dayPeriodListAdapter.toJson(jsonWriter, playerWeekSchedule.sun);
            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        // Delegates to ErrorFormatter.format with the numeric argument and the adapter label.
        return ErrorFormatter.format(40, "GeneratedJsonAdapter(PlayerWeekSchedule)", "toString(...)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
