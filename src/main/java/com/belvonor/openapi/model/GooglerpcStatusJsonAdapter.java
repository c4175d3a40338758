/*
 * Maps GooglerpcStatus to and from a JSON object with optional "code", "message" and "details"
 * members, where details is a list of GoogleprotobufAny. fromJson records in a bit mask which
 * members appeared. With all three it uses the plain constructor. Otherwise it uses a reflectively
 * found constructor that also takes the mask and Moshi's default-constructor marker, cached in
 * constructorRef after its first lookup. None of the members is required or checked for null.
 */
package com.belvonor.openapi.model;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class GooglerpcStatusJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Built from a parameterized List type, so Moshi supplies a list adapter that converts each
     * element with the adapter it resolves for GoogleprotobufAny.
     */
    public final JsonAdapter<List<GoogleprotobufAny>> nullableListOfGoogleprotobufAnyAdapter;
    public volatile Constructor<GooglerpcStatus> constructorRef;

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer code = null;
            String message = null;
            // Left null when absent; the mask, not these values, decides whether the constructor
            // substitutes defaults.
            List details = null;
            // Each cleared bit marks a property read from JSON; the rest take their defaults
            int mask = -1;

            while (true) {
                if (!reader.hasNext()) {
                    reader.endObject();
                    // All three bits cleared gives -1 & ~7 = -8; for example, a body with only
                    // code and message ends at -4 and goes through the reflective constructor with
                    // bit 2 still set for details.
                    if (mask == -8) {
                        return new GooglerpcStatus(code, message, details);
                    }

                    Constructor constructor = this.constructorRef;
                    if (constructor == null) {
                        // The code parameter is the boxed Integer.class while the mask parameter
                        // is the primitive Integer.TYPE; the lookup must match the declared
                        // signature exactly.
                        constructor = GooglerpcStatus.class.getDeclaredConstructor(Integer.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                    }

                    Object instance = constructor.newInstance(code, message, details, mask, null);
                    Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                    return (GooglerpcStatus) instance;
                }

                int index = reader.selectName(this.options);
                switch (index) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // An explicit JSON null here still clears the bit, so the status keeps
                        // null instead of the default.
                        code = nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        message = nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        details = nullableListOfGoogleprotobufAnyAdapter.fromJson(reader);
                        mask &= -5;
                }
            }
        } catch (Throwable throwable) {
            // Reflection failures and reader errors both pass through rethrow unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        GooglerpcStatus status = (GooglerpcStatus) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (status == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("code");
            // Null members go to the nullable adapters; whether they appear as JSON null or are
            // dropped depends on the writer's serializeNulls setting.
            nullableIntAdapter.toJson(writer, status.code);
            writer.name("message");
            nullableStringAdapter.toJson(writer, status.message);
            writer.name("details");
            nullableListOfGoogleprotobufAnyAdapter.toJson(writer, status.details);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(GooglerpcStatus)");
        return sb.toString();
    }

    public GooglerpcStatusJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("code", "message", "details");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "code");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        this.nullableListOfGoogleprotobufAnyAdapter = moshi.adapter(Types.newParameterizedType(List.class, GoogleprotobufAny.class), EmptySet.INSTANCE, "details");
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
