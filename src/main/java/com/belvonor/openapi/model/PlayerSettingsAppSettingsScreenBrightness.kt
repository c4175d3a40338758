/*
 * Holds a brightness setting as one default integer plus an optional list of period entries.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key gives null, which differs from an empty periods list.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsScreenBrightness(
    @Json(name = "default_value")
    @JvmField
    val defaultValue: Int? = null,
    @Json(name = "periods")
    @JvmField
    val periods: List<PlayerSettingsAppSettingsScreenBrightnessPeriod>? = null,
)
