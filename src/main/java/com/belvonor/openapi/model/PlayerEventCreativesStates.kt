/*
 * Moshi JSON model wrapping an optional list of PlayerEventCreativesStatesState entries under the
 * states key.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as s_2

@s_2(generateAdapter = true)
data class PlayerEventCreativesStates(
    @o_2(name = "states")
    @JvmField
    val states: List<PlayerEventCreativesStatesState>? = null,
)
