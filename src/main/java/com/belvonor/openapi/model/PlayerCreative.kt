/*
 * Models one creative: its media type, partner source, duration in milliseconds, file, tracking
 * events, offline and mute flags, cache lifetime in seconds and configuration. The configuration
 * appears twice, as the structured cfg object and as the raw cfgJson string. When a key is
 * missing, the enum properties decode to UNSPECIFIED and the rest to null.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.types.AdPartner
import app.types.CreativeMediaType

@JsonClass(generateAdapter = true)
data class PlayerCreative(
    @Json(name = "id")
    @JvmField
    val id: String? = null,
    @Json(name = "type")
    @JvmField
    val type: CreativeMediaType? = CreativeMediaType.UNSPECIFIED,
    @Json(name = "source_type")
    @JvmField
    val sourceType: AdPartner? = AdPartner.UNSPECIFIED,
    @Json(name = "duration_milli")
    @JvmField
    val durationMilli: Int? = null,
    @Json(name = "file")
    @JvmField
    val file: PlayerFile? = null,
    @Json(name = "tracking_events")
    @JvmField
    val trackingEvents: List<PlayerCreativeTrackingEvent>? = null,
    @Json(name = "play_offline")
    @JvmField
    val playOffline: Boolean? = null,
    @Json(name = "cache_ttl_sec")
    @JvmField
    val cacheTtlSec: Int? = null,
    @Json(name = "muted")
    @JvmField
    val muted: Boolean? = null,
    @Json(name = "cfg")
    @JvmField
    val cfg: PlayerCreativeCfg? = null,
    @Json(name = "cfg_json")
    @JvmField
    val cfgJson: String? = null,
) {
    /**
     * Builds the same layout a data class would generate, listing all eleven properties in
     * declaration order.
     */
    override fun toString(): String {
        // Null properties print as "null"; file, cfg and the event list print through their own
        // toString.
        return "PlayerCreative(" +
                "id=$id" +
                ", type=$type" +
                ", sourceType=$sourceType" +
                ", durationMilli=$durationMilli" +
                ", file=$file" +
                ", trackingEvents=$trackingEvents" +
                ", playOffline=$playOffline" +
                ", cacheTtlSec=$cacheTtlSec" +
                ", muted=$muted" +
                ", cfg=$cfg" +
                ", cfgJson=$cfgJson" +
                ")"
    }
}
