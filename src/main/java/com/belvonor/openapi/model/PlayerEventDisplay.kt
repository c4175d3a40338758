/*
 * Moshi JSON model of display data: pixel width and height as optional ints, orientation and two
 * raw fields kept as unparsed strings, plus a string meta map.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as s_2

/**
 * Every field defaults to null, so an empty JSON object decodes to an instance whose values are
 * all null.
 */
@s_2(generateAdapter = true)
data class PlayerEventDisplay(
    @o_2(name = "resolution_width_px")
    @JvmField
    val resolutionWidthPx: Int? = null,
    @o_2(name = "resolution_height_px")
    @JvmField
    val resolutionHeightPx: Int? = null,
    @o_2(name = "display_orientation")
    @JvmField
    val displayOrientation: String? = null,
    @o_2(name = "raw_ext_display_vinfo")
    @JvmField
    val rawExtDisplayVinfo: String? = null,
    @o_2(name = "raw_ext_display_id_data")
    @JvmField
    val rawExtDisplayIdData: String? = null,
    @o_2(name = "meta")
    @JvmField
    val meta: Map<String, String>? = null,
)
