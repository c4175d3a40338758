/*
 * Track-play event body for Moshi: campaign, creative and file string ids plus metadata, each
 * defaulting to null so partial JSON decodes.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerEventTrackPlay(
    @Json(name = "campaign_id")
    @JvmField
    val campaignId: String? = null,
    @Json(name = "creative_id")
    @JvmField
    val creativeId: String? = null,
    @Json(name = "file_id")
    @JvmField
    val fileId: String? = null,
    @Json(name = "meta")
    @JvmField
    val meta: Map<String, String>? = null,
)
