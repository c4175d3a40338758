/*
 * Wraps an event batch and a string metadata map. The list, its entries and the map's values may
 * each be null.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerPublishEventsOpts(
    @Json(name = "events")
    @JvmField
    val events: List<PlayerEvent?>? = null,

    @Json(name = "meta")
    @JvmField
    val meta: Map<String, String?>? = null
)
