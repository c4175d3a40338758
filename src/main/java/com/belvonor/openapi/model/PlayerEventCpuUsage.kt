package com.belvonor.openapi.model

import m3.o_2
import m3.s_2

/**
 * used and available are strings, not numbers; a null meta differs from an empty map.
 */
@s_2(generateAdapter = true)
data class PlayerEventCpuUsage(
    @o_2(name = "used")
    val used: String? = null,
    @o_2(name = "available")
    val available: String? = null,
    @o_2(name = "meta")
    val meta: Map<String, String>? = null,
)
