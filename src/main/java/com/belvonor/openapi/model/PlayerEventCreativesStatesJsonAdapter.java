/*
 * Converts PlayerEventCreativesStates objects to and from JSON objects holding a single key,
 * states, whose value is a list of PlayerEventCreativesStatesState entries decoded by a list
 * adapter from Moshi. fromJson clears bit 0 of a mask when states is read. It then calls the
 * one-argument constructor, or, if states was absent, a default-arguments constructor found by
 * reflection and cached. toJson writes the single key.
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

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventCreativesStatesJsonAdapter extends JsonAdapter {

    public final JsonAdapter statesAdapter;

    public volatile Constructor constructorCache;

    public PlayerEventCreativesStatesJsonAdapter(Moshi moshi) {
        // Each list element goes through the adapter that Moshi supplies for
        // PlayerEventCreativesStatesState.
        statesAdapter = moshi.adapter(
                Types.newParameterizedType(List.class, PlayerEventCreativesStatesState.class), SetsKt.emptySet(), "states"
        );
    }

    public final JsonReader.Options options =
            JsonReader.Options.of(
                    "states");

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bit 0 is used, and it stays set unless states appears.
            int _mask0 = -1;
            List statesValue = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0:
                        statesValue = (List) statesAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFE;
                        continue;
                    case -1:
                        // Any key other than states is skipped along with its value.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                }
            }
            reader.endObject();
            PlayerEventCreativesStates result;
            // 0xFFFFFFFE means states was read, even if its value was null or an empty list; an
            // object without states, such as {}, keeps -1 and goes to the reflective path.
            if (_mask0 == 0xFFFFFFFE) {
                result = new PlayerEventCreativesStates(
                        statesValue
                );
            } else {
                // Bits still set in the mask mark absent properties; the default-arguments constructor fills them in.
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    constructor = PlayerEventCreativesStates.class.getDeclaredConstructor(
                            List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    // Cached so that later objects missing states do not repeat
                    // getDeclaredConstructor.
                    this.constructorCache = constructor;
                }
                // With the mask at -1 the constructor ignores statesValue, which is null here, and
                // uses the default.
                result = (PlayerEventCreativesStates) constructor.newInstance(
                        statesValue,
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
        if (value_ == null) throw new NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        writer.beginObject();
        writer.name("states");
        // The list is passed as it is to the list adapter, which writes each element through the
        // element adapter.
        this.statesAdapter.toJson(writer, ((PlayerEventCreativesStates) value_).states);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(
                48,
                "GeneratedJsonAdapter(PlayerEventCreativesStates)",
                "toString(...)"
        );
    }

    // Rethrows any exception unchanged, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
