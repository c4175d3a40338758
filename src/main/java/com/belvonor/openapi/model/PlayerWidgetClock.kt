/*
 * Configures a clock widget by input signal type, which is UNSPECIFIED when the key is absent,
 * plus a background color string.
 */
package com.belvonor.openapi.model

import app.types.InputSignalType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerWidgetClock (
    @JvmField
    @Json(name = "type") val type: InputSignalType? = InputSignalType.UNSPECIFIED,
    @JvmField
    @Json(name = "bg_color") val bgColor: String? = null,
)
