/*
 * Declares the three query modes WEEK, ALL and MONTH.
 */
package com.beldevia.ticktime.habits.interactors

enum class QueryMode { WEEK, ALL, MONTH }
