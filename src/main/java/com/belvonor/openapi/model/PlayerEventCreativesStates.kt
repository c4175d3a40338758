package com.belvonor.openapi.model

import m3.o_2
import m3.s_2

/**
 * A null states list and an empty one are distinct values.
 */
@s_2(generateAdapter = true)
data class PlayerEventCreativesStates(
    @o_2(name = "states")
    val states: List<PlayerEventCreativesStatesState>? = null,
)
