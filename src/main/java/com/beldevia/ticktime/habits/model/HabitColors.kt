/*
 * Provides a fixed palette of twenty colour strings for habits, each in hexadecimal #RRGGBB form.
 */
package com.beldevia.ticktime.habits.model

object HabitColors {

    val colors: List<String> = listOf(
            "#FF82A7", "#FF8181", "#FF9B70", "#FACA4D", "#FFCC4A",
            "#83FFBC", "#ACFF84", "#3BE88A", "#68C038", "#33C2FF",
            "#C18FFF", "#FC75FF", "#943FFF", "#7B00F6", "#9DADFF",
            "#403BFF", "#000000", "#940000", "#159400", "#31CC82"
    )
}
