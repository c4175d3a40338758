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

public final class GoogleProtobufAnyEmptyJsonAdapter extends r_2 {
    public volatile Constructor constructor;
    public final b_2 options = b_2.u(new String[]{"@type"});
    public final r_2 typeAdapter;

    public GoogleProtobufAnyEmptyJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        // The adapter is requested under the name atType, while the JSON key is "@type".
        this.typeAdapter = moshi.b(String.class, v_2.k, "atType");
    }

    @Override
    public final Object b(u_2 reader) {
        // -2 once "@type" was read, -1 while it is still missing.
        int mask = -1;
        try {
            j_2.e(reader, "reader");
            reader.b();
            String type = null;
            while (reader.v()) {
                int index = reader.J(this.options);
                if (index == -1) {
                    reader.K();
                    reader.S();
                } else if (index == 0) {
                    type = (String) this.typeAdapter.b(reader);
                    mask = -2;
                }
            }
            reader.j();
            // If "@type" appeared, even as null, the plain constructor is used with mask 0.
            if (mask == -2) {
                return new GoogleProtobufAnyEmpty(type, 0);
            }
            Constructor defaultsConstructor = this.constructor;
            if (defaultsConstructor == null) {
                Class<GoogleProtobufAnyEmpty> googleProtobufAnyEmptyClass = GoogleProtobufAnyEmpty.class;
                // Otherwise the defaults constructor takes String, the int mask and e_2.c, and
                // gets mask -1.
                Constructor declaredConstructor = googleProtobufAnyEmptyClass.getDeclaredConstructor(new Class[]{String.class, Integer.TYPE, e_2.c});
                this.constructor = declaredConstructor;
                j_2.d(declaredConstructor, "also(...)");
                defaultsConstructor = declaredConstructor;
            }
            Object newInstance = defaultsConstructor.newInstance(new Object[]{type, Integer.valueOf(mask), null});
            j_2.d(newInstance, "newInstance(...)");
            return (GoogleProtobufAnyEmpty) newInstance;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final void e(y_2 writer, Object value) {
        // The cast means any GoogleProtobufAny other than GoogleProtobufAnyEmpty fails here with
        // ClassCastException.
        GoogleProtobufAny googleProtobufAny = (GoogleProtobufAnyEmpty) value;
        j_2.e(writer, "writer");
        if (googleProtobufAny == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        // Only "@type" is written.
        writer.s("@type");
        this.typeAdapter.e(writer, googleProtobufAny.type);
        writer.g();
    }

    @Override
    public final String toString() {
        return new StringBuilder(44).append("GeneratedJsonAdapter(GoogleProtobufAnyEmpty)").toString();
    }

    /**
     * The unchecked cast rethrows any Throwable unwrapped. This method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
