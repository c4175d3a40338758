/*
 * Maps a JSON object with an active flag and a threshold in seconds; either field stays null when
 * its key is missing.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsSyncSystemTime(
    @Json(name = "active")
    @JvmField
    val active: Boolean? = null,

    @Json(name = "time_threshold_sec")
    @JvmField
    val timeThresholdSec: Int? = null
)
