/*
 * Carries one nullable local path, mapped by a Moshi-generated adapter to the JSON key
 * cachedFileLocalPath.
 */
package com.belvonor.ui.component

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class HTMLCreativeViewJSICacheFileRes(
                                                                               @Json(name = "cachedFileLocalPath") val cachedFileLocalPath: String? = null,
						)
