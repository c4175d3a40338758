/*
 * A downloadable file as the API describes it, for Moshi: id, url, MIME type, extension, CRC32
 * checksum and size all arrive as strings, while width and height are integers. Any absent key
 * leaves its field null.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerFile(
    @Json(name = "id")
    @JvmField
    val id: String? = null,
    @Json(name = "url")
    @JvmField
    val url: String? = null,
    @Json(name = "mime_type")
    @JvmField
    val mimeType: String? = null,
    @Json(name = "extension")
    @JvmField
    val extension: String? = null,
    @Json(name = "checksum_crc32")
    @JvmField
    val checksumCrc32: String? = null,
    @Json(name = "size")
    @JvmField
    val size: String? = null,
    @Json(name = "width")
    @JvmField
    val width: Int? = null,
    @Json(name = "height")
    @JvmField
    val height: Int? = null,
)
