package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is optional. By default Moshi leaves null properties out of written JSON, so unset
 * values produce no key at all.
 */
@JsonClass(generateAdapter = true)
data class PlayerAuthOpts(
    @Json(name = "token")
    val token: String? = null,
    @Json(name = "device_token")
    val deviceToken: String? = null,
    @Json(name = "model_name")
    val modelName: String? = null,
    @Json(name = "os_name")
    val osName: String? = null,
    @Json(name = "os_version")
    val osVersion: String? = null,
    @Json(name = "os_api_level")
    val osApiLevel: Int? = null,
    @Json(name = "rooted")
    val rooted: Boolean? = null,
    @Json(name = "granted_permissions")
    val grantedPermissions: List<String>? = null,
    @Json(name = "app_state")
    val appState: PlayerAppState? = null,
)
