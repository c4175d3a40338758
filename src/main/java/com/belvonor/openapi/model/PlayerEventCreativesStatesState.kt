package com.belvonor.openapi.model

import app.types.DownloadState
import m3.o_2
import m3.s_2

/**
 * type defaults to DownloadState.UNSPECIFIED rather than null.
 */
@s_2(generateAdapter = true)
data class PlayerEventCreativesStatesState(
    @o_2(name = "creative_id")
    val creativeId: String? = null,
    @o_2(name = "file_id")
    val fileId: String? = null,
    @o_2(name = "type")
    val type: DownloadState? = DownloadState.UNSPECIFIED,
    @o_2(name = "error_msg")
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
