/*
 * Pairs a tracking event type with a PlayerHttpReq; type defaults to
 * VideoTrackingEvent.UNSPECIFIED when its key is missing.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.types.VideoTrackingEvent

@JsonClass(generateAdapter = true)
data class PlayerCreativeTrackingEvent(
    @Json(name = "type")
    @JvmField
    val type: VideoTrackingEvent? = VideoTrackingEvent.UNSPECIFIED,
    @Json(name = "request")
    @JvmField
    val request: PlayerHttpReq? = null,
)
