/*
 * Moshi JSON model holding two optional integer fields, each null when its key is absent.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as s_2

@s_2(generateAdapter = true)
data class PlayerDayPeriod(
    @o_2(name = "sec_gte")
    @JvmField
    val secGte: Int? = null,
    @o_2(name = "sec_lt")
    @JvmField
    val secLt: Int? = null,
)
