package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is optional and defaults to null, so a partial address, or one with only
 * coordinates, decodes without error.
 */
@JsonClass(generateAdapter = true)
data class PlayerAddress(

    @Json(name = "raw")
    val raw: String? = null,

    @Json(name = "street")
    val street: String? = null,

    @Json(name = "street_number")
    val streetNumber: String? = null,

    @Json(name = "city")
    val city: String? = null,

    @Json(name = "region")
    val region: String? = null,

    @Json(name = "country")
    val country: String? = null,

    @Json(name = "postal_code")
    val postalCode: String? = null,

    @Json(name = "lat_lng")
    val latLng: PlayerLatLng? = null
)
