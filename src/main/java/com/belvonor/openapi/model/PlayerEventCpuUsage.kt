/*
 * Moshi JSON model with two optional string values and an optional string-keyed meta map, all null
 * when absent.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as s_2

@s_2(generateAdapter = true)
data class PlayerEventCpuUsage(
    @o_2(name = "used")
    @JvmField
    val used: String? = null,
    @o_2(name = "available")
    @JvmField
    val available: String? = null,
    @o_2(name = "meta")
    @JvmField
    val meta: Map<String, String>? = null,
)
