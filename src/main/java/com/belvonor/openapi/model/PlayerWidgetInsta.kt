/*
 * Holds the list of usernames for a widget, which is null when the JSON omits it.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerWidgetInsta (
    @JvmField
    @Json(name = "usernames") val usernames: List<String>? = null,
)
