package com.belvonor.ui.component;

import M2.b_2;

import W3.v_2;

import java.lang.reflect.Constructor;

import k4.j_2;

import m3.u_2;
import m3.r_2;
import m3.y_2;
import m3.G_2;

import n3.e_2;

/**
 * Reads and writes {"id": ...}. id may be missing or null.
 */
public final class HTMLCreativeViewJSIGetCreativeContextRes_AdJsonAdapter extends r_2 {
    public final b_2 options;
    public final r_2 idAdapter;
    public volatile Constructor cachedConstructor;

    public HTMLCreativeViewJSIGetCreativeContextRes_AdJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        this.options = b_2.u("id");
        r_2 adapter = moshi.b(String.class, v_2.k, "id");
        this.idAdapter = adapter;
    }

    @Override
    public final Object b(u_2 reader) {
        try {
            Object result;
            j_2.e(reader, "reader");
            reader.b();
            // Bit 0 stays set while id is absent. Reading id gives -1 & -2 = -2.
            int i = -1;
            String str = null;
            while (reader.v()) {
                int selectName = reader.J(this.options);
                // Index -1 gets the skip calls. Any index other than 0 is otherwise ignored.
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = (String) this.idAdapter.b(reader);
                        i &= -2;
                    }
                } else {
                    reader.K();
                    reader.S();
                }
            }
            reader.j();
            // -2 means id was read, so the one-argument constructor is used. Otherwise the mask -1
            // goes to the reflective constructor, with null as the last argument.
            if (i == -2) {
                result = new HTMLCreativeViewJSIGetCreativeContextRes.Ad(str);
            } else {
                // The constructor is looked up once and kept in a volatile field for later reads.
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    constructor = HTMLCreativeViewJSIGetCreativeContextRes.Ad.class.getDeclaredConstructor(new Class[]{String.class, Integer.TYPE, e_2.c});
                    this.cachedConstructor = constructor;
                    j_2.d(constructor, "also(...)");
                }
                result = constructor.newInstance(new Object[]{str, Integer.valueOf(i), null});
                j_2.d(result, "newInstance(...)");
            }
            return (HTMLCreativeViewJSIGetCreativeContextRes.Ad) result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void e(y_2 writer, Object obj) {
        HTMLCreativeViewJSIGetCreativeContextRes.Ad ad = (HTMLCreativeViewJSIGetCreativeContextRes.Ad) obj;
        j_2.e(writer, "writer");
        // A null value throws instead of being written as JSON null.
        if (ad == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.s("id");
        this.idAdapter.e(writer, ad.getId());
        writer.g();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes.Ad)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
