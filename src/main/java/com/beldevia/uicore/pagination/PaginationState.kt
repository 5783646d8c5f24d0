/*
 * Immutable paging snapshot: all accumulated items, latest page items, page counters.
 */
package com.beldevia.uicore.pagination


data class PaginationState<EntityType>(
    val allItems: List<EntityType> = emptyList(),
    val pageItems: List<EntityType>? = null,
    val loadedPage: Int = 0,
    val lastPage: Int = 0
)
