/*
 * Maps the JSON object of a creative-context result to and from
 * HTMLCreativeViewJSIGetCreativeContextRes. Each of its six keys is handled by a nested adapter
 * obtained once from Moshi in the constructor. Only "creative" is required. A JSON null for it, or
 * its absence, is turned into an exception, while the other five keys may be null or missing.
 * There is no default-value mask here: absent fields are passed to the constructor as null.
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

public final class HTMLCreativeViewJSIGetCreativeContextResJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter adAdapter;
    public final JsonAdapter campaignAdapter;
    public final JsonAdapter creativeAdapter;
    public final JsonAdapter appStateAdapter;
    public final JsonAdapter deviceAdapter;
    public final JsonAdapter playerSettingsAdapter;

    public HTMLCreativeViewJSIGetCreativeContextResJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here fixes the selectName indices the read switch uses, 0 "ad" through 5
        // "playerSettings". Reordering one list without the other would swap fields.
        this.options = JsonReader.Options.of("ad", "campaign", "creative", "appState", "device", "playerSettings");
        JsonAdapter adapter = moshi.adapter(HTMLCreativeViewJSIGetCreativeContextRes.Ad.class, EmptySet.INSTANCE, "ad");
        this.adAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(HTMLCreativeViewJSIGetCreativeContextRes.Campaign.class, EmptySet.INSTANCE, "campaign");
        this.campaignAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(HTMLCreativeViewJSIGetCreativeContextRes.Creative.class, EmptySet.INSTANCE, "creative");
        this.creativeAdapter = adapter3;
        JsonAdapter adapter4 = moshi.adapter(HTMLCreativeViewJSIGetCreativeContextRes.AppState.class, EmptySet.INSTANCE, "appState");
        this.appStateAdapter = adapter4;
        JsonAdapter adapter5 = moshi.adapter(HTMLCreativeViewJSIGetCreativeContextRes.Device.class, EmptySet.INSTANCE, "device");
        this.deviceAdapter = adapter5;
        // Unlike the other five keys, "playerSettings" is read as a plain String, not a nested
        // object.
        JsonAdapter adapter6 = moshi.adapter(String.class, EmptySet.INSTANCE, "playerSettings");
        this.playerSettingsAdapter = adapter6;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A local that stays null means its key never appeared. For the optional fields that null
        // is passed on unchanged.
        HTMLCreativeViewJSIGetCreativeContextRes.Ad ad = null;
        HTMLCreativeViewJSIGetCreativeContextRes.Campaign campaign = null;
        HTMLCreativeViewJSIGetCreativeContextRes.Creative creative = null;
        HTMLCreativeViewJSIGetCreativeContextRes.AppState appState = null;
        HTMLCreativeViewJSIGetCreativeContextRes.Device device = null;
        String str = null;
        while (reader.hasNext()) {
            // A key that appears twice simply overwrites the earlier value, so the last occurrence
            // wins.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    ad = (HTMLCreativeViewJSIGetCreativeContextRes.Ad) this.adAdapter.fromJson(reader);
                    break;
                case 1:
                    campaign = (HTMLCreativeViewJSIGetCreativeContextRes.Campaign) this.campaignAdapter.fromJson(reader);
                    break;
                case 2:
                    creative = (HTMLCreativeViewJSIGetCreativeContextRes.Creative) this.creativeAdapter.fromJson(reader);
                    // An explicit JSON null for "creative" fails here, while the reader still
                    // points at that value. An absent key is caught after the loop instead.
                    if (creative == null) {
                        throw Util.unexpectedNull("creative", "creative", reader);
                    }
                    break;
                case 3:
                    appState = (HTMLCreativeViewJSIGetCreativeContextRes.AppState) this.appStateAdapter.fromJson(reader);
                    break;
                case 4:
                    device = (HTMLCreativeViewJSIGetCreativeContextRes.Device) this.deviceAdapter.fromJson(reader);
                    break;
                case 5:
                    str = (String) this.playerSettingsAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Checked only once the whole object is consumed, since "creative" may come after any
        // other key.
        if (creative == null) {
            throw Util.missingProperty("creative", "creative", reader);
        }
        // Every parameter is passed positionally, in the same order as the options list.
        return new HTMLCreativeViewJSIGetCreativeContextRes(ad, campaign, creative, appState, device, str);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        HTMLCreativeViewJSIGetCreativeContextRes res = (HTMLCreativeViewJSIGetCreativeContextRes) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null result is refused, because this adapter does not handle null itself.
        if (res == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All six names are always written, even when a getter returns null. How such a null is
        // emitted is left to the nested adapter and the writer.
        writer.beginObject();
        writer.name("ad");
        this.adAdapter.toJson(writer, res.getAd());
        writer.name("campaign");
        this.campaignAdapter.toJson(writer, res.getCampaign());
        writer.name("creative");
        this.creativeAdapter.toJson(writer, res.getCreative());
        writer.name("appState");
        this.appStateAdapter.toJson(writer, res.getAppState());
        writer.name("device");
        this.deviceAdapter.toJson(writer, res.getDevice());
        writer.name("playerSettings");
        this.playerSettingsAdapter.toJson(writer, res.getPlayerSettings());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes)";
    }
}
