/*
 * Records how many repeats a habit id has on a date, with a random UUID id by default.
 */
package com.beldevia.ticktime.data.entity

import java.util.UUID

data class HabitRepeatDb(
    val id: String = UUID.randomUUID().toString(),
    val habitId: String,
    val repeats: Int,
    val date: Long
)
