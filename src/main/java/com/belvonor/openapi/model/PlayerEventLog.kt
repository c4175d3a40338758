package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Log entry
 */
@JsonClass(generateAdapter = true)
data class PlayerEventLog(
    @JvmField
    @Json(name = "msg") val msg: String? = null,
    @JvmField
    @Json(name = "data") val data: Map<String, String>? = null)
