/*
 * Carries the options for a proxied HTTP call. A Moshi-generated adapter maps each snake_case JSON
 * key to its property.
 */
package com.belvonor.openapi.model

import app.types.HttpMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "method" key keeps HttpMethod.UNSPECIFIED, but an explicit JSON null stores null, so
 * readers must handle both cases.
 */
@JsonClass(generateAdapter = true)
data class PlayerProxyHTTPOpts(
    @Json(name = "method")
    @JvmField
    val method: HttpMethod? = HttpMethod.UNSPECIFIED,

    @Json(name = "url")
    @JvmField
    val url: String? = null,

    @Json(name = "body")
    @JvmField
    val body: String? = null,

    @Json(name = "headers")
    @JvmField
    val headers: List<PlayerHeader?>? = null,

    @Json(name = "timeout_milli")
    @JvmField
    val timeoutMilli: Int? = null,

    @Json(name = "max_redirect_count")
    @JvmField
    val maxRedirectCount: Int? = null,

    @Json(name = "trace_id")
    @JvmField
    val traceId: String? = null,

    @Json(name = "public_key")
    @JvmField
    val publicKey: String? = null
)
