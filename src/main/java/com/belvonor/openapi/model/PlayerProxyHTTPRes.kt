/*
 * Holds a proxied HTTP reply as a status code, body text and header list, each null when its key
 * is absent.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerProxyHTTPRes(
    @Json(name = "code")
    @JvmField
    val code: Int? = null,

    @Json(name = "body")
    @JvmField
    val body: String? = null,

    @Json(name = "headers")
    @JvmField
    val headers: List<PlayerHeader?>? = null
)
