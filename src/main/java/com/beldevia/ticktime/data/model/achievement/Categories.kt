/*
 * Pairs a name string with an integer size as an immutable value.
 */
package com.beldevia.ticktime.data.model.achievement

data class Categories(
    val name: String,
    val sizeCategories: Int
)
