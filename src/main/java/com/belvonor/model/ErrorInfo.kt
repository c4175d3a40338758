package com.belvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Describes the cause of the error with structured details.
 */
@JsonClass(generateAdapter = true)
data class ErrorInfo(

    /**
     * The logical grouping to which the "reason" belongs.
     */
    @Json(name = "domain")
    @JvmField
    val domain: String? = null,

    /**
     * The reason of the error.
     */
    @Json(name = "reason")
    @JvmField
    val reason: String? = null,

    /**
     * Localized error message that provides additional context on the error.
     */
    @Json(name = "msg")
    @JvmField
    val msg: LocalizedMessage? = null
) : GoogleProtobufAny()
