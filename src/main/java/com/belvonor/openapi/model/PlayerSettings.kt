package com.belvonor.openapi.model

import app.types.LogCategory
import app.types.TemperatureUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSettings(
    @Json(name = "ad_unit_id")
    val adUnitId: String? = null,

    @Json(name = "ad_unit_ord_id")
    val adUnitOrdId: String? = null,

    @Json(name = "ad_unit_title")
    val adUnitTitle: String? = null,

    @Json(name = "venue_id")
    val venueId: String? = null,

    @Json(name = "open_ooh_tag_v1_id")
    val openOohTagV1Id: String? = null,

    @Json(name = "timezone")
    val timezone: String? = null,

    @Json(name = "temperature_unit")
    val temperatureUnit: TemperatureUnit? = TemperatureUnit.UNSPECIFIED,

    @Json(name = "ip_remote_v4")
    val ipRemoteV4: String? = null,

    @Json(name = "ip_remote_v6")
    val ipRemoteV6: String? = null,

    @Json(name = "display_spec")
    val displaySpec: PlayerSettingsDisplaySpec? = null,

    @Json(name = "dma_code_id")
    val dmaCodeId: String? = null,

    @Json(name = "location")
    val location: PlayerSettingsLocation? = null,

    @Json(name = "working_time")
    val workingTime: PlayerWeekSchedule? = null,

    @Json(name = "app_settings")
    val appSettings: PlayerSettingsAppSettings? = null,

    @Json(name = "supported_mime_types")
    val supportedMimeTypes: List<String?>? = null,

    @Json(name = "event_limits")
    val eventLimits: List<PlayerSettingsEventLimits?>? = null,

    @Json(name = "allowed_event_types")
    val allowedEventTypes: List<LogCategory?>? = null,

    @Json(name = "ad_unit_custom_cfg_json")
    val adUnitCustomCfgJson: String? = null,

    @Json(name = "view_port")
    val viewPort: PlayerSettingsViewPort? = null
)
