package com.belvonor.openapi.model

import app.types.CreativeType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Metrics for ad play performance monitoring
 */
@JsonClass(generateAdapter = true)
data class PlayerEventPlayMetric(
    @JvmField
    @Json(name = "campaign_id") val campaignId: String? = null,
    @JvmField
    @Json(name = "creative_id") val creativeId: String? = null,
    @JvmField
    @Json(name = "file_id") val fileId: String? = null,
    @JvmField
    @Json(name = "ad_id") val adId: String? = null,
    @JvmField
    @Json(name = "campaign_type") val campaignType: CreativeType? = CreativeType.UNSPECIFIED,
    @JvmField
    @Json(name = "prepare_duration_milli") val prepareDurationMilli: Int? = null,
    @JvmField
    @Json(name = "prepared_before_play") val preparedBeforePlay: Boolean? = null,
    @JvmField
    @Json(name = "play_mismatch_milli") val playMismatchMilli: Int? = null,
    @JvmField
    @Json(name = "creative_timeline_mismatch_milli") val creativeTimelineMismatchMilli: Int? = null)
