/*
 * Moshi JSON model of one player event, made of identifier strings, a LogCategory type, a
 * createdAt string kept without parsing, and many optional nested payload objects. Every property
 * is nullable with a default, so the generated adapter accepts objects with any key missing.
 * @JvmField exposes each property to Java as a public field rather than a getter.
 */
package com.belvonor.openapi.model

import app.types.LogCategory
import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as s_2

/**
 * The type property defaults to LogCategory.UNSPECIFIED instead of null, so a missing type key
 * decodes to UNSPECIFIED. Because the property is nullable, an explicit JSON null still gives
 * null, and callers must handle both cases.
 */
@s_2(generateAdapter = true)
data class PlayerEvent(
    @o_2(name = "id")
    @JvmField
    val id: String? = null,
    @o_2(name = "ext_id")
    @JvmField
    val extId: String? = null,
    @o_2(name = "type")
    @JvmField
    val type: LogCategory? = LogCategory.UNSPECIFIED,
    @o_2(name = "ad_unit_id")
    @JvmField
    val adUnitId: String? = null,
    @o_2(name = "app_state")
    @JvmField
    val appState: PlayerAppState? = null,
    @o_2(name = "created_at")
    @JvmField
    val createdAt: String? = null,
    @o_2(name = "log")
    @JvmField
    val log: PlayerEventLog? = null,

    @o_2(name = "creatives_states")
    @JvmField
    val creativesStates: PlayerEventCreativesStates? = null,
    @o_2(name = "track_play")
    @JvmField
    val trackPlay: PlayerEventTrackPlay? = null,
    @o_2(name = "track_play_error")
    @JvmField
    val trackPlayError: PlayerEventTrackPlayError? = null,
    @o_2(name = "thermal")
    @JvmField
    val thermal: PlayerEventThermal? = null,
    @o_2(name = "connected_wifi")
    @JvmField
    val connectedWifi: PlayerEventWifi? = null,
    @o_2(name = "cpu_usage")
    @JvmField
    val cpuUsage: PlayerEventCpuUsage? = null,
    @o_2(name = "ram_usage")
    @JvmField
    val ramUsage: PlayerEventRamUsage? = null,
    @o_2(name = "storage_usage")
    @JvmField
    val storageUsage: PlayerEventStorageUsage? = null,
    @o_2(name = "display")
    @JvmField
    val display: PlayerEventDisplay? = null,
    @o_2(name = "network")
    @JvmField
    val network: PlayerEventNetwork? = null,
    @o_2(name = "hdmi_state")
    @JvmField
    val hdmiState: PlayerEventHDMIState? = null,
    @o_2(name = "hardware")
    @JvmField
    val hardware: PlayerEventHardware? = null,
    @o_2(name = "time")
    @JvmField
    val time: PlayerEventTime? = null,
    @o_2(name = "request_error")
    @JvmField
    val requestError: PlayerEventRequestError? = null,
    @o_2(name = "play_metric")
    @JvmField
    val playMetric: PlayerEventPlayMetric? = null,
)
