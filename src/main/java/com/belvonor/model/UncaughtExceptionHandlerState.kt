package com.belvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields are mutable and defaulted, so the state can be updated in place and absent JSON keys
 * decode to defaults.
 */
@JsonClass(generateAdapter = true)
data class UncaughtExceptionHandlerState(
    /**
     * The number of exceptions that have happened since the last boot.
     */
    @Json(name = "last_counter")
    @JvmField
    var lastCounter: Int = 0,

    /**
     * The timestamp when the last exception happened.
     */
    @Json(name = "last_elapsed_time")
    @JvmField
    var lastElapsedTime: Long = 0,

    /**
     * Last Boot ID at which the exception occurred.
     */
    @Json(name = "last_boot_id")
    @JvmField
    var lastBootID: String? = ""
)
