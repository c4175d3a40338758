package com.belvonor.openapi.model

import app.types.LogCategory
import m3.o_2
import m3.s_2

/**
 * Every field defaults to null except type, which defaults to LogCategory.UNSPECIFIED but still
 * accepts an explicit null. Nothing here ties the payload fields to type: any number of them may
 * be set or left null together, so readers must check each one.
 */
@s_2(generateAdapter = true)
data class PlayerEvent(
    @o_2(name = "id")
    val id: String? = null,
    @o_2(name = "ext_id")
    val extId: String? = null,
    @o_2(name = "type")
    val type: LogCategory? = LogCategory.UNSPECIFIED,
    @o_2(name = "ad_unit_id")
    val adUnitId: String? = null,
    @o_2(name = "app_state")
    val appState: PlayerAppState? = null,
    @o_2(name = "created_at")
    val createdAt: String? = null,
    @o_2(name = "log")
    val log: PlayerEventLog? = null,

    @o_2(name = "creatives_states")
    val creativesStates: PlayerEventCreativesStates? = null,
    @o_2(name = "track_play")
    val trackPlay: PlayerEventTrackPlay? = null,
    @o_2(name = "track_play_error")
    val trackPlayError: PlayerEventTrackPlayError? = null,
    @o_2(name = "thermal")
    val thermal: PlayerEventThermal? = null,
    @o_2(name = "connected_wifi")
    val connectedWifi: PlayerEventWifi? = null,
    @o_2(name = "cpu_usage")
    val cpuUsage: PlayerEventCpuUsage? = null,
    @o_2(name = "ram_usage")
    val ramUsage: PlayerEventRamUsage? = null,
    @o_2(name = "storage_usage")
    val storageUsage: PlayerEventStorageUsage? = null,
    @o_2(name = "display")
    val display: PlayerEventDisplay? = null,
    @o_2(name = "network")
    val network: PlayerEventNetwork? = null,
    @o_2(name = "hdmi_state")
    val hdmiState: PlayerEventHDMIState? = null,
    @o_2(name = "hardware")
    val hardware: PlayerEventHardware? = null,
    @o_2(name = "time")
    val time: PlayerEventTime? = null,
    @o_2(name = "request_error")
    val requestError: PlayerEventRequestError? = null,
    @o_2(name = "play_metric")
    val playMetric: PlayerEventPlayMetric? = null,
)
