package com.belvonor.openapi.model

import m3.o_2
import m3.s_2

/**
 * Every field defaults to null, so an empty instance is valid.
 */
@s_2(generateAdapter = true)
data class PlayerDayPeriod(
    @o_2(name = "sec_gte")
    val secGte: Int? = null,
    @o_2(name = "sec_lt")
    val secLt: Int? = null,
)
