/*
 * Holds the sync reply: ads, campaigns, settings, the server's current time, and new campaign and
 * settings checksums under the same JSON keys the request uses.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a reply that leaves out any key still decodes.
 */
@JsonClass(generateAdapter = true)
data class PlayerSyncRes (
    @JvmField
    @Json(name = "ads") val ads: List<PlayerAd>? = null,
    @JvmField
    @Json(name = "campaigns") val campaigns: List<PlayerCampaign>? = null,
    @JvmField
    @Json(name = "settings") val settings: PlayerSettings? = null,
    @JvmField
    @Json(name = "current_time") val currentTime: String? = null,
    @JvmField
    @Json(name = "campaigns_checksum") val campaignsChecksum: String? = null,
    @JvmField
    @Json(name = "settings_checksum") val settingsChecksum: String? = null,
) {
    /** The server's current time, under the name the app reads it by. */
    val date: String? get() = currentTime
}
