/*
 * Holds one settings object from a JSON payload as an immutable value that Moshi reads and writes
 * through a generated adapter. Each property maps one snake_case JSON key, named in its @Json
 * annotation, to a Kotlin field. Nested objects and the Wi-Fi list are decoded by the adapters of
 * their own model types, so those types must also be Moshi-serializable. Every property is
 * nullable and defaults to null, so a key missing from the payload leaves its field null instead
 * of failing. Callers must handle null for each setting, and no ranges are checked here.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettings(
    @Json(name = "debug_mode")
    @JvmField
    val debugMode: Boolean? = null,
    @Json(name = "auto_update_enabled")
    @JvmField
    val autoUpdateEnabled: Boolean? = null,
    @Json(name = "android_app_url")
    @JvmField
    val androidAppUrl: String? = null,
    @Json(name = "android_app_target_ver_code")
    @JvmField
    val androidAppTargetVerCode: Int? = null,
    @Json(name = "skip_hardware_validation")
    @JvmField
    val skipHardwareValidation: Boolean? = null,
    @Json(name = "ignore_no_hdmi_state")
    @JvmField
    val ignoreNoHdmiState: Boolean? = null,
    @Json(name = "enable_hdmi_cec")
    @JvmField
    val enableHdmiCec: Boolean? = null,
    @Json(name = "check_ssl")
    @JvmField
    val checkSsl: Boolean? = null,
    @Json(name = "samsung_boot_on_charge")
    @JvmField
    val samsungBootOnCharge: Boolean? = null,
    @Json(name = "samsung_auto_hide_popup")
    @JvmField
    val samsungAutoHidePopup: Boolean? = null,
    @Json(name = "block_hdmi_key_source")
    @JvmField
    val blockHdmiKeySource: Boolean? = null,
    @Json(name = "acquire_locks")
    @JvmField
    val acquireLocks: Boolean? = null,
    @Json(name = "creative_prepare_timeout_sec")
    @JvmField
    val creativePrepareTimeoutSec: Int? = null,
    @Json(name = "creative_playing_timeout_sec")
    @JvmField
    val creativePlayingTimeoutSec: Int? = null,
    @Json(name = "muted")
    @JvmField
    val muted: Boolean? = null,
    @Json(name = "content_time_slot_milli")
    @JvmField
    val contentTimeSlotMilli: Int? = null,
    @Json(name = "creative_play_delay_warn_sec")
    @JvmField
    val creativePlayDelayWarnSec: Int? = null,
    @Json(name = "web_view")
    @JvmField
    val webView: PlayerSettingsAppSettingsWebView? = null,
    @Json(name = "screen_brightness")
    @JvmField
    val screenBrightness: PlayerSettingsAppSettingsScreenBrightness? = null,
    @Json(name = "reboot")
    @JvmField
    val reboot: PlayerSettingsAppSettingsReboot? = null,
    @Json(name = "wifi_networks")
    @JvmField
    val wifiNetworks: List<PlayerSettingsAppSettingsWifiNetwork>? = null,
    @Json(name = "auto_turn_on_wifi")
    @JvmField
    val autoTurnOnWifi: Boolean? = null,
    @Json(name = "free_space_threshold")
    @JvmField
    val freeSpaceThreshold: Int? = null,
    @Json(name = "clear_downloads_cache")
    @JvmField
    val clearDownloadsCache: Boolean? = null,
    @Json(name = "sync_system_time")
    @JvmField
    val syncSystemTime: PlayerSettingsAppSettingsSyncSystemTime? = null,
    @Json(name = "default_sync_interval_sec")
    @JvmField
    val defaultSyncIntervalSec: Int? = null,
    @Json(name = "turn_on_tv")
    @JvmField
    val turnOnTv: PlayerSettingsAppSettingsTurnOnTV? = null,
    @Json(name = "static_overlay")
    @JvmField
    val staticOverlay: PlayerSettingsAppSettingsStaticOverlay? = null,
    @Json(name = "ob_percent")
    @JvmField
    val obPercent: Int? = null,
    @Json(name = "sp_percent")
    @JvmField
    val spPercent: Int? = null,
    @Json(name = "kiosk_mode_on")
    @JvmField
    val kioskModeOn: Boolean? = null,
    @Json(name = "trigger_video_error_on_render_stuck")
    @JvmField
    val triggerVideoErrorOnRenderStuck: Boolean? = null,
    @Json(name = "trigger_video_ended_on_play_time_elapsed")
    @JvmField
    val triggerVideoEndedOnPlayTimeElapsed: Boolean? = null,
    @Json(name = "creative_first_video_frame_render_timeout_sec")
    @JvmField
    val creativeFirstVideoFrameRenderTimeoutSec: Int? = null,
)
