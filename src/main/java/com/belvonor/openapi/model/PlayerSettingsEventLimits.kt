/*
 * Limits for one log category parsed from JSON: a maximum count and data size, an interval in
 * milliseconds, and absolute and percent thresholds.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.types.LogCategory

/**
 * Only type has a non-null default, so an absent type key yields LogCategory.UNSPECIFIED while an
 * explicit JSON null gives null; eventType copies whichever results.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsEventLimits(
    @Json(name = "type")
    @JvmField
    val type: LogCategory? = LogCategory.UNSPECIFIED,
    @Json(name = "max_count")
    @JvmField
    val maxCount: Int? = null,
    @Json(name = "max_data_size")
    @JvmField
    val maxDataSize: Int? = null,
    @Json(name = "interval_milli")
    @JvmField
    val intervalMilli: Int? = null,
    @Json(name = "threshold_absolute")
    @JvmField
    val thresholdAbsolute: Float? = null,
    @Json(name = "threshold_percent")
    @JvmField
    val thresholdPercent: Float? = null
) {
    /** [type] under the name the settings applier reads it by. */
    @JvmField
    val eventType: LogCategory? = type
}
