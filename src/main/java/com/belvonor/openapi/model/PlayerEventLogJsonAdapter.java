/*
 * Converts PlayerEventLog to and from a JSON object with a "msg" string and a "data" map of
 * strings to strings. The constructor gets one delegate adapter per property from the given Moshi
 * instance. fromJson accepts the keys in any order and records which ones appeared in an int bit
 * mask. It then builds the result directly or through a reflective constructor chosen by that
 * mask. toJson writes both keys in a fixed order. The only state shared between calls is the
 * lazily cached constructor.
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
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventLogJsonAdapter extends JsonAdapter<PlayerEventLog> {
    /**
     * Stays null until the first object that lacks a key is read, then is reused. It is volatile
     * so a constructor stored by one thread is seen by others; a race only means two threads do
     * the same lookup.
     */
    public volatile Constructor<PlayerEventLog> constructorRef;
    public final JsonAdapter<String> msgAdapter;
    public final JsonAdapter<Map<String, String>> dataAdapter;
    public final JsonReader.Options options;

    public PlayerEventLogJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here drives fromJson: selectName gives 0 for "msg", 1 for "data" and -1 for
        // any other key.
        this.options = JsonReader.Options.of("msg", "data");
        Set annotations = EmptySet.INSTANCE;
        this.msgAdapter = moshi.adapter(String.class, annotations, "msg");
        this.dataAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), annotations, "data");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public PlayerEventLog fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // All bits start set. Bit 0 tracks msg and bit 1 tracks data, and each bit is cleared
            // once its key is read. This happens even when the value is JSON null, so an explicit
            // null is kept rather than replaced by a default.
            int mask = -1;
            String msg = null;
            Map map = null;
            while (jsonReader.hasNext()) {
                // A repeated key is read again and overwrites the earlier value; its bit is
                // already clear, so the mask is unaffected.
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            map = this.dataAdapter.fromJson(jsonReader);
                            mask &= -3;
                        }
                    } else {
                        msg = this.msgAdapter.fromJson(jsonReader);
                        mask &= -2;
                    }
                } else {
                    // The name and its whole value, nested structures included, are consumed so
                    // that the reader stays positioned on the next key.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -4 is ~3, meaning both low bits are cleared. For example, {"msg":"x"} leaves mask -1
            // & -2 = -2, so bit 1 is still set and control falls to the defaults path below.
            if (mask == -4) {
                return new PlayerEventLog(msg, map);
            }
            Constructor<PlayerEventLog> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the two property types, then an int mask, then the marker type.
                // It must match a constructor declared on the model, or getDeclaredConstructor
                // throws NoSuchMethodException.
                constructor = PlayerEventLog.class.getDeclaredConstructor(String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Each bit still set in the mask marks a parameter the constructor fills from its
            // declared default. The trailing null fills the marker slot.
            PlayerEventLog newInstance = constructor.newInstance(msg, map, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Reader and reflection exceptions, checked or not, leave this method unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, PlayerEventLog playerEventLog) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventLog != null) {
            jsonWriter.beginObject();
            jsonWriter.name("msg");
            this.msgAdapter.toJson(jsonWriter, playerEventLog.msg);
            jsonWriter.name("data");
            this.dataAdapter.toJson(jsonWriter, playerEventLog.data);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(36, "GeneratedJsonAdapter(PlayerEventLog)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
