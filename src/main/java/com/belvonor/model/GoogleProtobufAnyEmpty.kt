package com.belvonor.model

import com.squareup.moshi.JsonClass

/**
 * Concrete GoogleProtobufAny without any additional fields.
 */
@JsonClass(generateAdapter = true)
class GoogleProtobufAnyEmpty(
    type: String? = null,
    code: Int = 0
) : GoogleProtobufAny(type, code)
