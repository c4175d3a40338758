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
 * id and type share stringAdapter, and either one may be missing.
 */
public final class HTMLCreativeViewJSIGetCreativeContextRes_CampaignJsonAdapter extends r_2 {
    public final b_2 options;
    public final r_2 stringAdapter;
    public volatile Constructor cachedConstructor;

    public HTMLCreativeViewJSIGetCreativeContextRes_CampaignJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        // Index 0 is id and index 1 is type. The branches below rely on this order.
        this.options = b_2.u("id", "type");
        r_2 adapter = moshi.b(String.class, v_2.k, "id");
        this.stringAdapter = adapter;
    }

    @Override
    public final Object b(u_2 reader) {
        try {
            Object result;
            j_2.e(reader, "reader");
            reader.b();
            // Bit mask of absent keys. id clears bit 0 and type clears bit 1: both give -4, only
            // id gives -2, and only type gives -3.
            int i = -1;
            String str = null;
            String str2 = null;
            while (reader.v()) {
                int selectName = reader.J(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = (String) this.stringAdapter.b(reader);
                        i &= -2;
                    } else if (selectName == 1) {
                        str2 = (String) this.stringAdapter.b(reader);
                        i &= -3;
                    }
                } else {
                    reader.K();
                    reader.S();
                }
            }
            reader.j();
            // -4 means both keys were read, so the two-argument constructor is used. Any other
            // mask goes to the reflective constructor unchanged.
            if (i == -4) {
                result = new HTMLCreativeViewJSIGetCreativeContextRes.Campaign(str, str2);
            } else {
                // The constructor is looked up once and kept in a volatile field. Concurrent first
                // calls store the same result.
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    constructor = HTMLCreativeViewJSIGetCreativeContextRes.Campaign.class.getDeclaredConstructor(new Class[]{String.class, String.class, Integer.TYPE, e_2.c});
                    this.cachedConstructor = constructor;
                    j_2.d(constructor, "also(...)");
                }
                result = constructor.newInstance(new Object[]{str, str2, Integer.valueOf(i), null});
                j_2.d(result, "newInstance(...)");
            }
            return (HTMLCreativeViewJSIGetCreativeContextRes.Campaign) result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void e(y_2 writer, Object obj) {
        HTMLCreativeViewJSIGetCreativeContextRes.Campaign campaign = (HTMLCreativeViewJSIGetCreativeContextRes.Campaign) obj;
        j_2.e(writer, "writer");
        // A null value throws instead of being written as JSON null.
        if (campaign == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.s("id");
        this.stringAdapter.e(writer, campaign.getId());
        writer.s("type");
        this.stringAdapter.e(writer, campaign.getType());
        writer.g();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes.Campaign)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
