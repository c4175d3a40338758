package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The `Status` type defines a logical error model. Each `Status` message contains
 * three pieces of data: error code, error message, and error details.
 *
 * @param code The status code.
 * @param message A developer-facing error message.
 * @param details A list of messages that carry the error details.
 */
@JsonClass(generateAdapter = true)
data class GooglerpcStatus(

    @Json(name = "code")
    @JvmField
    val code: Int? = null,

    @Json(name = "message")
    @JvmField
    val message: String? = null,

    @Json(name = "details")
    @JvmField
    val details: List<GoogleprotobufAny>? = null
)
