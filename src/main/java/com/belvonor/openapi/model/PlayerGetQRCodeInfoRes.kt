/*
 * QR code info response for Moshi: only image_link, null when absent.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerGetQRCodeInfoRes(
    @Json(name = "image_link")
    @JvmField
    val imageLink: String? = null,
)
