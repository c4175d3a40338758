package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each widget is independent. Nothing here stops several from being set at once, or none.
 */
@JsonClass(generateAdapter = true)
data class PlayerCreativeCfgWidgetCfg(
    @Json(name = "widget_clock")
    val widgetClock: PlayerWidgetClock? = null,
    @Json(name = "widget_rss_app")
    val widgetRssApp: PlayerWidgetRSSApp? = null,
    @Json(name = "widget_insta")
    val widgetInsta: PlayerWidgetInsta? = null,
)
