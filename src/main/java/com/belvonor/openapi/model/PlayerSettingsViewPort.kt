/*
 * Describes where the player view port sits on screen: its orientation, its vertical and
 * horizontal alignment, and an optional edge offset, each mapped to a snake_case JSON key.
 */
package com.belvonor.openapi.model

import app.types.HorizontalAlignment
import app.types.ScreenOrientation
import app.types.VerticalAlignment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON take UNSPECIFIED rather than null, while offset alone defaults to
 * null.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsViewPort (
    @JvmField
    @Json(name = "orientation") val orientation: ScreenOrientation? = ScreenOrientation.UNSPECIFIED,
    @JvmField
    @Json(name = "align_vertical") val alignVertical: VerticalAlignment? = VerticalAlignment.UNSPECIFIED,
    @JvmField
    @Json(name = "align_horizontal") val alignHorizontal: HorizontalAlignment? = HorizontalAlignment.UNSPECIFIED,
    @JvmField
    @Json(name = "offset") val offset: PlayerSettingsViewPortOffset? = null
)
