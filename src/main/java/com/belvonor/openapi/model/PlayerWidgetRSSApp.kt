/*
 * Holds the single URL for a widget, which is null when the JSON omits it.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerWidgetRSSApp (
    @JvmField
    @Json(name = "url") val url: String? = null,
)
