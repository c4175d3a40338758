package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The interval is in seconds; any field missing from the JSON decodes as null.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsTurnOnTV(
    @Json(name = "active")
    val active: Boolean? = null,

    @Json(name = "time_interval_sec")
    val timeIntervalSec: Int? = null,

    @Json(name = "schedule")
    val schedule: PlayerWeekSchedule? = null
)
