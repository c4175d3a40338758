/*
 * Maps UncaughtExceptionHandlerState to and from a JSON object with "last_counter",
 * "last_elapsed_time" and "last_boot_id". fromJson records in an int bit mask which of the three
 * keys arrived. When all three did, it calls the three-argument constructor directly. Otherwise it
 * calls a reflectively found constructor that also takes the mask and Moshi's default-constructor
 * marker, and caches that constructor in constructorRef for later calls. Counter and elapsed time
 * must not be JSON null, while the boot id may be. toJson always writes all three keys in the same
 * order.
 */
package com.belvonor.model;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class UncaughtExceptionHandlerStateJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Looked up lazily on the first read that lacks some key; volatile publishes the stored
     * reference to other threads, and a race between two first reads only repeats the lookup.
     */
    public volatile Constructor<UncaughtExceptionHandlerState> constructorRef;

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // These starting values are placeholders: for a key that never arrives the mask bit
            // stays set, and the mask-taking constructor supplies its default instead.
            int lastCounter = 0;
            long lastElapsedTime = 0L;
            String lastBootId = null;
            // Each cleared bit marks a property read from JSON; the rest take their defaults
            int mask = -1;

            while (true) {
                if (!reader.hasNext()) {
                    reader.endObject();
                    // -8 is -1 with the low three bits cleared, so this holds only when every key
                    // was read; for example, JSON holding just last_counter leaves mask at -2 and
                    // takes the reflective path below.
                    if (mask == -8) {
                        return new UncaughtExceptionHandlerState(lastCounter, lastElapsedTime, lastBootId);
                    }

                    Constructor constructor = this.constructorRef;
                    if (constructor == null) {
                        constructor = UncaughtExceptionHandlerState.class.getDeclaredConstructor(Integer.TYPE, Long.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                    }

                    Object instance = constructor.newInstance(lastCounter, lastElapsedTime, lastBootId, mask, null);
                    Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                    return (UncaughtExceptionHandlerState) instance;
                }

                int index = reader.selectName(this.options);
                switch (index) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        Integer counter = intAdapter.fromJson(reader);
                        if (counter == null) {
                            throw Util.unexpectedNull("lastCounter", "last_counter", reader);
                        }

                        lastCounter = counter;
                        // -2 is ~1, which clears bit 0; the other cases clear bit 1 (-3) and bit 2
                        // (-5), one bit per position in options.
                        mask &= -2;
                        break;
                    case 1:
                        Long elapsedTime = longAdapter.fromJson(reader);
                        if (elapsedTime == null) {
                            throw Util.unexpectedNull("lastElapsedTime", "last_elapsed_time", reader);
                        }

                        lastElapsedTime = elapsedTime;
                        mask &= -3;
                        break;
                    case 2:
                        // No null check here: an explicit JSON null still clears the bit, so the
                        // result holds null rather than the default boot id.
                        lastBootId = nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                }
            }
        } catch (Throwable throwable) {
            // Every failure, including the JsonDataException from unexpectedNull and any
            // reflection exception, leaves through rethrow unchanged; the throw keyword only tells
            // the compiler this path ends.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        UncaughtExceptionHandlerState state = (UncaughtExceptionHandlerState) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (state == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("last_counter");
            intAdapter.toJson(writer, state.lastCounter);
            writer.name("last_elapsed_time");
            longAdapter.toJson(writer, state.lastElapsedTime);
            writer.name("last_boot_id");
            nullableStringAdapter.toJson(writer, state.lastBootID);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(UncaughtExceptionHandlerState)");
        return sb.toString();
    }

    public UncaughtExceptionHandlerStateJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("last_counter", "last_elapsed_time", "last_boot_id");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "lastCounter");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "lastElapsedTime");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "lastBootID");
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, even a
        // checked exception that callers never declared.
        throw (T) thrown;
    }
}
