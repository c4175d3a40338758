package com.belvonor.ui.component;

import M2.b_2;

import W3.v_2;

import k4.j_2;

import m3.u_2;
import m3.r_2;
import m3.y_2;
import m3.G_2;

import n3.e_2;

/**
 * All six keys are required and must be non-null. Three adapters serve the six fields:
 * bootIdAdapter reads bootId, runId and ver as Strings, and uptimeMilliAdapter reads both Long
 * fields.
 */
public final class HTMLCreativeViewJSIGetCreativeContextRes_AppStateJsonAdapter extends r_2 {
    public final b_2 options;
    public final r_2 bootIdAdapter;
    public final r_2 verCodeAdapter;
    public final r_2 uptimeMilliAdapter;

    public HTMLCreativeViewJSIGetCreativeContextRes_AppStateJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        this.options = b_2.u("bootId", "runId", "ver", "verCode", "uptimeMilli", "appUptimeMilli");
        r_2 adapter = moshi.b(String.class, v_2.k, "bootId");
        this.bootIdAdapter = adapter;
        // These adapters use the primitive int and long types. The null checks below keep a null
        // from reaching the int and long constructor parameters.
        r_2 adapter2 = moshi.b(Integer.TYPE, v_2.k, "verCode");
        this.verCodeAdapter = adapter2;
        r_2 adapter3 = moshi.b(Long.TYPE, v_2.k, "uptimeMilli");
        this.uptimeMilliAdapter = adapter3;
    }

    @Override
    public final Object b(u_2 reader) {
        j_2.e(reader, "reader");
        reader.b();
        String str = null;
        String str2 = null;
        String str3 = null;
        Integer num = null;
        Long l = null;
        Long l2 = null;
        while (reader.v()) {
            switch (reader.J(this.options)) {
                case -1:
                    reader.K();
                    reader.S();
                    break;
                case 0:
                    str = (String) this.bootIdAdapter.b(reader);
                    // A key that is present with a null value fails here at once, through e_2.l
                    // and naming the key. The other five cases follow the same rule.
                    if (str == null) {
                        throw e_2.l("bootId", "bootId", reader);
                    }
                    break;
                case 1:
                    str2 = (String) this.bootIdAdapter.b(reader);
                    if (str2 == null) {
                        throw e_2.l("runId", "runId", reader);
                    }
                    break;
                case 2:
                    str3 = (String) this.bootIdAdapter.b(reader);
                    if (str3 == null) {
                        throw e_2.l("ver", "ver", reader);
                    }
                    break;
                case 3:
                    num = (Integer) this.verCodeAdapter.b(reader);
                    if (num == null) {
                        throw e_2.l("verCode", "verCode", reader);
                    }
                    break;
                case 4:
                    l = (Long) this.uptimeMilliAdapter.b(reader);
                    if (l == null) {
                        throw e_2.l("uptimeMilli", "uptimeMilli", reader);
                    }
                    break;
                case 5:
                    l2 = (Long) this.uptimeMilliAdapter.b(reader);
                    if (l2 == null) {
                        throw e_2.l("appUptimeMilli", "appUptimeMilli", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.j();
        // Missing keys are checked in this order after the object ends, and only the first missing
        // one is reported.
        if (str == null) {
            throw e_2.f("bootId", "bootId", reader);
        } else if (str2 == null) {
            throw e_2.f("runId", "runId", reader);
        } else if (str3 == null) {
            throw e_2.f("ver", "ver", reader);
        } else if (num == null) {
            throw e_2.f("verCode", "verCode", reader);
        } else {
            // num is non-null at this point, so unboxing cannot throw.
            int intValue = num.intValue();
            if (l == null) {
                throw e_2.f("uptimeMilli", "uptimeMilli", reader);
            }
            long longValue = l.longValue();
            if (l2 != null) {
                return new HTMLCreativeViewJSIGetCreativeContextRes.AppState(str, str2, str3, intValue, longValue, l2.longValue());
            }
            throw e_2.f("appUptimeMilli", "appUptimeMilli", reader);
        }
    }

    @Override
    public final void e(y_2 writer, Object obj) {
        HTMLCreativeViewJSIGetCreativeContextRes.AppState appState = (HTMLCreativeViewJSIGetCreativeContextRes.AppState) obj;
        j_2.e(writer, "writer");
        // A null value throws instead of being written as JSON null.
        if (appState == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.s("bootId");
        this.bootIdAdapter.e(writer, appState.getBootId());
        writer.s("runId");
        this.bootIdAdapter.e(writer, appState.getRunId());
        writer.s("ver");
        this.bootIdAdapter.e(writer, appState.getVer());
        writer.s("verCode");
        // Primitive values are boxed so they can pass through the shared adapters.
        this.verCodeAdapter.e(writer, Integer.valueOf(appState.getVerCode()));
        writer.s("uptimeMilli");
        this.uptimeMilliAdapter.e(writer, Long.valueOf(appState.getUptimeMilli()));
        writer.s("appUptimeMilli");
        this.uptimeMilliAdapter.e(writer, Long.valueOf(appState.getAppUptimeMilli()));
        writer.g();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes.AppState)";
    }
}
