/*
 * Holds the turn-on-TV setting read from JSON: an active flag, an interval in seconds and a weekly
 * schedule, with enabled and interval mirroring the first two.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsTurnOnTV(
    @Json(name = "active")
    @JvmField
    val active: Boolean? = null,

    @Json(name = "time_interval_sec")
    @JvmField
    val timeIntervalSec: Int? = null,

    @Json(name = "schedule")
    @JvmField
    val schedule: PlayerWeekSchedule? = null
) {
    // The names HdmiManager reads the fields by.
    @JvmField
    val enabled: Boolean? = active

    /**
     * Copied once at construction from timeIntervalSec; as a body property it stays out of equals,
     * hashCode, toString and copy's parameters, though copy builds a new instance and so
     * recomputes it.
     */
    @JvmField
    val interval: Int? = timeIntervalSec
}
