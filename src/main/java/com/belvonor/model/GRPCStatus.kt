package com.belvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields default to null, so missing JSON keys still decode.
 */
@JsonClass(generateAdapter = true)
data class GRPCStatus(
    @Json(name = "code")
    @JvmField
    val code: Int? = null,
    @Json(name = "message")
    @JvmField
    val message: String? = null,
    /**
     * A list of messages that carry the error details.
     */
    @Json(name = "details")
    @JvmField
    val details: List<GoogleProtobufAny>? = null
)
