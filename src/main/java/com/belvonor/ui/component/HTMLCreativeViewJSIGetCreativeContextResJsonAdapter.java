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
 * Only "creative" is required. ad, campaign, appState, device and playerSettings may be absent or
 * null, and they reach the constructor as null. No mask or reflective constructor is used, because
 * every field is always passed explicitly.
 */
public final class HTMLCreativeViewJSIGetCreativeContextResJsonAdapter extends r_2 {
    public final b_2 options;
    public final r_2 adAdapter;
    public final r_2 campaignAdapter;
    public final r_2 creativeAdapter;
    public final r_2 appStateAdapter;
    public final r_2 deviceAdapter;
    public final r_2 playerSettingsAdapter;

    public HTMLCreativeViewJSIGetCreativeContextResJsonAdapter(G_2 moshi) {
        j_2.e(moshi, "moshi");
        // Switch indices 0 to 5 follow this list, so reorder the list and the cases together.
        this.options = b_2.u("ad", "campaign", "creative", "appState", "device", "playerSettings");
        r_2 adapter = moshi.b(HTMLCreativeViewJSIGetCreativeContextRes.Ad.class, v_2.k, "ad");
        this.adAdapter = adapter;
        r_2 adapter2 = moshi.b(HTMLCreativeViewJSIGetCreativeContextRes.Campaign.class, v_2.k, "campaign");
        this.campaignAdapter = adapter2;
        r_2 adapter3 = moshi.b(HTMLCreativeViewJSIGetCreativeContextRes.Creative.class, v_2.k, "creative");
        this.creativeAdapter = adapter3;
        r_2 adapter4 = moshi.b(HTMLCreativeViewJSIGetCreativeContextRes.AppState.class, v_2.k, "appState");
        this.appStateAdapter = adapter4;
        r_2 adapter5 = moshi.b(HTMLCreativeViewJSIGetCreativeContextRes.Device.class, v_2.k, "device");
        this.deviceAdapter = adapter5;
        // playerSettings is read as a plain String, not as a nested object.
        r_2 adapter6 = moshi.b(String.class, v_2.k, "playerSettings");
        this.playerSettingsAdapter = adapter6;
    }

    @Override
    public final Object b(u_2 reader) {
        j_2.e(reader, "reader");
        reader.b();
        HTMLCreativeViewJSIGetCreativeContextRes.Ad ad = null;
        HTMLCreativeViewJSIGetCreativeContextRes.Campaign campaign = null;
        HTMLCreativeViewJSIGetCreativeContextRes.Creative creative = null;
        HTMLCreativeViewJSIGetCreativeContextRes.AppState appState = null;
        HTMLCreativeViewJSIGetCreativeContextRes.Device device = null;
        String str = null;
        while (reader.v()) {
            switch (reader.J(this.options)) {
                case -1:
                    reader.K();
                    reader.S();
                    break;
                case 0:
                    ad = (HTMLCreativeViewJSIGetCreativeContextRes.Ad) this.adAdapter.b(reader);
                    break;
                case 1:
                    campaign = (HTMLCreativeViewJSIGetCreativeContextRes.Campaign) this.campaignAdapter.b(reader);
                    break;
                case 2:
                    creative = (HTMLCreativeViewJSIGetCreativeContextRes.Creative) this.creativeAdapter.b(reader);
                    // A creative key that is present but null fails here at once, through e_2.l.
                    if (creative == null) {
                        throw e_2.l("creative", "creative", reader);
                    }
                    break;
                case 3:
                    appState = (HTMLCreativeViewJSIGetCreativeContextRes.AppState) this.appStateAdapter.b(reader);
                    break;
                case 4:
                    device = (HTMLCreativeViewJSIGetCreativeContextRes.Device) this.deviceAdapter.b(reader);
                    break;
                case 5:
                    str = (String) this.playerSettingsAdapter.b(reader);
                    break;
                default:
                    break;
            }
        }
        reader.j();
        // This is reached only when the creative key never appeared. It reports through e_2.f, not
        // e_2.l.
        if (creative == null) {
            throw e_2.f("creative", "creative", reader);
        }
        return new HTMLCreativeViewJSIGetCreativeContextRes(ad, campaign, creative, appState, device, str);
    }

    @Override
    public final void e(y_2 writer, Object obj) {
        HTMLCreativeViewJSIGetCreativeContextRes res = (HTMLCreativeViewJSIGetCreativeContextRes) obj;
        j_2.e(writer, "writer");
        // A null value throws instead of being written as JSON null.
        if (res == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All six keys are always written, and null fields are handed to their adapters. Key order
        // follows the options list.
        writer.b();
        writer.s("ad");
        this.adAdapter.e(writer, res.getAd());
        writer.s("campaign");
        this.campaignAdapter.e(writer, res.getCampaign());
        writer.s("creative");
        this.creativeAdapter.e(writer, res.getCreative());
        writer.s("appState");
        this.appStateAdapter.e(writer, res.getAppState());
        writer.s("device");
        this.deviceAdapter.e(writer, res.getDevice());
        writer.s("playerSettings");
        this.playerSettingsAdapter.e(writer, res.getPlayerSettings());
        writer.g();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes)";
    }
}
