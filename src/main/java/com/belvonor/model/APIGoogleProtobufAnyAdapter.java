package com.belvonor.model;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import com.squareup.moshi.internal.Util;

import app.dns.JsonHolder;

import java.io.IOException;
import java.util.Set;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSink;
import okio.BufferedSource;

public final class APIGoogleProtobufAnyAdapter {
    @ToJson
    private void writeJson(JsonWriter writer, GoogleProtobufAny data) throws IOException {
        try (BufferedSink sink = writer.valueSink()) {
            sink.writeUtf8(toJson(data));
        }
    }

    public final String toJson(GoogleProtobufAny data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Any value that is not ErrorInfo is written as GoogleProtobufAnyEmpty, so only its type
        // is kept.
        return data instanceof ErrorInfo ? JsonHolder.getSerializer().adapter(ErrorInfo.class, Util.NO_ANNOTATIONS, null).toJson((ErrorInfo) data) : JsonHolder.getSerializer().adapter(GoogleProtobufAnyEmpty.class, Util.NO_ANNOTATIONS, null).toJson(new GoogleProtobufAnyEmpty(data.type, 0));
    }

    @FromJson
    public final GoogleProtobufAny fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Capture the next raw JSON value as text, then decode it according to its "@type".
        // JsonReader.nextSource():
        // Each opening token seeds the prefix with the text already consumed, so the captured JSON
        // starts whole. Arrays and objects start at depth 1, scalars at 0.
        // Any other token fails, and the message gives the token name and the path.
        BufferedSource source = reader.nextSource();
        // The captured text is kept as a string so it can be decoded twice: first for "@type",
        // then possibly as ErrorInfo.
        String json;
        // On failure v_2.m gets the thrown error before it propagates; on success it gets null.
        try {
            json = source.readUtf8();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(source, e);
            }
        }
        CloseableKt.closeFinally(source, null);
        Moshi moshiSerializer = JsonHolder.getSerializer();
        Class<GoogleProtobufAnyEmpty> googleProtobufAnyEmptyClass = GoogleProtobufAnyEmpty.class;
        Set noAnnotations = Util.NO_ANNOTATIONS;

        GoogleProtobufAny googleProtobufAny = (GoogleProtobufAnyEmpty) moshiSerializer.adapter(googleProtobufAnyEmptyClass, noAnnotations, null).fromJson(json);
        // Only this exact type string selects ErrorInfo. A missing or different type keeps the
        // GoogleProtobufAnyEmpty.
        if (Intrinsics.areEqual((googleProtobufAny != null ? googleProtobufAny.type : null), "type.googleapis.com/errx.Info")) {
            ErrorInfo errorInfo = (ErrorInfo) JsonHolder.getSerializer().adapter(ErrorInfo.class, noAnnotations, null).fromJson(json);
            if (errorInfo == null) {
                throw new JsonDataException();
            }
            return errorInfo;
        }
        // A null decode result throws instead of returning null.
        if (googleProtobufAny == null) {
            throw new JsonDataException();
        }
        return googleProtobufAny;
    }
}
