package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every side defaults to null; absent and explicit null look alike.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsViewPortOffset (
    @Json(name = "top") val top: Int? = null,
    @Json(name = "bottom") val bottom: Int? = null,
    @Json(name = "left") val left: Int? = null,
    @Json(name = "right") val right: Int? = null
)
