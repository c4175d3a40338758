/*
 * Carries what the player sends when it syncs: how long ads showed, the checksums of the campaigns
 * and settings it holds, its app state, and free-form string metadata.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerSyncOpts (
    @JvmField
    @Json(name = "ad_show_in_milli") val adShowInMilli: Int? = null,
    @JvmField
    @Json(name = "campaigns_checksum") val campaignsChecksum: String? = null,
    @JvmField
    @Json(name = "settings_checksum") val settingsChecksum: String? = null,
    @JvmField
    @Json(name = "app_state") val appState: PlayerAppState? = null,
    /** custom meta map */
    @JvmField
    @Json(name = "metadata") val metadata: Map<String, String>? = null
)
