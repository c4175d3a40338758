package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Width and height are set or left null independently. Orientation and both raw display fields are
 * kept as plain strings.
 */
@JsonClass(generateAdapter = true)
data class PlayerEventDisplay(
    @Json(name = "resolution_width_px")
    @JvmField
    val resolutionWidthPx: Int? = null,
    @Json(name = "resolution_height_px")
    @JvmField
    val resolutionHeightPx: Int? = null,
    @Json(name = "display_orientation")
    @JvmField
    val displayOrientation: String? = null,
    @Json(name = "raw_ext_display_vinfo")
    @JvmField
    val rawExtDisplayVinfo: String? = null,
    @Json(name = "raw_ext_display_id_data")
    @JvmField
    val rawExtDisplayIdData: String? = null,
    @Json(name = "meta")
    @JvmField
    val meta: Map<String, String>? = null,
)
