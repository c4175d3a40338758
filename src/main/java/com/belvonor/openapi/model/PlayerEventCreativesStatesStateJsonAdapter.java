/*
 * Converts PlayerEventCreativesStatesState objects to and from JSON objects with the keys
 * creative_id, file_id, type and error_msg. Three of the four are strings handled by one shared
 * String adapter, and type goes through a DownloadState adapter. fromJson marks each key it reads
 * in a four-bit mask. It builds the object with the four-argument constructor if all keys were
 * present, and otherwise with a default-arguments constructor found by reflection and cached.
 * toJson writes the four keys in the same order.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import app.types.DownloadState;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventCreativesStatesStateJsonAdapter extends JsonAdapter {

    /**
     * Shared by creative_id, file_id and error_msg.
     */
    public final JsonAdapter stringAdapter;

    public final JsonAdapter typeAdapter;

    /**
     * Stays null until the first decoded object that lacks a key.
     */
    public volatile Constructor constructorCache;

    public PlayerEventCreativesStatesStateJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "creativeId");
        typeAdapter = moshi.adapter(DownloadState.class, SetsKt.emptySet(), "type");
    }

    /**
     * Positions 0 to 3 here are the case numbers below and mask bits 0 to 3.
     */
    public final JsonReader.Options options =
            JsonReader.Options.of(
                    "creative_id",
                    "file_id",
                    "type",
                    "error_msg");

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String creativeIdValue = null;
            // Starts with all bits set; reading creative_id, file_id, type and error_msg clears
            // bits 0, 1, 2 and 3.
            int _mask0 = -1;
            String fileIdValue = null;
            DownloadState typeValue = null;
            String errorMsgValue = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0:
                        creativeIdValue = (String) stringAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFE;
                        continue;
                    case 1:
                        fileIdValue = (String) stringAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFD;
                        continue;
                    case 2:
                        typeValue = (DownloadState) typeAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFB;
                        continue;
                    case 3:
                        // error_msg shares the String adapter; a null value still clears bit 3 and
                        // is kept as null.
                        errorMsgValue = (String) stringAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFF7;
                        continue;
                    case -1:
                        // Unknown keys are consumed together with their values so the loop can
                        // move on to the next key.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                }
            }
            reader.endObject();
            PlayerEventCreativesStatesState result;
            // Only 0xFFFFFFF0, with all four low bits cleared, reaches the plain constructor; for
            // example, an entry without error_msg leaves 0xFFFFFFF8 and takes the reflective path.
            if (_mask0 == 0xFFFFFFF0) {
                result = new PlayerEventCreativesStatesState(
                        creativeIdValue, fileIdValue,
                        typeValue, errorMsgValue
                );
            } else {
                // Bits still set in the mask mark absent properties; the default-arguments constructor fills them in.
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    // The parameter types must match the constructor exactly, ending with the int
                    // mask and the marker class, or getDeclaredConstructor throws
                    // NoSuchMethodException, which propagates out of fromJson.
                    constructor = PlayerEventCreativesStatesState.class.getDeclaredConstructor(
                            String.class, String.class,
                            DownloadState.class, String.class,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorCache = constructor;
                }
                // For positions whose bits are still set, the constructor uses defaults and
                // ignores the values passed here.
                result = (PlayerEventCreativesStatesState) constructor.newInstance(
                        creativeIdValue, fileIdValue,
                        typeValue, errorMsgValue,
                        _mask0, null
                );
            }
            return result;
        } catch (Throwable thrown) {
            // Errors from reading or from reflection are rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refused before beginObject, so nothing is written for a null value.
        if (value_ == null) throw new NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        writer.beginObject();
        writer.name("creative_id");
        this.stringAdapter.toJson(writer, ((PlayerEventCreativesStatesState) value_).creativeId);
        writer.name("file_id");
        this.stringAdapter.toJson(writer, ((PlayerEventCreativesStatesState) value_).fileId);
        writer.name("type");
        // type is written through the DownloadState adapter, while the other three fields share
        // the String adapter.
        this.typeAdapter.toJson(writer, ((PlayerEventCreativesStatesState) value_).type);
        writer.name("error_msg");
        this.stringAdapter.toJson(writer, ((PlayerEventCreativesStatesState) value_).errorMsg);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(
                53,
                "GeneratedJsonAdapter(PlayerEventCreativesStatesState)",
                "toString(...)"
        );
    }

    // Rethrows any exception unchanged, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
