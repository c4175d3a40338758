/*
 * Converts a four-integer viewport offset object to and from JSON with Moshi. The constructor
 * prepares the key options and one Integer adapter that all four keys share. fromJson reads the
 * keys in any order into locals and clears one mask bit per key seen. It then builds the object
 * directly when every key appeared, or otherwise through a cached reflective constructor that also
 * receives the mask. toJson writes all four keys in a fixed order.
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

public final class PlayerSettingsViewPortOffsetJsonAdapter extends JsonAdapter<PlayerSettingsViewPortOffset> {
    /**
     * Filled on the first read that lacks a key. It is volatile so a constructor stored by one
     * thread is visible to others; concurrent first reads may each repeat the lookup.
     */
    public volatile Constructor<PlayerSettingsViewPortOffset> constructorRef;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;

    public PlayerSettingsViewPortOffsetJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index order here (top 0, bottom 1, left 2, right 3) decides which mask bit each key
        // clears in fromJson, so reordering the names means changing the masks too.
        this.options = JsonReader.Options.of("top", "bottom", "left", "right");
        this.intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "top");
    }

    @Override
    public final PlayerSettingsViewPortOffset fromJson(JsonReader jsonReader) {
        try {
            Constructor<PlayerSettingsViewPortOffset> constructor;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Every bit starts set, and the key at option index k clears bit k. Example:
            // {"top":1,"left":2} gives -1 & -2 = -2, then -2 & -5 = -6, which leaves bits 1 and 3
            // set for bottom and right.
            int i = -1;
            Integer num2 = null;
            Integer num3 = null;
            Integer num4 = null;
            Integer num5 = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        // An explicit JSON null still clears the bit, so null is passed on rather
                        // than treated as missing. A repeated key overwrites the earlier value.
                        num2 = this.intAdapter.fromJson(jsonReader);
                        i &= -2;
                    } else if (selectName == 1) {
                        num3 = this.intAdapter.fromJson(jsonReader);
                        i &= -3;
                    } else if (selectName == 2) {
                        num4 = this.intAdapter.fromJson(jsonReader);
                        i &= -5;
                    } else if (selectName == 3) {
                        num5 = this.intAdapter.fromJson(jsonReader);
                        i &= -9;
                    }
                } else {
                    // Both the name and the value of an unknown key are consumed, so the loop
                    // stays aligned on the next key.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -16 is -1 with its low four bits cleared, which only happens when all four keys were
            // read.
            if (i == -16) {
                return new PlayerSettingsViewPortOffset(num2, num3, num4, num5);
            }
            Constructor<PlayerSettingsViewPortOffset> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // The trailing int parameter receives the mask and the marker slot receives null,
                // matching the argument array built below.
                constructor = PlayerSettingsViewPortOffset.class.getDeclaredConstructor(new Class[]{Integer.class, Integer.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            } else {
                constructor = constructor2;
            }
            PlayerSettingsViewPortOffset newInstance = constructor.newInstance(new Object[]{num2, num3, num4, num5, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // The catch also covers IOException and parse errors from the reader, so these
            // propagate even though fromJson declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PlayerSettingsViewPortOffset playerSettingsViewPortOffset) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerSettingsViewPortOffset == null) {
            // A null object is rejected instead of being written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Each name is written unconditionally, in the same order as the options.
            jsonWriter.beginObject();
            jsonWriter.name("top");
            this.intAdapter.toJson(jsonWriter, playerSettingsViewPortOffset.top);
            jsonWriter.name("bottom");
            this.intAdapter.toJson(jsonWriter, playerSettingsViewPortOffset.bottom);
            jsonWriter.name("left");
            this.intAdapter.toJson(jsonWriter, playerSettingsViewPortOffset.left);
            jsonWriter.name("right");
            this.intAdapter.toJson(jsonWriter, playerSettingsViewPortOffset.right);
            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        // Returns whatever ErrorFormatter.format yields for the numeric argument and the adapter
        // label.
        return ErrorFormatter.format(50, "GeneratedJsonAdapter(PlayerSettingsViewPortOffset)", "toString(...)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
