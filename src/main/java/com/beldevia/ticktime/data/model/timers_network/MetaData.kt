package com.beldevia.ticktime.data.model.timers_network

import unnamed.is1
import unnamed.ns1

/**
 * JSON uses snake_case names for the paging fields; every field is a non-null Int.
 */
@ns1(generateAdapter = true)
data class MetaData(
    @is1(name = "current_page") val currentPage: Int,
    @is1(name = "last_page") val lastPage: Int,
    @is1(name = "per_page") val perPage: Int,
    val total: Int
)
