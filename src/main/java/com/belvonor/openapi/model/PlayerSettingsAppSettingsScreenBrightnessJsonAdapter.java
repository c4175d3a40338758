/*
 * Converts the screen-brightness JSON object, an integer default_value plus a periods list, to and
 * from PlayerSettingsAppSettingsScreenBrightness. fromJson tracks in a bitmask which of the two
 * keys appeared. It builds the object directly when both did, otherwise through the Kotlin
 * defaults constructor, fetched by reflection and cached in constructorCache. toJson writes both
 * keys back through the same adapters.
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

public final class PlayerSettingsAppSettingsScreenBrightnessJsonAdapter extends JsonAdapter {
    public volatile Constructor constructorCache;
    /**
     * Index 0 maps to default_value and mask bit 0, index 1 to periods and mask bit 1; reordering
     * these names changes which local and bit each key fills.
     */
    public final JsonReader.Options options = JsonReader.Options.of("default_value", "periods");
    public final JsonAdapter integerAdapter;
    public final JsonAdapter periodsAdapter;

    public PlayerSettingsAppSettingsScreenBrightnessJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.integerAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "defaultValue");
        // List<PlayerSettingsAppSettingsScreenBrightnessPeriod> is built as a parameterized type
        // so each element is decoded with that model's adapter.
        this.periodsAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerSettingsAppSettingsScreenBrightnessPeriod.class), EmptySet.INSTANCE, "periods");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            List list = null;
            // Starts at -1, all bits set; reading default_value clears bit 0 and periods clears
            // bit 1, whatever value the delegate returns.
            int i = -1;
            Integer num = null;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // selectName does not consume an unknown name when it returns -1, so the name is
                // skipped before the value; unknown keys are ignored.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    num = (Integer) this.integerAdapter.fromJson(reader);
                    i &= -2;
                } else if (index == 1) {
                    list = (List) this.periodsAdapter.fromJson(reader);
                    i &= -3;
                }
            }
            reader.endObject();
            // -4 = -1 & ~1 & ~2, reached only when both keys appeared; an object with only periods
            // leaves i = -2, so default_value comes from the Kotlin default.
            if (i == -4) {
                return new PlayerSettingsAppSettingsScreenBrightness(num, list);
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // Parameter list of the synthetic defaults constructor: both property types, the
                // int mask, and Moshi's marker class, for which null is passed.
                constructor = PlayerSettingsAppSettingsScreenBrightness.class.getDeclaredConstructor(new Class[]{Integer.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Bit 0 or 1 still set in i tells the constructor to use that property's default and
            // ignore the null passed for it.
            Object newInstance = constructor.newInstance(new Object[]{num, list, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (PlayerSettingsAppSettingsScreenBrightness) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rejects a null value_ before writing anything; otherwise writes default_value then periods
     * through the same adapters that read them.
     */
    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        PlayerSettingsAppSettingsScreenBrightness playerSettingsAppSettingsScreenBrightness = (PlayerSettingsAppSettingsScreenBrightness) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (playerSettingsAppSettingsScreenBrightness != null) {
            writer.beginObject();
            writer.name("default_value");
            this.integerAdapter.toJson(writer, playerSettingsAppSettingsScreenBrightness.defaultValue);
            writer.name("periods");
            this.periodsAdapter.toJson(writer, playerSettingsAppSettingsScreenBrightness.periods);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ErrorFormatter.format(63, "GeneratedJsonAdapter(PlayerSettingsAppSettingsScreenBrightness)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
