package com.belvonor.model;

import B0.e_2;

import W4.g_2;
import W4.q_2;

import app.dns.JsonHolder;

import device.DeviceInfo;

import java.io.IOException;
import java.util.Set;

import k4.j_2;

import m3.G_2;
import m3.M_2;
import m3.n_2;
import m3.u_2;
import m3.v_2;
import m3.w_2;
import m3.x_2;

public final class APIGoogleProtobufAnyAdapter {
    @M_2
    public final String toJson(GoogleProtobufAny data) {
        j_2.e(data, "data");
        // Any value that is not ErrorInfo is written as GoogleProtobufAnyEmpty, so only its type
        // is kept.
        return data instanceof ErrorInfo ? JsonHolder.getSerializer().b(ErrorInfo.class, n3.e_2.a, null).d(data) : JsonHolder.getSerializer().b(GoogleProtobufAnyEmpty.class, n3.e_2.a, null).d(new GoogleProtobufAnyEmpty(data.type, 0));
    }

    @n_2
    public final GoogleProtobufAny fromJson(u_2 reader) throws IOException {
        j_2.e(reader, "reader");
        // Capture the next raw JSON value as text, then decode it according to its "@type".
        v_2 jsonValueReader = (v_2) reader;
        int token = jsonValueReader.q;
        if (token == 0) {
            token = jsonValueReader.i0();
        }
        g_2 prefix = new g_2();

        W4.j_2 jsonScope = x_2.w;
        int depth;
        // Each opening token seeds the prefix with the text already consumed, so the captured JSON
        // starts whole. Arrays and objects start at depth 1, scalars at 0.
        if (token == 3) {
            prefix.y0("[");
            jsonScope = x_2.r;
            depth = 1;
        } else if (token == 1) {
            prefix.y0("{");
            jsonScope = x_2.r;
            depth = 1;
        } else if (token == 9) {
            prefix.y0("\"");
            jsonScope = x_2.t;
            depth = 0;
        } else if (token == 8) {
            prefix.y0("'");
            jsonScope = x_2.s;
            depth = 0;
        } else if (token == 17 || token == 16 || token == 10) {
            prefix.y0(jsonValueReader.E());
            depth = 0;
        } else if (token == 5) {
            prefix.y0("true");
            depth = 0;
        } else if (token == 6) {
            prefix.y0("false");
            depth = 0;
        } else if (token == 7) {
            prefix.y0("null");
            depth = 0;
        } else if (token == 11) {
            String value = jsonValueReader.E();

            try (w_2 jsonWriter = new w_2(prefix)) {
                jsonWriter.D(value);
            }
            depth = 0;
        } else {
            // Any other token fails, and the message gives the token name and the path.
            StringBuilder sb = new StringBuilder("Expected a value but was ");

            throw new e_2(sb.append(DeviceInfo.tokenName(jsonValueReader.G())).append(" at path ").append(jsonValueReader.s()).toString());
        }

        if (jsonValueReader.q != 0) {
            jsonValueReader.n[jsonValueReader.k - 1]++;
            jsonValueReader.q = 0;
        }

        jsonValueReader.u = new x_2(jsonValueReader.o, prefix, jsonScope, depth);
        jsonValueReader.I(9);
        q_2 source = N3.v_2.j(jsonValueReader.u);
        // The captured text is kept as a string so it can be decoded twice: first for "@type",
        // then possibly as ErrorInfo.
        String json;
        // On failure v_2.m gets the thrown error before it propagates; on success it gets null.
        try {
            g_2 buffer = source.l;
            buffer.s0(source.k);
            json = buffer.m0();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                N3.v_2.m(source, e);
            }
        }
        N3.v_2.m(source, null);
        G_2 moshiSerializer = JsonHolder.getSerializer();
        Class<GoogleProtobufAnyEmpty> googleProtobufAnyEmptyClass = GoogleProtobufAnyEmpty.class;
        Set noAnnotations = n3.e_2.a;

        GoogleProtobufAny googleProtobufAny = (GoogleProtobufAnyEmpty) moshiSerializer.b(googleProtobufAnyEmptyClass, noAnnotations, null).a(json);
        // Only this exact type string selects ErrorInfo. A missing or different type keeps the
        // GoogleProtobufAnyEmpty.
        if (j_2.a((googleProtobufAny != null ? googleProtobufAny.type : null), "type.googleapis.com/errx.Info")) {
            ErrorInfo errorInfo = (ErrorInfo) JsonHolder.getSerializer().b(ErrorInfo.class, noAnnotations, null).a(json);
            if (errorInfo == null) {
                throw new e_2();
            }
            return errorInfo;
        }
        // A null decode result throws instead of returning null.
        if (googleProtobufAny == null) {
            throw new e_2();
        }
        return googleProtobufAny;
    }
}
