package com.belvonor.openapi.model

import app.types.ApiEndpoint
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Error details for a specific request
 */
@JsonClass(generateAdapter = true)
data class PlayerEventRequestError(
    @JvmField
    @Json(name = "resource_type") val resourceType: ApiEndpoint? = ApiEndpoint.UNSPECIFIED,
    @JvmField
    @Json(name = "url") val url: String? = null,
    @JvmField
    @Json(name = "error_msg") val errorMsg: String? = null,
    @JvmField
    @Json(name = "meta") val meta: Map<String, String>? = null)
