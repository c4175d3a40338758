package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Hardware details
 */
@JsonClass(generateAdapter = true)
data class PlayerEventHardware(
    @JvmField
    @Json(name = "model_name") val modelName: String? = null,
    @JvmField
    @Json(name = "os_version") val osVersion: String? = null,
    @JvmField
    @Json(name = "os_name") val osName: String? = null,
    @JvmField
    @Json(name = "os_api_level") val osApiLevel: Int? = null,
    @JvmField
    @Json(name = "rooted") val rooted: Boolean? = null,
    @JvmField
    @Json(name = "granted_permissions") val grantedPermissions: List<String>? = null,
    @JvmField
    @Json(name = "meta") val meta: Map<String, String>? = null)
