package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * HDMI state
 */
@JsonClass(generateAdapter = true)
data class PlayerEventHDMIState(
    @JvmField
    @Json(name = "connected") val connected: Boolean? = null,
    @JvmField
    @Json(name = "cec_enabled") val cecEnabled: Boolean? = null,
    @JvmField
    @Json(name = "meta") val meta: Map<String, String>? = null)
