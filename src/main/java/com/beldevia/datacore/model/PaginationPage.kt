/*
 * Pairs one page of items with its pagination metadata.
 */
package com.beldevia.datacore.model

data class PaginationPage<T>(val page: List<T>, val paginationMeta: PaginationMeta)
