package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Storage usage
 */
@JsonClass(generateAdapter = true)
data class PlayerEventStorageUsage(
    @JvmField
    @Json(name = "available") val available: String? = null,
    @JvmField
    @Json(name = "total") val total: String? = null,
    @JvmField
    @Json(name = "meta") val meta: Map<String, String>? = null)
