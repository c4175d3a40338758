package com.belvonor.model;

import M2.b_2;

import W3.v_2;

import java.lang.reflect.Constructor;
import java.util.List;

import k4.j_2;

import m3.G_2;
import m3.L_2;
import m3.r_2;
import m3.u_2;
import m3.y_2;

import n3.e_2;

/**
 * Adapter for GRPCStatus. details is a List of GoogleProtobufAny, decoded with whatever adapter
 * moshi gives for that type.
 */
public final class GRPCStatusJsonAdapter extends r_2 {
    public volatile Constructor constructor;
    public final r_2 codeAdapter;
    public final r_2 detailsAdapter;
    public final r_2 messageAdapter;
    public final b_2 options = b_2.u( new String[]{"code", "message", "details"});

    public GRPCStatusJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        // code is the boxed Integer, so null can be passed on as its value.
        this.codeAdapter = moshi.b(Integer.class, v_2.k, "code");
        this.messageAdapter = moshi.b(String.class, v_2.k, "message");
        this.detailsAdapter = moshi.b(L_2.f(List.class, GoogleProtobufAny.class), v_2.k, "details");
    }

    @Override
    public final Object b(u_2 reader) {
        // Each cleared bit marks a property that was present in the JSON.
        int mask = -1;
        try {
            j_2.e(reader, "reader");
            reader.b();
            Integer code = null;
            String message = null;
            List list = null;
            while (reader.v()) {
                int index = reader.J(this.options);
                if (index == -1) {
                    reader.K();
                    reader.S();
                } else if (index == 0) {
                    code = (Integer) this.codeAdapter.b(reader);
                    // -2 clears bit 0 for code, -3 clears bit 1 for message, and -5 clears bit 2
                    // for details.
                    mask &= -2;
                } else if (index == 1) {
                    message = (String) this.messageAdapter.b(reader);
                    mask &= -3;
                } else if (index == 2) {
                    list = (List) this.detailsAdapter.b(reader);
                    mask &= -5;
                }
            }
            reader.j();
            // -8 means code, message and details all appeared. With code alone, -1 & -2 = -2,
            // which takes the defaults constructor.
            if (mask == -8) {
                return new GRPCStatus(code, message, list);
            }
            // Missing properties are filled in by the constructor that takes a defaults mask.
            Constructor defaultsConstructor = this.constructor;
            if (defaultsConstructor == null) {
                Class<GRPCStatus> gRPCStatusClass = GRPCStatus.class;
                // Signature is Integer, String and List, then the int mask, then e_2.c.
                Constructor declaredConstructor = gRPCStatusClass.getDeclaredConstructor(new Class[]{Integer.class, String.class, List.class, Integer.TYPE, e_2.c});
                this.constructor = declaredConstructor;
                j_2.d(declaredConstructor, "also(...)");
                defaultsConstructor = declaredConstructor;
            }
            // The mask marks the absent properties. The last argument is always null.
            Object newInstance = defaultsConstructor.newInstance(new Object[]{code, message, list, Integer.valueOf(mask), null});
            j_2.d(newInstance, "newInstance(...)");
            return (GRPCStatus) newInstance;
        } catch (Throwable th) {
            // Reflection and decoding failures are rethrown unwrapped, checked ones included.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final void e(y_2 writer, Object value) {
        GRPCStatus gRPCStatus = (GRPCStatus) value;
        j_2.e(writer, "writer");
        // A null status is rejected. Otherwise code, message and details are always written, in
        // that order.
        if (gRPCStatus != null) {
            writer.b();
            writer.s("code");
            this.codeAdapter.e(writer, gRPCStatus.code);
            writer.s("message");
            this.messageAdapter.e(writer, gRPCStatus.message);
            writer.s("details");
            this.detailsAdapter.e(writer, gRPCStatus.details);
            writer.g();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return new StringBuilder(32).append("GeneratedJsonAdapter(GRPCStatus)").toString();
    }

    /**
     * The unchecked cast lets a checked Throwable escape undeclared. This method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
