/*
 * Paging numbers: current and last page, page size and total.
 */
package com.beldevia.datacore.model

data class PaginationMeta(
    val currentPage: Int,
    val lastPage: Int,
    val perPage: Int,
    val total: Int,
)
