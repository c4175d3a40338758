package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * used and available are strings, not numbers; a null meta differs from an empty map.
 */
@JsonClass(generateAdapter = true)
data class PlayerEventCpuUsage(
    @Json(name = "used")
    @JvmField
    val used: String? = null,
    @Json(name = "available")
    @JvmField
    val available: String? = null,
    @Json(name = "meta")
    @JvmField
    val meta: Map<String, String>? = null,
)
