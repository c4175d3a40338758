package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * HDMI state
 */
@JsonClass(generateAdapter = true)
data class PlayerEventHDMIState(
    @Json(name = "connected") val connected: Boolean? = null,
    @Json(name = "cec_enabled") val cecEnabled: Boolean? = null,
    @Json(name = "meta") val meta: Map<String, String>? = null)
