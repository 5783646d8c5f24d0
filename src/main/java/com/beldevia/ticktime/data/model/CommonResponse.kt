package com.beldevia.ticktime.data.model

import com.squareup.moshi.JsonClass

/**
 * Body of the endpoints that only report success; the message is optional and nothing reads it.
 */
@JsonClass(generateAdapter = true)
data class CommonResponse(
    val message: String?
)
