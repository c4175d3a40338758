/*
 * Groups web view settings decoded from JSON: two timeouts in seconds, three on/off switches and
 * two native cache limits, one in kilobytes and one in files.
 */
package com.belvonor.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a key missing from the JSON parses as null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class PlayerSettingsAppSettingsWebView(
    @Json(name = "alive_timeout_sec")
    @JvmField
    val aliveTimeoutSec: Int? = null,

    @Json(name = "preparation_timeout_sec")
    @JvmField
    val preparationTimeoutSec: Int? = null,

    @Json(name = "web_storage_on")
    @JvmField
    val webStorageOn: Boolean? = null,

    @Json(name = "native_http_calls_on")
    @JvmField
    val nativeHttpCallsOn: Boolean? = null,

    @Json(name = "native_cache_on")
    @JvmField
    val nativeCacheOn: Boolean? = null,

    @Json(name = "native_cache_max_size_kb")
    @JvmField
    val nativeCacheMaxSizeKb: Int? = null,

    @Json(name = "native_cache_max_files_count")
    @JvmField
    val nativeCacheMaxFilesCount: Int? = null
)
