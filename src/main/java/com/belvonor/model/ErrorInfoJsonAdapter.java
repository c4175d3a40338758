package com.belvonor.model;

import M2.b_2;

import W3.v_2;

import java.lang.reflect.Constructor;

import k4.j_2;

import m3.G_2;
import m3.r_2;
import m3.u_2;
import m3.y_2;

import n3.e_2;

/**
 * Adapter for ErrorInfo with the keys domain, reason and msg. domainAdapter also decodes reason.
 */
public final class ErrorInfoJsonAdapter extends r_2 {
    /**
     * Defaults constructor, looked up once and then reused. Being volatile, a stored reference is
     * seen by other threads.
     */
    public volatile Constructor constructor;
    public final r_2 domainAdapter;
    public final r_2 msgAdapter;
    public final b_2 options = b_2.u(new String[]{"domain", "reason", "msg"});

    public ErrorInfoJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        this.domainAdapter = moshi.b(String.class, v_2.k, "domain");
        this.msgAdapter = moshi.b(LocalizedMessage.class, v_2.k, "msg");
    }

    @Override
    public final Object b(u_2 reader) {
        // Each cleared bit marks a property that was present in the JSON.
        int mask = -1;
        try {
            j_2.e(reader, "reader");
            reader.b();
            String domain = null;
            String reason = null;
            LocalizedMessage localizedMessage = null;
            while (reader.v()) {
                int index = reader.J(this.options);
                if (index == -1) {
                    reader.K();
                    reader.S();
                } else if (index == 0) {
                    domain = (String) this.domainAdapter.b(reader);
                    // -2 clears bit 0 for domain, -3 clears bit 1 for reason, and -5 clears bit 2
                    // for msg.
                    mask &= -2;
                } else if (index == 1) {
                    reason = (String) this.domainAdapter.b(reader);
                    mask &= -3;
                } else if (index == 2) {
                    localizedMessage = (LocalizedMessage) this.msgAdapter.b(reader);
                    mask &= -5;
                }
            }
            reader.j();
            // -8 means all three low bits are cleared, so every key was present. With only domain
            // and msg, -1 & -2 & -5 = -6, which takes the defaults path.
            if (mask == -8) {
                return new ErrorInfo(domain, reason, localizedMessage);
            }
            // Missing properties are filled in by the constructor that takes a defaults mask.
            Constructor defaultsConstructor = this.constructor;
            if (defaultsConstructor == null) {
                Class<ErrorInfo> errorInfoClass = ErrorInfo.class;
                // Signature is the three properties, then the int mask, then e_2.c.
                Constructor declaredConstructor = errorInfoClass.getDeclaredConstructor(new Class[]{String.class, String.class, LocalizedMessage.class, Integer.TYPE, e_2.c});
                this.constructor = declaredConstructor;
                j_2.d(declaredConstructor, "also(...)");
                defaultsConstructor = declaredConstructor;
            }
            // The mask tells the constructor which properties were absent. The last argument is
            // always null.
            Object newInstance = defaultsConstructor.newInstance(new Object[]{domain, reason, localizedMessage, Integer.valueOf(mask), null});
            j_2.d(newInstance, "newInstance(...)");
            return (ErrorInfo) newInstance;
        } catch (Throwable th) {
            // Any failure, including checked reflection exceptions, is rethrown unwrapped.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final void e(y_2 writer, Object value) {
        ErrorInfo errorInfo = (ErrorInfo) value;
        j_2.e(writer, "writer");
        // A null ErrorInfo is rejected. Otherwise domain, reason and msg are always written, in
        // that order.
        if (errorInfo == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.s("domain");
        r_2 stringAdapter = this.domainAdapter;
        String domain = errorInfo.domain;

        stringAdapter.e(writer, domain);
        writer.s("reason");
        stringAdapter.e(writer, errorInfo.reason);
        writer.s("msg");
        this.msgAdapter.e(writer, errorInfo.msg);
        writer.g();
    }

    @Override
    public final String toString() {
        return new StringBuilder(31).append("GeneratedJsonAdapter(ErrorInfo)").toString();
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. This method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
