/*
 * Models a JSON object describing a device and its session: tokens, model, OS name, version and
 * API level, root status, granted permission names and app state. Moshi's generated adapter maps
 * each snake_case key to its camelCase property, and every property is nullable with a null
 * default.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerAuthOpts(
    @Json(name = "token")
    @JvmField
    val token: String? = null,
    @Json(name = "device_token")
    @JvmField
    val deviceToken: String? = null,
    @Json(name = "model_name")
    @JvmField
    val modelName: String? = null,
    @Json(name = "os_name")
    @JvmField
    val osName: String? = null,
    @Json(name = "os_version")
    @JvmField
    val osVersion: String? = null,
    @Json(name = "os_api_level")
    @JvmField
    val osApiLevel: Int? = null,
    @Json(name = "rooted")
    @JvmField
    val rooted: Boolean? = null,
    @Json(name = "granted_permissions")
    @JvmField
    val grantedPermissions: List<String>? = null,
    @Json(name = "app_state")
    @JvmField
    val appState: PlayerAppState? = null,
)
