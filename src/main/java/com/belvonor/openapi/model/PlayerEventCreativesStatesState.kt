package com.belvonor.openapi.model

import app.types.DownloadState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * type defaults to DownloadState.UNSPECIFIED rather than null.
 */
@JsonClass(generateAdapter = true)
data class PlayerEventCreativesStatesState(
    @Json(name = "creative_id")
    @JvmField
    val creativeId: String? = null,
    @Json(name = "file_id")
    @JvmField
    val fileId: String? = null,
    @Json(name = "type")
    @JvmField
    val type: DownloadState? = DownloadState.UNSPECIFIED,
    @Json(name = "error_msg")
    @JvmField
    val errorMsg: String? = null,
) {
    /**
     * Lists all four fields in declaration order; a null field is written as the text "null".
     */
    override fun toString(): String = buildString {
        append("PlayerEventCreativesStatesState(")
        append("creativeId=")
        append(creativeId)
        append(", fileId=")
        append(fileId)
        append(", type=")
        append(type)
        append(", errorMsg=")
        append(errorMsg)
        append(")")
    }
}
