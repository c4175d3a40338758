/*
 * Groups optional clock, RSS app and insta widget configs; any subset may be present, and each
 * missing key decodes to null.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerCreativeCfgWidgetCfg(
    @Json(name = "widget_clock")
    @JvmField
    val widgetClock: PlayerWidgetClock? = null,
    @Json(name = "widget_rss_app")
    @JvmField
    val widgetRssApp: PlayerWidgetRSSApp? = null,
    @Json(name = "widget_insta")
    @JvmField
    val widgetInsta: PlayerWidgetInsta? = null,
)
