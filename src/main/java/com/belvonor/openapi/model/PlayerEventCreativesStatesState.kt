/*
 * Moshi JSON model for one entry of the states list, pairing creative and file identifiers with a
 * DownloadState and an optional error message.
 */
package com.belvonor.openapi.model

import app.types.DownloadState
import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as s_2

@s_2(generateAdapter = true)
data class PlayerEventCreativesStatesState(
    @o_2(name = "creative_id")
    @JvmField
    val creativeId: String? = null,
    @o_2(name = "file_id")
    @JvmField
    val fileId: String? = null,
    @o_2(name = "type")
    @JvmField
    val type: DownloadState? = DownloadState.UNSPECIFIED,
    @o_2(name = "error_msg")
    @JvmField
    val errorMsg: String? = null,
) {
    /**
     * Builds the same Name(field=value, ...) text as a data-class toString. Null fields print as
     * null, and a missing type key prints UNSPECIFIED.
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
