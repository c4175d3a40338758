/*
 * Holds a list of day periods for each weekday, one list per day under the three-letter JSON keys
 * mon to sun.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null day means the key was absent or null, while an empty list is a separate, explicitly empty
 * day.
 */
@JsonClass(generateAdapter = true)
data class PlayerWeekSchedule (
    @JvmField
    @Json(name = "mon") val mon: List<PlayerDayPeriod>? = null,
    @JvmField
    @Json(name = "tue") val tue: List<PlayerDayPeriod>? = null,
    @JvmField
    @Json(name = "wed") val wed: List<PlayerDayPeriod>? = null,
    @JvmField
    @Json(name = "thu") val thu: List<PlayerDayPeriod>? = null,
    @JvmField
    @Json(name = "fri") val fri: List<PlayerDayPeriod>? = null,
    @JvmField
    @Json(name = "sat") val sat: List<PlayerDayPeriod>? = null,
    @JvmField
    @Json(name = "sun") val sun: List<PlayerDayPeriod>? = null,
)
