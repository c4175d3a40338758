/*
 * Converts an object holding a list of username strings to and from JSON with Moshi, using the
 * single key usernames. fromJson notes in an int whether the key appeared. If it did, the object's
 * constructor is called directly. If not, a reflective constructor is looked up once, cached and
 * given the marker int. toJson writes the one key.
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

public final class PlayerWidgetInstaJsonAdapter extends JsonAdapter<PlayerWidgetInsta> {
    /**
     * Filled on the first read without usernames; volatile so other threads see it.
     */
    public volatile Constructor<PlayerWidgetInsta> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<List<String>> usernamesAdapter;

    public PlayerWidgetInstaJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("usernames");
        // Built for List<String>, so each element is read and written as a string.
        this.usernamesAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "usernames");
    }

    @Override
    public final PlayerWidgetInsta fromJson(JsonReader jsonReader) {
        try {
            Constructor<PlayerWidgetInsta> constructor;
            List<String> fromJson;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // -1 means usernames was not seen. Setting -2 directly equals -1 & -2 because there is
            // only one bit, and a repeated key leaves it at -2.
            int i = -1;
            List<String> list = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        // A JSON null here still counts as present and is passed on as null.
                        list = this.usernamesAdapter.fromJson(jsonReader);
                        i = -2;
                    }
                } else {
                    // Any other key is consumed and ignored.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            fromJson = list;
            jsonReader.endObject();
            // -2 means the key was read, so the direct constructor applies.
            if (i == -2) {
                return new PlayerWidgetInsta(fromJson);
            }
            Constructor<PlayerWidgetInsta> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // A single erased List parameter, then the mask int and the marker type.
                constructor = PlayerWidgetInsta.class.getDeclaredConstructor(new Class[]{List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            } else {
                constructor = constructor2;
            }
            // On this path the mask is always -1, since the key was absent.
            PlayerWidgetInsta newInstance = constructor.newInstance(new Object[]{fromJson, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Reader and reflection failures are rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PlayerWidgetInsta playerWidgetInsta) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerWidgetInsta == null) {
            // A null object is refused rather than written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // The usernames key is written even when the list is null.
            jsonWriter.beginObject();
            jsonWriter.name("usernames");
            this.usernamesAdapter.toJson(jsonWriter, playerWidgetInsta.usernames);
            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        // Delegates to ErrorFormatter.format with the numeric argument and the adapter label.
        return ErrorFormatter.format(39, "GeneratedJsonAdapter(PlayerWidgetInsta)", "toString(...)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
