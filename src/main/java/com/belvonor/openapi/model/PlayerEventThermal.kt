/*
 * JSON body of a thermal event for Moshi: name/value readings plus string metadata, each null when
 * absent.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerEventThermal(
    @Json(name = "data")
    @JvmField
    val data: List<PlayerEventThermalData>? = null,
    @Json(name = "meta")
    @JvmField
    val meta: Map<String, String>? = null,
)
