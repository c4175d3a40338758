/*
 * Converts PlayerDayPeriod objects to and from JSON objects with the integer fields sec_gte and
 * sec_lt, using one Integer adapter for both. fromJson clears one mask bit for each key it reads.
 * If both keys were present it calls the plain constructor; if either was missing it calls a
 * default-arguments constructor found by reflection and cached in a volatile field. toJson writes
 * both keys in the same order.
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

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerDayPeriodJsonAdapter extends JsonAdapter {

    /**
     * Serves both fields, since they share the Integer type.
     */
    public final JsonAdapter intAdapter;

    public volatile Constructor constructorCache;

    public PlayerDayPeriodJsonAdapter(Moshi moshi) {
        intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "secGte");
    }

    public final JsonReader.Options options =
            JsonReader.Options.of(
                    "sec_gte",
                    "sec_lt");

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer secGteValue = null;
            // Bit 0 tracks sec_gte and bit 1 tracks sec_lt.
            int _mask0 = -1;
            Integer secLtValue = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0:
                        secGteValue = (Integer) intAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFE;
                        continue;
                    case 1:
                        // A repeated key overwrites the earlier value, and clearing a bit that is
                        // already cleared changes nothing.
                        secLtValue = (Integer) intAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFD;
                        continue;
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                }
            }
            reader.endObject();
            PlayerDayPeriod result;
            // For example, the input {"sec_lt": 60} clears only bit 1 and leaves 0xFFFFFFFD, so
            // sec_gte gets its default through the reflective path.
            if (_mask0 == 0xFFFFFFFC) {
                result = new PlayerDayPeriod(
                        secGteValue, secLtValue
                );
            } else {
                // Bits still set in the mask mark absent properties; the default-arguments constructor fills them in.
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    constructor = PlayerDayPeriod.class.getDeclaredConstructor(
                            Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    // Stored after the first partial input, so later partial inputs skip the
                    // reflective lookup.
                    this.constructorCache = constructor;
                }
                result = (PlayerDayPeriod) constructor.newInstance(
                        secGteValue, secLtValue,
                        _mask0, null
                );
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused before any output is written.
        if (value_ == null) throw new NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        writer.beginObject();
        writer.name("sec_gte");
        // A null in either field is passed to the Integer adapter as it is.
        this.intAdapter.toJson(writer, ((PlayerDayPeriod) value_).secGte);
        writer.name("sec_lt");
        this.intAdapter.toJson(writer, ((PlayerDayPeriod) value_).secLt);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(
                37,
                "GeneratedJsonAdapter(PlayerDayPeriod)",
                "toString(...)"
        );
    }

    // Rethrows any exception unchanged, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
