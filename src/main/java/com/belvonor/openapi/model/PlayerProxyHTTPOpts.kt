package com.belvonor.openapi.model

import app.types.HttpMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "method" key gives UNSPECIFIED, but an explicit JSON null gives null. Header entries
 * may be null and need skipping.
 */
@JsonClass(generateAdapter = true)
data class PlayerProxyHTTPOpts(
    @Json(name = "method")
    val method: HttpMethod? = HttpMethod.UNSPECIFIED,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "body")
    val body: String? = null,

    @Json(name = "headers")
    val headers: List<PlayerHeader?>? = null,

    @Json(name = "timeout_milli")
    val timeoutMilli: Int? = null,

    @Json(name = "max_redirect_count")
    val maxRedirectCount: Int? = null,

    @Json(name = "trace_id")
    val traceId: String? = null,

    @Json(name = "public_key")
    val publicKey: String? = null
)
