package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.types.LogCategory

/**
 * An absent type key falls back to UNSPECIFIED, but an explicit JSON null still yields null. The
 * interval is in milliseconds.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsEventLimits(
    @Json(name = "type")
    val type: LogCategory? = LogCategory.UNSPECIFIED,
    @Json(name = "max_count")
    val maxCount: Int? = null,
    @Json(name = "max_data_size")
    val maxDataSize: Int? = null,
    @Json(name = "interval_milli")
    val intervalMilli: Int? = null,
    @Json(name = "threshold_absolute")
    val thresholdAbsolute: Float? = null,
    @Json(name = "threshold_percent")
    val thresholdPercent: Float? = null
)
