/*
 * Holds paging details from a JSON response, mapping snake_case keys such as current_page to
 * Kotlin properties.
 */
package com.beldevia.ticktime.data.model.timers_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaData(
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    @Json(name = "per_page") val perPage: Int,
    val total: Int
)
