/*
 * Holds a player's location from JSON: an address object and an integer bearing, both null when
 * absent.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSettingsLocation(
    @Json(name = "address")
    @JvmField
    val address: PlayerAddress? = null,

    @Json(name = "bearing")
    @JvmField
    val bearing: Int? = null
)
