/*
 * Holds one screen brightness value paired with a day period; Moshi fills it from JSON and leaves
 * absent fields null.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsScreenBrightnessPeriod(
    @Json(name = "value")
    @JvmField
    val value: Int? = null,

    @Json(name = "period")
    @JvmField
    val period: PlayerDayPeriod? = null
)
