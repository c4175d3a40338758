/*
 * Converts the app-settings JSON object to and from a PlayerSettingsAppSettings instance using
 * Moshi. The constructor resolves one delegate adapter per value type, and fromJson and toJson
 * reuse these for every property of that type. fromJson walks the object's keys and stores each
 * recognised value in a local. It also records in two int bitmasks which of the 34 keys appeared.
 * Those masks decide whether to call the regular constructor directly or the reflective Kotlin
 * defaults constructor, which is cached in constructorCache across calls. toJson writes all 34
 * keys back under the same snake_case names.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSettingsAppSettingsJsonAdapter extends JsonAdapter {
    /**
     * Filled lazily with the Kotlin synthetic defaults constructor on the first parse that misses
     * a key; volatile so a constructor stored by one thread is seen by later calls on others,
     * while concurrent first uses may each repeat the lookup and store it.
     */
    public volatile Constructor constructorCache;
    /**
     * Key names in the order that selectName reports as indexes 0 to 33; each index is tied to a
     * switch case, a mask bit and a constructor argument position in fromJson, so inserting or
     * reordering a name here shifts every mapping after it.
     */
    public final JsonReader.Options options;
    /**
     * Shared by every Boolean property; likewise stringAdapter and integerAdapter serve every
     * String and Integer property, while each remaining adapter serves one nested model type.
     */
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter integerAdapter;
    public final JsonAdapter webViewAdapter;
    public final JsonAdapter screenBrightnessAdapter;
    public final JsonAdapter rebootAdapter;
    public final JsonAdapter wifiNetworksAdapter;
    public final JsonAdapter syncSystemTimeAdapter;
    public final JsonAdapter turnOnTvAdapter;
    public final JsonAdapter staticOverlayAdapter;

    public PlayerSettingsAppSettingsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("debug_mode", "auto_update_enabled", "android_app_url", "android_app_target_ver_code", "skip_hardware_validation", "ignore_no_hdmi_state", "enable_hdmi_cec", "check_ssl", "samsung_boot_on_charge", "samsung_auto_hide_popup", "block_hdmi_key_source", "acquire_locks", "creative_prepare_timeout_sec", "creative_playing_timeout_sec", "muted", "content_time_slot_milli", "creative_play_delay_warn_sec", "web_view", "screen_brightness", "reboot", "wifi_networks", "auto_turn_on_wifi", "free_space_threshold", "clear_downloads_cache", "sync_system_time", "default_sync_interval_sec", "turn_on_tv", "static_overlay", "ob_percent", "sp_percent", "kiosk_mode_on", "trigger_video_error_on_render_stuck", "trigger_video_ended_on_play_time_elapsed", "creative_first_video_frame_render_timeout_sec");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // The third argument names the property for Moshi's lookup messages, so passing debugMode
        // for an adapter that also reads other Boolean keys changes wording, not behaviour.
        JsonAdapter adapter = moshi.adapter(Boolean.class, noAnnotations, "debugMode");
        this.booleanAdapter = adapter;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "androidAppUrl");
        this.integerAdapter = moshi.adapter(Integer.class, noAnnotations, "androidAppTargetVerCode");
        // Each nested model adapter is resolved once per adapter instance here and reused for
        // every parse and write, rather than looked up in Moshi on each call.
        this.webViewAdapter = moshi.adapter(PlayerSettingsAppSettingsWebView.class, noAnnotations, "webView");
        this.screenBrightnessAdapter = moshi.adapter(PlayerSettingsAppSettingsScreenBrightness.class, noAnnotations, "screenBrightness");
        this.rebootAdapter = moshi.adapter(PlayerSettingsAppSettingsReboot.class, noAnnotations, "reboot");
        // Builds the generic type List<PlayerSettingsAppSettingsWifiNetwork> so Moshi returns a
        // list adapter that decodes each element with the wifi-network model adapter.
        this.wifiNetworksAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerSettingsAppSettingsWifiNetwork.class), noAnnotations, "wifiNetworks");
        this.syncSystemTimeAdapter = moshi.adapter(PlayerSettingsAppSettingsSyncSystemTime.class, noAnnotations, "syncSystemTime");
        this.turnOnTvAdapter = moshi.adapter(PlayerSettingsAppSettingsTurnOnTV.class, noAnnotations, "turnOnTv");
        this.staticOverlayAdapter = moshi.adapter(PlayerSettingsAppSettingsStaticOverlay.class, noAnnotations, "staticOverlay");
    }

    /**
     * Reads one JSON object into PlayerSettingsAppSettings. A key changes its local and clears its
     * mask bit only when it appears, and the bit is cleared whatever the delegate returns, so a
     * value decoded as null is passed on instead of the property default. A repeated key simply
     * overwrites the earlier value and clears the same bit again. Any exception, checked or not,
     * leaves through sneakyThrow unchanged.
     */
    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            // One local per property, in constructor parameter order; each stays null when its key
            // never appears.
            Boolean bool = null;
            Boolean bool2 = null;
            String str = null;
            Integer num = null;
            Boolean bool3 = null;
            Boolean bool4 = null;
            Boolean bool5 = null;
            Boolean bool6 = null;
            Boolean bool7 = null;
            Boolean bool8 = null;
            Boolean bool9 = null;
            Boolean bool10 = null;
            Integer num2 = null;
            Integer num3 = null;
            Boolean bool11 = null;
            Integer num4 = null;
            Integer num5 = null;
            PlayerSettingsAppSettingsWebView playerSettingsAppSettingsWebView = null;
            PlayerSettingsAppSettingsScreenBrightness playerSettingsAppSettingsScreenBrightness = null;
            PlayerSettingsAppSettingsReboot playerSettingsAppSettingsReboot = null;
            List list = null;
            Boolean bool12 = null;
            Integer num6 = null;
            Boolean bool13 = null;
            PlayerSettingsAppSettingsSyncSystemTime playerSettingsAppSettingsSyncSystemTime = null;
            Integer num7 = null;
            PlayerSettingsAppSettingsTurnOnTV playerSettingsAppSettingsTurnOnTV = null;
            PlayerSettingsAppSettingsStaticOverlay playerSettingsAppSettingsStaticOverlay = null;
            Integer num8 = null;
            Integer num9 = null;
            Boolean bool14 = null;
            Boolean bool15 = null;
            Boolean bool16 = null;
            Integer num10 = null;
            // Presence masks: every bit starts set, meaning not seen, and case k clears bit k of i
            // for indexes 0 to 31 and bit k-32 of i2 for 32 and 33, since one int holds only 32
            // flags. For example, an object with only debug_mode and muted clears bits 0 and 14,
            // leaving i = ~(1 | 16384) = -16386.
            int i = -1;
            int i2 = -1;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            while (reader.hasNext()) {
                // Each case casts the delegate's result to the property type and stores it in the
                // local passed at the same position to both constructors below.
                switch (reader.selectName(this.options)) {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // must be skipped before its value; unknown keys are ignored rather than
                    // rejected.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        bool = (Boolean) this.booleanAdapter.fromJson(reader);
                        // -2 is ~1, clearing bit 0; each case below clears bit n with the mask
                        // -(2^n + 1), e.g. -9 = ~8 clears bit 3 for android_app_target_ver_code.
                        i &= -2;
                        break;
                    case 1:
                        bool2 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -3;
                        break;
                    case 2:
                        str = (String) this.stringAdapter.fromJson(reader);
                        i &= -5;
                        break;
                    case 3:
                        num = (Integer) this.integerAdapter.fromJson(reader);
                        i &= -9;
                        break;
                    case 4:
                        bool3 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -17;
                        break;
                    case 5:
                        bool4 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -33;
                        break;
                    case 6:
                        bool5 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -65;
                        break;
                    case 7:
                        bool6 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -129;
                        break;
                    case 8:
                        bool7 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -257;
                        break;
                    case 9:
                        bool8 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -513;
                        break;
                    case 10:
                        bool9 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -1025;
                        break;
                    case 11:
                        bool10 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -2049;
                        break;
                    case 12:
                        num2 = (Integer) this.integerAdapter.fromJson(reader);
                        i &= -4097;
                        break;
                    case 13:
                        num3 = (Integer) this.integerAdapter.fromJson(reader);
                        i &= -8193;
                        break;
                    case 14:
                        bool11 = (Boolean) this.booleanAdapter.fromJson(reader);
                        i &= -16385;
                        break;
                    case 15:
                        num4 = (Integer) this.integerAdapter.fromJson(reader);
                        i &= -32769;
                        break;
                    case 16:
                        num5 = (Integer) this.integerAdapter.fromJson(reader);
                        i &= -65537;
                        break;
                    case 17:
                        playerSettingsAppSettingsWebView = (PlayerSettingsAppSettingsWebView) this.webViewAdapter.fromJson(reader);
                        i &= -131073;
                        break;
                    case 18:
                        playerSettingsAppSettingsScreenBrightness = (PlayerSettingsAppSettingsScreenBrightness) this.screenBrightnessAdapter.fromJson(reader);
                        i &= -262145;
                        break;
                    case 19:
                        // From this case on the bit is cleared before the read rather than after;
                        // since a throwing read aborts the whole parse, the order does not change
                        // the outcome.
                        i &= -524289;
                        playerSettingsAppSettingsReboot = (PlayerSettingsAppSettingsReboot) this.rebootAdapter.fromJson(reader);
                        break;
                    case 20:
                        i &= -1048577;
                        list = (List) this.wifiNetworksAdapter.fromJson(reader);
                        break;
                    case 21:
                        i &= -2097153;
                        bool12 = (Boolean) this.booleanAdapter.fromJson(reader);
                        break;
                    case 22:
                        i &= -4194305;
                        num6 = (Integer) this.integerAdapter.fromJson(reader);
                        break;
                    case 23:
                        i &= -8388609;
                        bool13 = (Boolean) this.booleanAdapter.fromJson(reader);
                        break;
                    case 24:
                        i &= -16777217;
                        playerSettingsAppSettingsSyncSystemTime = (PlayerSettingsAppSettingsSyncSystemTime) this.syncSystemTimeAdapter.fromJson(reader);
                        break;
                    case 25:
                        i &= -33554433;
                        num7 = (Integer) this.integerAdapter.fromJson(reader);
                        break;
                    case 26:
                        i &= -67108865;
                        playerSettingsAppSettingsTurnOnTV = (PlayerSettingsAppSettingsTurnOnTV) this.turnOnTvAdapter.fromJson(reader);
                        break;
                    case 27:
                        i &= -134217729;
                        playerSettingsAppSettingsStaticOverlay = (PlayerSettingsAppSettingsStaticOverlay) this.staticOverlayAdapter.fromJson(reader);
                        break;
                    case 28:
                        i &= -268435457;
                        num8 = (Integer) this.integerAdapter.fromJson(reader);
                        break;
                    case 29:
                        i &= -536870913;
                        num9 = (Integer) this.integerAdapter.fromJson(reader);
                        break;
                    case 30:
                        i &= -1073741825;
                        bool14 = (Boolean) this.booleanAdapter.fromJson(reader);
                        break;
                    case 31:
                        // Integer.MAX_VALUE has every bit but the sign bit set, so this clears bit
                        // 31, the last flag that fits in i.
                        i &= Integer.MAX_VALUE;
                        bool15 = (Boolean) this.booleanAdapter.fromJson(reader);
                        break;
                    case 32:
                        // Overflow flags live in i2: bit 0 for this key and bit 1 for
                        // creative_first_video_frame_render_timeout_sec; the other 30 bits of i2
                        // are never cleared.
                        i2 &= -2;
                        bool16 = (Boolean) this.booleanAdapter.fromJson(reader);
                        break;
                    case 33:
                        i2 &= -3;
                        num10 = (Integer) this.integerAdapter.fromJson(reader);
                        break;
                }
            }
            reader.endObject();
            // Fast path when all 34 keys were present: i has lost all 32 bits and i2 has lost bits
            // 0 and 1 only, leaving -1 & ~3 = -4, so the regular constructor takes every value as
            // read without reflection.
            if (i == 0 && i2 == -4) {
                Object playerSettingsAppSettings = new PlayerSettingsAppSettings(bool, bool2, str, num, bool3, bool4, bool5, bool6, bool7, bool8, bool9, bool10, num2, num3, bool11, num4, num5, playerSettingsAppSettingsWebView, playerSettingsAppSettingsScreenBrightness, playerSettingsAppSettingsReboot, list, bool12, num6, bool13, playerSettingsAppSettingsSyncSystemTime, num7, playerSettingsAppSettingsTurnOnTV, playerSettingsAppSettingsStaticOverlay, num8, num9, bool14, bool15, bool16, num10);
                return playerSettingsAppSettings;
            }
            // Otherwise at least one key was missing and the defaults constructor must fill it; an
            // empty object {} reaches here with both masks still -1, so every property gets its
            // default.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // Signature of the synthetic constructor: the 34 property types in declaration
                // order, then one int per mask and the marker class Moshi uses for that
                // constructor's last parameter; a change to the model's properties must be
                // mirrored here, in the argument array and in options.
                constructor = PlayerSettingsAppSettings.class.getDeclaredConstructor(new Class[]{Boolean.class, Boolean.class, String.class, Integer.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, Integer.class, Integer.class, Boolean.class, Integer.class, Integer.class, PlayerSettingsAppSettingsWebView.class, PlayerSettingsAppSettingsScreenBrightness.class, PlayerSettingsAppSettingsReboot.class, List.class, Boolean.class, Integer.class, Boolean.class, PlayerSettingsAppSettingsSyncSystemTime.class, Integer.class, PlayerSettingsAppSettingsTurnOnTV.class, PlayerSettingsAppSettingsStaticOverlay.class, Integer.class, Integer.class, Boolean.class, Boolean.class, Boolean.class, Integer.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The masks go in as the int arguments, where a set bit tells the Kotlin constructor
            // to use that property's default and ignore the null passed, and null fills the marker
            // slot.
            Object newInstance = constructor.newInstance(new Object[]{bool, bool2, str, num, bool3, bool4, bool5, bool6, bool7, bool8, bool9, bool10, num2, num3, bool11, num4, num5, playerSettingsAppSettingsWebView, playerSettingsAppSettingsScreenBrightness, playerSettingsAppSettingsReboot, list, bool12, num6, bool13, playerSettingsAppSettingsSyncSystemTime, num7, playerSettingsAppSettingsTurnOnTV, playerSettingsAppSettingsStaticOverlay, num8, num9, bool14, bool15, bool16, num10, Integer.valueOf(i), Integer.valueOf(i2), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (PlayerSettingsAppSettings) newInstance;
        } catch (Throwable thrown) {
            // Catches every Throwable, so reflective failures such as NoSuchMethodException, or an
            // InvocationTargetException wrapping a constructor error, propagate as they are,
            // neither unwrapped nor wrapped again.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the value as one object with all 34 keys in options order, delegating each value to
     * the same typed adapter used for reading, so a written key reads back into the same property.
     * A null value_ is rejected before anything is written.
     */
    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        PlayerSettingsAppSettings playerSettingsAppSettings = (PlayerSettingsAppSettings) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (playerSettingsAppSettings != null) {
            writer.beginObject();
            writer.name("debug_mode");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.debugMode);
            writer.name("auto_update_enabled");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.autoUpdateEnabled);
            writer.name("android_app_url");
            this.stringAdapter.toJson(writer, playerSettingsAppSettings.androidAppUrl);
            writer.name("android_app_target_ver_code");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.androidAppTargetVerCode);
            writer.name("skip_hardware_validation");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.skipHardwareValidation);
            writer.name("ignore_no_hdmi_state");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.ignoreNoHdmiState);
            writer.name("enable_hdmi_cec");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.enableHdmiCec);
            writer.name("check_ssl");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.checkSsl);
            writer.name("samsung_boot_on_charge");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.samsungBootOnCharge);
            writer.name("samsung_auto_hide_popup");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.samsungAutoHidePopup);
            writer.name("block_hdmi_key_source");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.blockHdmiKeySource);
            writer.name("acquire_locks");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.acquireLocks);
            writer.name("creative_prepare_timeout_sec");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.creativePrepareTimeoutSec);
            writer.name("creative_playing_timeout_sec");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.creativePlayingTimeoutSec);
            writer.name("muted");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.muted);
            writer.name("content_time_slot_milli");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.contentTimeSlotMilli);
            writer.name("creative_play_delay_warn_sec");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.creativePlayDelayWarnSec);
            writer.name("web_view");
            this.webViewAdapter.toJson(writer, playerSettingsAppSettings.webView);
            writer.name("screen_brightness");
            this.screenBrightnessAdapter.toJson(writer, playerSettingsAppSettings.screenBrightness);
            writer.name("reboot");
            this.rebootAdapter.toJson(writer, playerSettingsAppSettings.reboot);
            writer.name("wifi_networks");
            this.wifiNetworksAdapter.toJson(writer, playerSettingsAppSettings.wifiNetworks);
            writer.name("auto_turn_on_wifi");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.autoTurnOnWifi);
            writer.name("free_space_threshold");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.freeSpaceThreshold);
            writer.name("clear_downloads_cache");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.clearDownloadsCache);
            writer.name("sync_system_time");
            this.syncSystemTimeAdapter.toJson(writer, playerSettingsAppSettings.syncSystemTime);
            writer.name("default_sync_interval_sec");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.defaultSyncIntervalSec);
            writer.name("turn_on_tv");
            this.turnOnTvAdapter.toJson(writer, playerSettingsAppSettings.turnOnTv);
            writer.name("static_overlay");
            this.staticOverlayAdapter.toJson(writer, playerSettingsAppSettings.staticOverlay);
            writer.name("ob_percent");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.obPercent);
            writer.name("sp_percent");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.spPercent);
            writer.name("kiosk_mode_on");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.kioskModeOn);
            writer.name("trigger_video_error_on_render_stuck");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.triggerVideoErrorOnRenderStuck);
            writer.name("trigger_video_ended_on_play_time_elapsed");
            this.booleanAdapter.toJson(writer, playerSettingsAppSettings.triggerVideoEndedOnPlayTimeElapsed);
            writer.name("creative_first_video_frame_render_timeout_sec");
            this.integerAdapter.toJson(writer, playerSettingsAppSettings.creativeFirstVideoFrameRenderTimeoutSec);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ErrorFormatter.format(47, "GeneratedJsonAdapter(PlayerSettingsAppSettings)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no check happens and the original throwable
        // is thrown as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
