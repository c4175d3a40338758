/*
 * Wraps a creative's configuration as a structured widget config plus a custom config kept as an
 * unparsed JSON string.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerCreativeCfg(
    @Json(name = "widget_cfg")
    @JvmField
    val widgetCfg: PlayerCreativeCfgWidgetCfg? = null,
    @Json(name = "custom_cfg_json")
    @JvmField
    val customCfgJson: String? = null,
)
