package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * RAM usage
 */
@JsonClass(generateAdapter = true)
data class PlayerEventRamUsage(
    @JvmField
    @Json(name = "available") val available: String? = null,
    @JvmField
    @Json(name = "total") val total: String? = null,
    @JvmField
    @Json(name = "meta") val meta: Map<String, String>? = null)
