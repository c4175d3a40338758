package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Hardware details
 */
@JsonClass(generateAdapter = true)
data class PlayerEventHardware(
    @Json(name = "model_name") val modelName: String? = null,
    @Json(name = "os_version") val osVersion: String? = null,
    @Json(name = "os_name") val osName: String? = null,
    @Json(name = "os_api_level") val osApiLevel: Int? = null,
    @Json(name = "rooted") val rooted: Boolean? = null,
    @Json(name = "granted_permissions") val grantedPermissions: List<String>? = null,
    @Json(name = "meta") val meta: Map<String, String>? = null)
