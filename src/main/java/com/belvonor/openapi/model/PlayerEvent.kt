package com.belvonor.openapi.model

import app.types.LogCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null except type, which defaults to LogCategory.UNSPECIFIED but still
 * accepts an explicit null. Nothing here ties the payload fields to type: any number of them may
 * be set or left null together, so readers must check each one.
 */
@JsonClass(generateAdapter = true)
data class PlayerEvent(
    @Json(name = "id")
    @JvmField
    val id: String? = null,
    @Json(name = "ext_id")
    @JvmField
    val extId: String? = null,
    @Json(name = "type")
    @JvmField
    val type: LogCategory? = LogCategory.UNSPECIFIED,
    @Json(name = "ad_unit_id")
    @JvmField
    val adUnitId: String? = null,
    @Json(name = "app_state")
    @JvmField
    val appState: PlayerAppState? = null,
    @Json(name = "created_at")
    @JvmField
    val createdAt: String? = null,
    @Json(name = "log")
    @JvmField
    val log: PlayerEventLog? = null,

    @Json(name = "creatives_states")
    @JvmField
    val creativesStates: PlayerEventCreativesStates? = null,
    @Json(name = "track_play")
    @JvmField
    val trackPlay: PlayerEventTrackPlay? = null,
    @Json(name = "track_play_error")
    @JvmField
    val trackPlayError: PlayerEventTrackPlayError? = null,
    @Json(name = "thermal")
    @JvmField
    val thermal: PlayerEventThermal? = null,
    @Json(name = "connected_wifi")
    @JvmField
    val connectedWifi: PlayerEventWifi? = null,
    @Json(name = "cpu_usage")
    @JvmField
    val cpuUsage: PlayerEventCpuUsage? = null,
    @Json(name = "ram_usage")
    @JvmField
    val ramUsage: PlayerEventRamUsage? = null,
    @Json(name = "storage_usage")
    @JvmField
    val storageUsage: PlayerEventStorageUsage? = null,
    @Json(name = "display")
    @JvmField
    val display: PlayerEventDisplay? = null,
    @Json(name = "network")
    @JvmField
    val network: PlayerEventNetwork? = null,
    @Json(name = "hdmi_state")
    @JvmField
    val hdmiState: PlayerEventHDMIState? = null,
    @Json(name = "hardware")
    @JvmField
    val hardware: PlayerEventHardware? = null,
    @Json(name = "time")
    @JvmField
    val time: PlayerEventTime? = null,
    @Json(name = "request_error")
    @JvmField
    val requestError: PlayerEventRequestError? = null,
    @Json(name = "play_metric")
    @JvmField
    val playMetric: PlayerEventPlayMetric? = null,
)
