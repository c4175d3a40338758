package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ad currently being handled by player
 * @param playExpectedAt Time when an ad is expected to be played
 * @param expiresAt Designated time when an ad is expected to expire if not yet played
 */
@JsonClass(generateAdapter = true)
data class PlayerAd(

    @Json(name = "id")
    @JvmField
    val id: String? = null,

    @Json(name = "track_plays")
    @JvmField
    val trackPlays: List<PlayerHttpReq>? = null,

    @Json(name = "track_play_errors")
    @JvmField
    val trackPlayErrors: List<PlayerHttpReq>? = null,

    @Json(name = "campaign_id")
    @JvmField
    val campaignId: String? = null,

    @Json(name = "track_play_on_start")
    @JvmField
    val trackPlayOnStart: Boolean? = null,

    @Json(name = "creative")
    @JvmField
    val creative: PlayerCreative? = null,

    @Json(name = "play_expected_at")
    @JvmField
    val playExpectedAt: String? = null,

    @Json(name = "expires_at")
    @JvmField
    val expiresAt: String? = null
)
