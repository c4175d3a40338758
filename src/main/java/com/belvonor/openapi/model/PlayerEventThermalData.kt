/*
 * One thermal reading for Moshi; name and value are both strings, null when the key is missing.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerEventThermalData(
    @Json(name = "name")
    @JvmField
    val name: String? = null,
    @Json(name = "value")
    @JvmField
    val value: String? = null,
)
