/*
 * Time event body for Moshi: system time and zone stay unparsed strings, beside string metadata;
 * missing keys give null.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerEventTime(
    @Json(name = "system_time")
    @JvmField
    val systemTime: String? = null,
    @Json(name = "tz")
    @JvmField
    val tz: String? = null,
    @Json(name = "meta")
    @JvmField
    val meta: Map<String, String>? = null,
)
