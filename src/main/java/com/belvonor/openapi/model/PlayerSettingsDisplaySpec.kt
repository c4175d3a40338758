/*
 * Describes the display from JSON: pixel width and height, diagonal in inches, aspect ratio as
 * text and a screen count.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The aspect ratio is kept as its own string and is not computed from the width and height fields.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsDisplaySpec(
    @Json(name = "resolution_width_px")
    @JvmField
    val resolutionWidthPx: Int? = null,

    @Json(name = "resolution_height_px")
    @JvmField
    val resolutionHeightPx: Int? = null,

    @Json(name = "diagonal_inch")
    @JvmField
    val diagonalInch: Float? = null,

    @Json(name = "aspect_ratio")
    @JvmField
    val aspectRatio: String? = null,

    @Json(name = "screen_count")
    @JvmField
    val screenCount: Int? = null
)
