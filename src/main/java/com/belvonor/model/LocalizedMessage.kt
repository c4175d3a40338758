/*
 * Carries a text together with the locale it is written in, mapped to JSON.
 */
package com.belvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedMessage(
    @Json(name = "locale")
    @JvmField
    val locale: String? = null,
    @Json(name = "text")
    @JvmField
    val text: String? = null
)
