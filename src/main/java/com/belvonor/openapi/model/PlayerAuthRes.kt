/*
 * Models a JSON reply holding player settings and a checksum string read from settings_checksum.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerAuthRes(
    @Json(name = "settings")
    @JvmField
    val settings: PlayerSettings? = null,
    @Json(name = "settings_checksum")
    @JvmField
    val settingsChecksum: String? = null,
)
