package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * customCfgJson stays a raw JSON string. Moshi does not decode its contents.
 */
@JsonClass(generateAdapter = true)
data class PlayerCreativeCfg(
    @Json(name = "widget_cfg")
    val widgetCfg: PlayerCreativeCfgWidgetCfg? = null,
    @Json(name = "custom_cfg_json")
    val customCfgJson: String? = null,
)
