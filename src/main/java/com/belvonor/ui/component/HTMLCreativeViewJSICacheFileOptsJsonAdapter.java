/*
 * Converts between a JSON object with the keys "url" and "ttl" and
 * HTMLCreativeViewJSICacheFileOpts, and writes both keys back in a fixed order. While reading, a
 * bit mask records which keys were seen. If both were seen, the two-argument constructor is called
 * directly. Otherwise a constructor found by reflection receives the mask too. That constructor is
 * looked up on first need and kept in a shared field for later reads.
 */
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

public final class HTMLCreativeViewJSICacheFileOptsJsonAdapter extends r_2 {
    public final b_2 options;
    public final r_2 urlAdapter;
    public final r_2 ttlAdapter;
    /**
     * Stays null until a read that lacks a key. It is volatile so a lookup stored by one thread is
     * seen by others; a race only repeats the lookup.
     */
    public volatile Constructor cachedConstructor;

    public HTMLCreativeViewJSICacheFileOptsJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        // The order here fixes the indices the read switch relies on: 0 is "url" and 1 is "ttl".
        this.options = b_2.u("url", "ttl");
        r_2 adapter = moshi.b(String.class, v_2.k, "url");
        this.urlAdapter = adapter;
        r_2 adapter2 = moshi.b(Integer.class, v_2.k, "ttl");
        this.ttlAdapter = adapter2;
    }

    @Override
    public final Object b(u_2 reader) {
        try {
            Object result;
            j_2.e(reader, "reader");
            reader.b();
            // Starts with every bit set. Reading "url" clears bit 0 and reading "ttl" clears bit
            // 1; the -1 branch leaves the mask as is. Example: both keys give -1 & -2 & -3 = -4,
            // while only "url" leaves -2.
            int i = -1;
            String str = null;
            Integer num = null;
            while (reader.v()) {
                switch (reader.J(this.options)) {
                    case -1:
                        reader.K();
                        reader.S();
                        break;
                    case 0:
                        str = (String) this.urlAdapter.b(reader);
                        i &= -2;
                        break;
                    case 1:
                        num = (Integer) this.ttlAdapter.b(reader);
                        i &= -3;
                        break;
                    default:
                        break;
                }
            }
            reader.j();
            // -4 means both bits were cleared, so every parameter has a read value, even a null
            // one.
            if (i == -4) {
                result = new HTMLCreativeViewJSICacheFileOpts(str, num);
            } else {
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    constructor = HTMLCreativeViewJSICacheFileOpts.class.getDeclaredConstructor(new Class[]{String.class, Integer.class, Integer.TYPE, e_2.c});
                    this.cachedConstructor = constructor;
                    j_2.d(constructor, "also(...)");
                }
                // The mask is passed as the extra int, so bits still set mark the parameters that
                // were never read. The last argument is null.
                result = constructor.newInstance(new Object[]{str, num, Integer.valueOf(i), null});
                j_2.d(result, "newInstance(...)");
            }
            return (HTMLCreativeViewJSICacheFileOpts) result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void e(y_2 writer, Object obj) {
        HTMLCreativeViewJSICacheFileOpts opts = (HTMLCreativeViewJSICacheFileOpts) obj;
        j_2.e(writer, "writer");
        if (opts == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.s("url");
        this.urlAdapter.e(writer, opts.url);
        writer.s("ttl");
        this.ttlAdapter.e(writer, opts.ttl);
        writer.g();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HTMLCreativeViewJSICacheFileOpts)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
