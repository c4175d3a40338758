package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null states list and an empty one are distinct values.
 */
@JsonClass(generateAdapter = true)
data class PlayerEventCreativesStates(
    @Json(name = "states")
    @JvmField
    val states: List<PlayerEventCreativesStatesState>? = null,
)
