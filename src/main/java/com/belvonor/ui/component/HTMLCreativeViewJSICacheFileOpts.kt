/*
 * Holds cache-file options as a JSON object read and written by a Moshi-generated adapter; both
 * fields default to null, so an absent key leaves that field null.
 */
package com.belvonor.ui.component

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class HTMLCreativeViewJSICacheFileOpts(
                                                                               @JvmField
                                                                               @Json(name = "url") val url: String? = null,
                                                                               @JvmField
                                                                               @Json(name = "ttl") val ttl: Int? = null,
						)
