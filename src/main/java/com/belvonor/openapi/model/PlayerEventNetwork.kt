package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network details
 */
@JsonClass(generateAdapter = true)
data class PlayerEventNetwork(
    @JvmField
    @Json(name = "network_interfaces") val networkInterfaces: List<PlayerEventNetworkInterface>? = null,
    @JvmField
    @Json(name = "meta") val meta: Map<String, String>? = null)
