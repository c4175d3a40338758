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
 * Adapter for LocalizedMessage with the keys locale and text. A single String adapter serves both.
 */
public final class LocalizedMessageJsonAdapter extends r_2 {
    public volatile Constructor constructor;
    public final b_2 options = b_2.u(new String[]{"locale", "text"});
    public final r_2 stringAdapter;

    public LocalizedMessageJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        this.stringAdapter = moshi.b(String.class, v_2.k, "locale");
    }

    @Override
    public final Object b(u_2 reader) {
        // Each cleared bit marks a property that was present in the JSON.
        int mask = -1;
        try {
            j_2.e(reader, "reader");
            reader.b();
            String locale = null;
            String text = null;
            while (reader.v()) {
                int index = reader.J(this.options);
                if (index == -1) {
                    reader.K();
                    reader.S();
                } else if (index == 0) {
                    locale = (String) this.stringAdapter.b(reader);
                    // -2 clears bit 0, marking locale as present.
                    mask &= -2;
                } else if (index == 1) {
                    text = (String) this.stringAdapter.b(reader);
                    // -3 clears bit 1, marking text as present.
                    mask &= -3;
                }
            }
            reader.j();
            // -4 means both keys appeared. With only text, -1 & -3 = -3, which takes the defaults
            // constructor.
            if (mask == -4) {
                return new LocalizedMessage(locale, text);
            }
            // Missing properties are filled in by the constructor that takes a defaults mask.
            Constructor defaultsConstructor = this.constructor;
            if (defaultsConstructor == null) {
                Class<LocalizedMessage> localizedMessageClass = LocalizedMessage.class;
                // Signature is locale and text, then the int mask, then e_2.c.
                Constructor declaredConstructor = localizedMessageClass.getDeclaredConstructor(new Class[]{String.class, String.class, Integer.TYPE, e_2.c});
                this.constructor = declaredConstructor;
                j_2.d(declaredConstructor, "also(...)");
                defaultsConstructor = declaredConstructor;
            }
            // The mask marks which of locale and text were absent. The last argument is always
            // null.
            Object newInstance = defaultsConstructor.newInstance(new Object[]{locale, text, Integer.valueOf(mask), null});
            j_2.d(newInstance, "newInstance(...)");
            return (LocalizedMessage) newInstance;
        } catch (Throwable th) {
            // Reflection and decoding failures are rethrown unwrapped, checked ones included.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final void e(y_2 writer, Object value) {
        LocalizedMessage localizedMessage = (LocalizedMessage) value;
        j_2.e(writer, "writer");
        // A null message is rejected. Otherwise locale and text are always written, in that order.
        if (localizedMessage != null) {
            writer.b();
            writer.s("locale");
            r_2 adapter = this.stringAdapter;
            String locale = localizedMessage.locale;

            adapter.e(writer, locale);
            writer.s("text");
            adapter.e(writer, localizedMessage.text);
            writer.g();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return new StringBuilder(38).append("GeneratedJsonAdapter(LocalizedMessage)").toString();
    }

    /**
     * The unchecked cast rethrows any Throwable unwrapped. This method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
