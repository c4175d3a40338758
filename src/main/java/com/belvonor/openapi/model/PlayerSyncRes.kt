package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Checksum names match PlayerSyncOpts; currentTime is kept as an unparsed String, so callers must
 * parse it.
 */
@JsonClass(generateAdapter = true)
data class PlayerSyncRes (
    @Json(name = "ads") val ads: List<PlayerAd>? = null,
    @Json(name = "campaigns") val campaigns: List<PlayerCampaign>? = null,
    @Json(name = "settings") val settings: PlayerSettings? = null,
    @Json(name = "current_time") val currentTime: String? = null,
    @Json(name = "campaigns_checksum") val campaignsChecksum: String? = null,
    @Json(name = "settings_checksum") val settingsChecksum: String? = null,
)
