/*
 * A key/value header pair for Moshi; both strings default to null when the key is absent.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerHeader(
    @Json(name = "key")
    @JvmField
    val key: String? = null,
    @Json(name = "value")
    @JvmField
    val value: String? = null,
)
