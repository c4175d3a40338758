package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a single network interface with its details
 */
@JsonClass(generateAdapter = true)
data class PlayerEventNetworkInterface(
    @JvmField
    @Json(name = "title") val title: String? = null,
    @JvmField
    @Json(name = "mac_address") val macAddress: String? = null,
    @JvmField
    @Json(name = "ip_local_v4") val ipLocalV4: String? = null,
    @JvmField
    @Json(name = "ip_local_v6") val ipLocalV6: String? = null)
