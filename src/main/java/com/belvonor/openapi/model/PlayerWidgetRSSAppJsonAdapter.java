/*
 * Converts an object holding a single url string to and from JSON with Moshi. fromJson records
 * whether url appeared. When it did, the object's constructor is called directly; otherwise a
 * reflective constructor is looked up once, cached and given the marker int. toJson writes only
 * the url key.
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

public final class PlayerWidgetRSSAppJsonAdapter extends JsonAdapter<PlayerWidgetRSSApp> {
    /**
     * Set on the first read that lacks url; volatile so a stored value is visible across threads.
     */
    public volatile Constructor<PlayerWidgetRSSApp> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<String> urlAdapter;

    public PlayerWidgetRSSAppJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("url");
        // Used both for reading and for writing the url value.
        this.urlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
    }

    @Override
    public final PlayerWidgetRSSApp fromJson(JsonReader jsonReader) {
        try {
            Constructor<PlayerWidgetRSSApp> constructor;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String str = null;
            // Stays -1 unless url is read, in which case it becomes -2. A single field needs only
            // bit 0.
            int i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        // An explicit JSON null still sets the flag, so null reaches the
                        // constructor as a given value.
                        str = this.urlAdapter.fromJson(jsonReader);
                        i = -2;
                    }
                } else {
                    // Keys other than url are consumed and ignored.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -2 means url was present, which takes the direct path.
            if (i == -2) {
                return new PlayerWidgetRSSApp(str);
            }
            Constructor<PlayerWidgetRSSApp> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // The parameters are the url string, then the mask int and the marker type.
                constructor = PlayerWidgetRSSApp.class.getDeclaredConstructor(new Class[]{String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            } else {
                constructor = constructor2;
            }
            // The mask passed here is always -1, because url was absent.
            PlayerWidgetRSSApp newInstance = constructor.newInstance(new Object[]{str, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Errors from the reader or from reflection propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, PlayerWidgetRSSApp playerWidgetRSSApp) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerWidgetRSSApp == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // The url key is written even when its value is null.
            jsonWriter.beginObject();
            jsonWriter.name("url");
            this.urlAdapter.toJson(jsonWriter, playerWidgetRSSApp.url);
            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        // Delegates to ErrorFormatter.format with the numeric argument and the adapter label.
        return ErrorFormatter.format(40, "GeneratedJsonAdapter(PlayerWidgetRSSApp)", "toString(...)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
