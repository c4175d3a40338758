package com.belvonor.ui.component

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class HTMLCreativeViewJSISendLogEventOpts(
                                                                                  @Json(name = "level") val level: String? = null,
                                                                                  @Json(name = "msg") val msg: String? = null,
                                                                                  @Json(name = "htmlData") val htmlData: String? = null,
						)
