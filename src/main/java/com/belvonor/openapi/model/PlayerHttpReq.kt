/*
 * HTTP request description for Moshi: a url and its header entries; either may be null.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerHttpReq(
    @Json(name = "url")
    @JvmField
    val url: String? = null,
    @Json(name = "headers")
    @JvmField
    val headers: List<PlayerHttpReqHeader>? = null,
)
