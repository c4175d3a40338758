package com.belvonor.openapi.model

import m3.o_2
import m3.s_2

/**
 * Width and height are set or left null independently. Orientation and both raw display fields are
 * kept as plain strings.
 */
@s_2(generateAdapter = true)
data class PlayerEventDisplay(
    @o_2(name = "resolution_width_px")
    val resolutionWidthPx: Int? = null,
    @o_2(name = "resolution_height_px")
    val resolutionHeightPx: Int? = null,
    @o_2(name = "display_orientation")
    val displayOrientation: String? = null,
    @o_2(name = "raw_ext_display_vinfo")
    val rawExtDisplayVinfo: String? = null,
    @o_2(name = "raw_ext_display_id_data")
    val rawExtDisplayIdData: String? = null,
    @o_2(name = "meta")
    val meta: Map<String, String>? = null,
)
