/*
 * Holds a Wi-Fi network's SSID and password as read from JSON under ssid and pass; either may be
 * null.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsWifiNetwork(
    @Json(name = "ssid")
    @JvmField
    val ssid: String? = null,

    @Json(name = "pass")
    @JvmField
    val pass: String? = null
)
