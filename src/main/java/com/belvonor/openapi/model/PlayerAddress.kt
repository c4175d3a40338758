/*
 * Describes a place both as one raw string and as separate address parts with coordinates, mapped
 * to snake_case JSON keys through a Moshi-generated adapter.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with a null default, so a JSON object that lacks any of these keys still
 * decodes.
 */
@JsonClass(generateAdapter = true)
data class PlayerAddress(

    @Json(name = "raw")
    @JvmField
    val raw: String? = null,

    @Json(name = "street")
    @JvmField
    val street: String? = null,

    @Json(name = "street_number")
    @JvmField
    val streetNumber: String? = null,

    @Json(name = "city")
    @JvmField
    val city: String? = null,

    @Json(name = "region")
    @JvmField
    val region: String? = null,

    @Json(name = "country")
    @JvmField
    val country: String? = null,

    @Json(name = "postal_code")
    @JvmField
    val postalCode: String? = null,

    @Json(name = "lat_lng")
    @JvmField
    val latLng: PlayerLatLng? = null
)
