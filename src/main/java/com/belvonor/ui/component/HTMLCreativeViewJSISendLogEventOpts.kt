/*
 * Carries the options of a log-event request as a JSON object with a Moshi-generated adapter. Each
 * field is an optional string, and this class places no limit on its values.
 */
package com.belvonor.ui.component

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a JSON object that has only msg still decodes, leaving level
 * and htmlData null.
 */
@JsonClass(generateAdapter = true) data class HTMLCreativeViewJSISendLogEventOpts(
                                                                                  @JvmField
                                                                                  @Json(name = "level") val level: String? = null,
                                                                                  @JvmField
                                                                                  @Json(name = "msg") val msg: String? = null,
                                                                                  @JvmField
                                                                                  @Json(name = "htmlData") val htmlData: String? = null,
						)
