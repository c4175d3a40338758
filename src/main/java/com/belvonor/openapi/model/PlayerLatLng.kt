/*
 * Holds an optional pair of Moshi-mapped coordinates, and either one is null when its JSON key is
 * missing.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerLatLng(
    @Json(name = "lat")
    @JvmField
    val lat: Double? = null,

    @Json(name = "lng")
    @JvmField
    val lng: Double? = null
)
