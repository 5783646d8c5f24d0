/*
 * Pairs one repeat record with one habit record so they can be passed around together.
 */
package com.beldevia.ticktime.data.entity

data class HabitRepeatWithHabitDataDb(
    val repeat: HabitRepeatDb,
    val habit: HabitDb
)
