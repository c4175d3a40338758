/*
 * Moshi adapter for GRPCStatus, a status with an integer code, a message and a list of
 * GoogleProtobufAny details. fromJson notes in a bit mask each key it sees. It builds through the
 * plain constructor when all three keys are present, and through a reflected, cached defaults
 * constructor otherwise. toJson writes the three keys in order. Each detail element is decoded by
 * the adapter the Moshi instance resolves for GoogleProtobufAny.
 */
package com.belvonor.model;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class GRPCStatusJsonAdapter extends JsonAdapter {
    /**
     * Filled by the first object that lacks a key, then reused; volatile publishes it to other
     * threads.
     */
    public volatile Constructor constructor;
    public final JsonAdapter codeAdapter;
    public final JsonAdapter detailsAdapter;
    public final JsonAdapter messageAdapter;
    /**
     * Indices 0 code, 1 message and 2 details, which also name mask bits 0, 1 and 2.
     */
    public final JsonReader.Options options = JsonReader.Options.of( new String[]{"code", "message", "details"});

    public GRPCStatusJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Boxed Integer, so a JSON null or an absent code can be held as null.
        this.codeAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "code");
        this.messageAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        // List<GoogleProtobufAny>; its elements go through whatever adapter this Moshi instance
        // resolves for that abstract type.
        this.detailsAdapter = moshi.adapter(Types.newParameterizedType(List.class, GoogleProtobufAny.class), EmptySet.INSTANCE, "details");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        // Each cleared bit marks a property that was present in the JSON.
        int mask = -1;
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer code = null;
            String message = null;
            List list = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    // An unknown key is skipped whole, nested values included.
                    reader.skipValue();
                } else if (index == 0) {
                    code = (Integer) this.codeAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    message = (String) this.messageAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    list = (List) this.detailsAdapter.fromJson(reader);
                    // A JSON null list also clears bit 2, so details becomes null rather than its
                    // default.
                    mask &= -5;
                }
            }
            reader.endObject();
            // All three keys seen leaves -8; {"code":5,"details":[]} gives -1 & -2 & -5 = -6, so
            // message takes its default.
            if (mask == -8) {
                return new GRPCStatus(code, message, list);
            }
            // Missing properties are filled in by the constructor that takes a defaults mask.
            Constructor defaultsConstructor = this.constructor;
            if (defaultsConstructor == null) {
                Class<GRPCStatus> gRPCStatusClass = GRPCStatus.class;
                // Signature is Integer, String and List, then the int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER.
                Constructor declaredConstructor = gRPCStatusClass.getDeclaredConstructor(new Class[]{Integer.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructor = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                defaultsConstructor = declaredConstructor;
            }
            Object newInstance = defaultsConstructor.newInstance(new Object[]{code, message, list, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (GRPCStatus) newInstance;
        } catch (Throwable th) {
            // Passes the original exception on unchanged, checked ones included.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        GRPCStatus gRPCStatus = (GRPCStatus) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (gRPCStatus != null) {
            writer.beginObject();
            writer.name("code");
            this.codeAdapter.toJson(writer, gRPCStatus.code);
            writer.name("message");
            this.messageAdapter.toJson(writer, gRPCStatus.message);
            writer.name("details");
            this.detailsAdapter.toJson(writer, gRPCStatus.details);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return new StringBuilder(32).append("GeneratedJsonAdapter(GRPCStatus)").toString();
    }

    /**
     * T is inferred as RuntimeException at the call, so checked exceptions escape without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
