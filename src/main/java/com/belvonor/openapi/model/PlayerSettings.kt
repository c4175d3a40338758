/*
 * Describes one player's configuration in JSON form: ad unit identity, remote addresses, display
 * and location details, working schedule, app settings, and limits on content and events. A
 * Moshi-generated adapter maps each snake_case key to its property, and @JvmField exposes each
 * property as a plain Java field. adUnitCustomCfgJson stays a raw string, so this adapter never
 * parses it.
 */
package com.belvonor.openapi.model

import app.types.LogCategory
import app.types.TemperatureUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * temperatureUnit falls back to TemperatureUnit.UNSPECIFIED only when its key is absent, and an
 * explicit null stays null. The lists may hold null entries, so code that reads
 * supportedMimeTypes, eventLimits or allowedEventTypes must skip them.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettings(
    @Json(name = "ad_unit_id")
    @JvmField
    val adUnitId: String? = null,

    @Json(name = "ad_unit_ord_id")
    @JvmField
    val adUnitOrdId: String? = null,

    @Json(name = "ad_unit_title")
    @JvmField
    val adUnitTitle: String? = null,

    @Json(name = "venue_id")
    @JvmField
    val venueId: String? = null,

    @Json(name = "open_ooh_tag_v1_id")
    @JvmField
    val openOohTagV1Id: String? = null,

    @Json(name = "timezone")
    @JvmField
    val timezone: String? = null,

    @Json(name = "temperature_unit")
    @JvmField
    val temperatureUnit: TemperatureUnit? = TemperatureUnit.UNSPECIFIED,

    @Json(name = "ip_remote_v4")
    @JvmField
    val ipRemoteV4: String? = null,

    @Json(name = "ip_remote_v6")
    @JvmField
    val ipRemoteV6: String? = null,

    @Json(name = "display_spec")
    @JvmField
    val displaySpec: PlayerSettingsDisplaySpec? = null,

    @Json(name = "dma_code_id")
    @JvmField
    val dmaCodeId: String? = null,

    @Json(name = "location")
    @JvmField
    val location: PlayerSettingsLocation? = null,

    @Json(name = "working_time")
    @JvmField
    val workingTime: PlayerWeekSchedule? = null,

    @Json(name = "app_settings")
    @JvmField
    val appSettings: PlayerSettingsAppSettings? = null,

    @Json(name = "supported_mime_types")
    @JvmField
    val supportedMimeTypes: List<String?>? = null,

    @Json(name = "event_limits")
    @JvmField
    val eventLimits: List<PlayerSettingsEventLimits?>? = null,

    @Json(name = "allowed_event_types")
    @JvmField
    val allowedEventTypes: List<LogCategory?>? = null,

    @Json(name = "ad_unit_custom_cfg_json")
    @JvmField
    val adUnitCustomCfgJson: String? = null,

    @Json(name = "view_port")
    @JvmField
    val viewPort: PlayerSettingsViewPort? = null
)
