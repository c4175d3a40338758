/*
 * Models a creative-context JSON object as nested Moshi data classes, each with its own generated
 * adapter that the outer adapter calls for the matching key. Non-null properties without defaults
 * are required by Moshi codegen, so decoding fails when such a value is null or its key is
 * missing. Nullable sections can be absent without failing the whole object. playerSettings stays
 * a raw string and is never parsed here.
 */
package com.belvonor.ui.component

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * creative is the only non-null section, so a null or missing creative value makes decoding this
 * whole object fail.
 */
@JsonClass(generateAdapter = true) data class HTMLCreativeViewJSIGetCreativeContextRes(
                                                                                       @Json(name = "ad") val ad: Ad?,
                                                                                       @Json(name = "campaign") val campaign: Campaign?,
                                                                                       @Json(name = "creative") val creative: Creative,
                                                                                       @Json(name = "appState") val appState: AppState?,
                                                                                       @Json(name = "device") val device: Device?,
                                                                                       @Json(name = "playerSettings") val playerSettings: String?,
											) {

    /**
     * Every field is non-null with no default, so one missing key rejects the whole AppState. The
     * two uptimes are Long, which avoids the overflow an Int would hit after about 24.8 days of
     * milliseconds.
     */
    @JsonClass(generateAdapter = true) data class AppState(
                                                           @Json(name = "bootId") val bootId: String,
                                                           @Json(name = "runId") val runId: String,
                                                           @Json(name = "ver") val ver: String,
                                                           @Json(name = "verCode") val verCode: Int,
                                                           @Json(name = "uptimeMilli") val uptimeMilli: Long,
                                                           @Json(name = "appUptimeMilli") val appUptimeMilli: Long,
																			)
    /**
     * Both fields default to null, so an empty JSON object {} decodes to Campaign(null, null).
     */
    @JsonClass(generateAdapter = true) data class Campaign(
                                                           @Json(name = "id") val id: String? = null,
                                                           @Json(name = "type") val type: String? = null,
																			)
    /**
     * durationMilli and muted must be present, while cfgJson defaults to null and is kept as a
     * plain string.
     */
    @JsonClass(generateAdapter = true) data class Creative(
                                                           @JvmField
                                                           @Json(name = "id") val id: String?,
                                                           @JvmField
                                                           @Json(name = "durationMilli") val durationMilli: Int,
                                                           @JvmField
                                                           @Json(name = "muted") val muted: Boolean,
                                                           @JvmField
                                                           @Json(name = "cfgJson") val cfgJson: String? = null,
																			)
    @JsonClass(generateAdapter = true) data class Device(
                                                         @JvmField
                                                         @Json(name = "modelName") val modelName: String,
                                                         @JvmField
                                                         @Json(name = "osVersion") val osVersion: String,
                                                         @JvmField
                                                         @Json(name = "osName") val osName: String,
                                                         @JvmField
                                                         @Json(name = "rooted") val rooted: Boolean,
																			)
    /**
     * An Ad with no id key decodes with id set to null.
     */
    @JsonClass(generateAdapter = true) data class Ad(@Json(name = "id") val id: String? = null)
}
