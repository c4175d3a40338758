/*
 * Carries whether a static overlay is active and its weekly schedule, parsed by Moshi with null
 * for any missing key.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsStaticOverlay(
    @Json(name = "active")
    @JvmField
    val active: Boolean? = null,

    @Json(name = "schedule")
    @JvmField
    val schedule: PlayerWeekSchedule? = null
)
