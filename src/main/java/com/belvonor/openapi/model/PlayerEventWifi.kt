/*
 * Wi-Fi event body for Moshi carrying a network's ssid and password as strings, with string
 * metadata; a missing key leaves null.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerEventWifi(
    @Json(name = "ssid")
    @JvmField
    val ssid: String? = null,
    @Json(name = "password")
    @JvmField
    val password: String? = null,
    @Json(name = "meta")
    @JvmField
    val meta: Map<String, String>? = null,
)
