package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The current state of the app, which includes various runtime information
 * @param bootId ID of last boot
 * @param runId ID of current run
 * @param ver App version/tag
 * @param verCode App version code
 * @param uptimeMilli Number of milliseconds elapsed since last system boot
 * @param appUptimeMilli Like `uptime_milli` but for just the app
 */
@JsonClass(generateAdapter = true)
data class PlayerAppState(

    @Json(name = "boot_id")
    @JvmField
    val bootId: String? = null,

    @Json(name = "run_id")
    @JvmField
    val runId: String? = null,

    @Json(name = "ver")
    @JvmField
    val ver: String? = null,

    @Json(name = "ver_code")
    @JvmField
    val verCode: Int? = null,

    @Json(name = "uptime_milli")
    @JvmField
    val uptimeMilli: String? = null,

    @Json(name = "app_uptime_milli")
    @JvmField
    val appUptimeMilli: String? = null
)
