package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so an empty instance is valid.
 */
@JsonClass(generateAdapter = true)
data class PlayerDayPeriod(
    @Json(name = "sec_gte")
    @JvmField
    val secGte: Int? = null,
    @Json(name = "sec_lt")
    @JvmField
    val secLt: Int? = null,
)
