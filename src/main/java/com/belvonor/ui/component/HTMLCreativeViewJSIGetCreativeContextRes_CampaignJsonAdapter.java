/*
 * Maps the JSON object {"id": ..., "type": ...} to and from
 * HTMLCreativeViewJSIGetCreativeContextRes.Campaign. Both strings go through one shared String
 * adapter. A two-bit mask records which keys were read. With both present the two-argument
 * constructor is used; otherwise a reflected constructor receives the mask, and it is looked up
 * once and cached. Writing always emits "id" then "type".
 */
package com.belvonor.ui.component;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class HTMLCreativeViewJSIGetCreativeContextRes_CampaignJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    /**
     * Both fields are strings, so this single adapter serves "id" and "type".
     */
    public final JsonAdapter stringAdapter;
    /**
     * Filled by the first read that lacks a key. It is volatile so threads share the stored
     * lookup.
     */
    public volatile Constructor cachedConstructor;

    public HTMLCreativeViewJSIGetCreativeContextRes_CampaignJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "type");
        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Object result;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Reading "id" clears bit 0 and reading "type" clears bit 1. Example: {"type":"x"}
            // gives -1 & -3 = -3, with bit 0 still set for the absent id.
            int i = -1;
            String str = null;
            String str2 = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = (String) this.stringAdapter.fromJson(reader);
                        i &= -2;
                    } else if (selectName == 1) {
                        // No null check is made for either key, so a JSON null still clears its
                        // bit and passes null to the constructor.
                        str2 = (String) this.stringAdapter.fromJson(reader);
                        i &= -3;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 is -1 with both low bits cleared, meaning both keys appeared.
            if (i == -4) {
                result = new HTMLCreativeViewJSIGetCreativeContextRes.Campaign(str, str2);
            } else {
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    // The parameter list is the two strings, then the int mask, then Moshi's
                    // marker type. This picks the constructor generated for default arguments.
                    constructor = HTMLCreativeViewJSIGetCreativeContextRes.Campaign.class.getDeclaredConstructor(new Class[]{String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.cachedConstructor = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // The mask's set bits tell that constructor which of id and type to fill from
                // defaults. The marker argument is null.
                result = constructor.newInstance(new Object[]{str, str2, Integer.valueOf(i), null});
                Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
            }
            return (HTMLCreativeViewJSIGetCreativeContextRes.Campaign) result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        HTMLCreativeViewJSIGetCreativeContextRes.Campaign campaign = (HTMLCreativeViewJSIGetCreativeContextRes.Campaign) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Campaign is refused; callers needing null must wrap the adapter.
        if (campaign == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, campaign.getId());
        writer.name("type");
        this.stringAdapter.toJson(writer, campaign.getType());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes.Campaign)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked reflection exceptions escape without being declared or
        // wrapped.
        throw (T) thrown;
    }
}
