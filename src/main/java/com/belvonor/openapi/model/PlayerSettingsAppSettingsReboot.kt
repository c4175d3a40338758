/*
 * Carries a reboot settings block decoded by Moshi: one flag, two uptime values and a nested
 * period object.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each field defaults to null, so a missing key leaves it unset.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsReboot(
    @Json(name = "active")
    @JvmField
    val active: Boolean? = null,
    @Json(name = "max_uptime_sec")
    @JvmField
    val maxUptimeSec: Int? = null,
    @Json(name = "min_uptime_sec")
    @JvmField
    val minUptimeSec: Int? = null,
    @Json(name = "period")
    @JvmField
    val period: PlayerDayPeriod? = null,
)
