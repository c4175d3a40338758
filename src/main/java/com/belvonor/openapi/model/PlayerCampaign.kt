/*
 * Models one campaign as Moshi decodes it: an id, enum-typed creative type, playback state and
 * distribution mode, a week schedule, availability bounds kept as raw strings, a play limit in
 * seconds, an exclusive flag and the creatives list.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.types.CreativeType
import app.types.DistributionMode
import app.types.PlaybackState

/**
 * The three enum properties default to their UNSPECIFIED constant instead of null, so a missing
 * key yields UNSPECIFIED.
 */
@JsonClass(generateAdapter = true)
data class PlayerCampaign(
    @Json(name = "id")
    @JvmField
    val id: String? = null,
    @Json(name = "type")
    @JvmField
    val type: CreativeType? = CreativeType.UNSPECIFIED,
    @Json(name = "status")
    @JvmField
    val status: PlaybackState? = PlaybackState.UNSPECIFIED,
    @Json(name = "play_strategy_type")
    @JvmField
    val playStrategyType: DistributionMode? = DistributionMode.UNSPECIFIED,
    @Json(name = "week_schedule")
    @JvmField
    val weekSchedule: PlayerWeekSchedule? = null,
    @Json(name = "available_from")
    @JvmField
    val availableFrom: String? = null,
    @Json(name = "available_to")
    @JvmField
    val availableTo: String? = null,
    @Json(name = "one_play_per_seconds")
    @JvmField
    val onePlayPerSeconds: Int? = null,
    @Json(name = "exclusive")
    @JvmField
    val exclusive: Boolean? = null,
    @Json(name = "creatives")
    @JvmField
    val creatives: List<PlayerCreative>? = null,
)
