package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent active or schedule decodes as null, not false or empty.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsStaticOverlay(
    @Json(name = "active")
    val active: Boolean? = null,

    @Json(name = "schedule")
    val schedule: PlayerWeekSchedule? = null
)
