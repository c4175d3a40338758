package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Log entry
 */
@JsonClass(generateAdapter = true)
data class PlayerEventLog(
    @Json(name = "msg") val msg: String? = null,
    @Json(name = "data") val data: Map<String, String>? = null)
