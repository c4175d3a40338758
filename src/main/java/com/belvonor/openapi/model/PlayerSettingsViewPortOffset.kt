/*
 * Holds per-edge view port offsets. An edge missing from the JSON stays null, which callers must
 * tell apart from an explicit zero.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSettingsViewPortOffset (
    @JvmField
    @Json(name = "top") val top: Int? = null,
    @JvmField
    @Json(name = "bottom") val bottom: Int? = null,
    @JvmField
    @Json(name = "left") val left: Int? = null,
    @JvmField
    @Json(name = "right") val right: Int? = null
)
