/*
 * Converts PlayerCreativeTrackingEvent objects to and from JSON objects with the keys type and
 * request, handing the values to a VideoTrackingEvent adapter and a PlayerHttpReq adapter.
 * fromJson records in a two-bit mask which keys appeared. It calls the two-argument constructor
 * when both keys were read, and otherwise a default-arguments constructor found by reflection and
 * cached. toJson always writes both keys.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import app.types.VideoTrackingEvent;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCreativeTrackingEventJsonAdapter extends JsonAdapter {

    public final JsonAdapter typeAdapter;

    public final JsonAdapter requestAdapter;

    /**
     * Looked up only when a decoded object lacks a key, then kept for later calls.
     */
    public volatile Constructor constructorCache;

    public PlayerCreativeTrackingEventJsonAdapter(Moshi moshi) {
        typeAdapter = moshi.adapter(app.types.VideoTrackingEvent.class, SetsKt.emptySet(), "type");
        requestAdapter = moshi.adapter(PlayerHttpReq.class, SetsKt.emptySet(), "request");
    }

    /**
     * Each name's position is its case number in fromJson and its bit in the mask.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "type",
            "request");

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            app.types.VideoTrackingEvent typeValue = null;
            PlayerHttpReq requestValue = null;
            // Bit 0 stands for type and bit 1 for request; each starts set and is cleared when its
            // key is read, even if the value is null.
            int _mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0:
                        typeValue = (app.types.VideoTrackingEvent) typeAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFE;
                        continue;
                    case 1:
                        requestValue = (PlayerHttpReq) requestAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFD;
                        continue;
                    // An unrecognized key is skipped together with its value, so extra fields in
                    // the input are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                }
            }
            reader.endObject();
            PlayerCreativeTrackingEvent result;
            // Only when both low bits are cleared were both keys read; for example, a body with
            // only type leaves 0xFFFFFFFE and takes the reflective path.
            if (_mask0 == 0xFFFFFFFC) {
                result = new PlayerCreativeTrackingEvent(
                        typeValue, requestValue
                );
            } else {
                // Bits still set in the mask mark absent properties; the default-arguments constructor fills them in.
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    constructor = PlayerCreativeTrackingEvent.class.getDeclaredConstructor(
                            app.types.VideoTrackingEvent.class, PlayerHttpReq.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorCache = constructor;
                }
                // The mask makes the constructor use defaults for the parameters whose bits are
                // still set; the trailing null fills the marker parameter.
                result = (PlayerCreativeTrackingEvent) constructor.newInstance(
                        typeValue, requestValue,
                        _mask0, null
                );
            }
            return result;
        } catch (Throwable thrown) {
            // Reader errors and reflection errors leave this method unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) throw new NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        // Both keys are written whatever their values are, and nulls are handed to the property
        // adapters.
        writer.beginObject();
        writer.name("type");
        this.typeAdapter.toJson(writer, ((PlayerCreativeTrackingEvent) value_).type);
        writer.name("request");
        this.requestAdapter.toJson(writer, ((PlayerCreativeTrackingEvent) value_).request);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(
                49,
                "GeneratedJsonAdapter(PlayerCreativeTrackingEvent)",
                "toString(...)"
        );
    }

    // Rethrows any exception unchanged, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
