/*
 * Maps the JSON object of an app state to and from
 * HTMLCreativeViewJSIGetCreativeContextRes.AppState. It has six keys, all required, and uses three
 * shared adapters: one for the three strings, one for the int and one for the two longs. A JSON
 * null in any field fails as soon as it is read. A missing key fails after the object is closed.
 * Writing emits all six keys in declaration order, boxing the primitive getters for the adapters.
 */
package com.belvonor.ui.component;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class HTMLCreativeViewJSIGetCreativeContextRes_AppStateJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter bootIdAdapter;
    public final JsonAdapter verCodeAdapter;
    public final JsonAdapter uptimeMilliAdapter;

    public HTMLCreativeViewJSIGetCreativeContextRes_AppStateJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The indices run 0 to 5 in this order. The read switch maps 0 to 2 to bootIdAdapter, 3 to
        // verCodeAdapter and 4 to 5 to uptimeMilliAdapter.
        this.options = JsonReader.Options.of("bootId", "runId", "ver", "verCode", "uptimeMilli", "appUptimeMilli");
        // Adapters are keyed by type, so this one String adapter also serves "runId" and "ver".
        // Likewise the long adapter also serves "appUptimeMilli".
        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "bootId");
        this.bootIdAdapter = adapter;
        // Adapters are requested for primitive int and long, but results land in boxed locals so
        // that null can stand for "not seen yet".
        JsonAdapter adapter2 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "verCode");
        this.verCodeAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "uptimeMilli");
        this.uptimeMilliAdapter = adapter3;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read. A later duplicate key overwrites the
        // earlier value.
        String str = null;
        String str2 = null;
        String str3 = null;
        Integer num = null;
        Long l = null;
        Long l2 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = (String) this.bootIdAdapter.fromJson(reader);
                    // A JSON null is refused here with unexpectedNull, which names the field. An
                    // absent key instead reaches missingProperty after the loop, so the two cases
                    // give different errors.
                    if (str == null) {
                        throw Util.unexpectedNull("bootId", "bootId", reader);
                    }
                    break;
                case 1:
                    str2 = (String) this.bootIdAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("runId", "runId", reader);
                    }
                    break;
                case 2:
                    str3 = (String) this.bootIdAdapter.fromJson(reader);
                    if (str3 == null) {
                        throw Util.unexpectedNull("ver", "ver", reader);
                    }
                    break;
                case 3:
                    num = (Integer) this.verCodeAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("verCode", "verCode", reader);
                    }
                    break;
                case 4:
                    l = (Long) this.uptimeMilliAdapter.fromJson(reader);
                    if (l == null) {
                        throw Util.unexpectedNull("uptimeMilli", "uptimeMilli", reader);
                    }
                    break;
                case 5:
                    l2 = (Long) this.uptimeMilliAdapter.fromJson(reader);
                    if (l2 == null) {
                        throw Util.unexpectedNull("appUptimeMilli", "appUptimeMilli", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Keys are checked in declaration order and only the first gap is reported. Example: an
        // object holding only "bootId" fails on "runId", even though four keys are missing.
        if (str == null) {
            throw Util.missingProperty("bootId", "bootId", reader);
        } else if (str2 == null) {
            throw Util.missingProperty("runId", "runId", reader);
        } else if (str3 == null) {
            throw Util.missingProperty("ver", "ver", reader);
        } else if (num == null) {
            throw Util.missingProperty("verCode", "verCode", reader);
        } else {
            // Unboxed only after its null check has passed, so this cannot throw.
            int intValue = num.intValue();
            if (l == null) {
                throw Util.missingProperty("uptimeMilli", "uptimeMilli", reader);
            }
            long longValue = l.longValue();
            if (l2 != null) {
                // Reached only when all six values are non-null; every field is required, so no
                // default constructor is needed.
                return new HTMLCreativeViewJSIGetCreativeContextRes.AppState(str, str2, str3, intValue, longValue, l2.longValue());
            }
            throw Util.missingProperty("appUptimeMilli", "appUptimeMilli", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        HTMLCreativeViewJSIGetCreativeContextRes.AppState appState = (HTMLCreativeViewJSIGetCreativeContextRes.AppState) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null AppState is refused before any output is written.
        if (appState == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("bootId");
        this.bootIdAdapter.toJson(writer, appState.getBootId());
        writer.name("runId");
        this.bootIdAdapter.toJson(writer, appState.getRunId());
        writer.name("ver");
        this.bootIdAdapter.toJson(writer, appState.getVer());
        writer.name("verCode");
        // The primitive getters are boxed to match the adapter's Object parameter.
        this.verCodeAdapter.toJson(writer, Integer.valueOf(appState.getVerCode()));
        writer.name("uptimeMilli");
        this.uptimeMilliAdapter.toJson(writer, Long.valueOf(appState.getUptimeMilli()));
        writer.name("appUptimeMilli");
        this.uptimeMilliAdapter.toJson(writer, Long.valueOf(appState.getAppUptimeMilli()));
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes.AppState)";
    }
}
