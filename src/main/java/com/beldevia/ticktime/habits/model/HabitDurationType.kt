/*
 * Lists the habit duration choices, each tied to a string resource ID for its displayed title.
 */
package com.beldevia.ticktime.habits.model

import androidx.annotation.StringRes
import com.beldevia.ticktime.habits.R

enum class HabitDurationType(@StringRes val title: Int) {
    INFINITE(R.string.habits_duration_infinite),
    DAYS21(R.string.habits_duration_21days),
    DAYS100(R.string.habits_duration_100days),
    CERTAIN_DAY(R.string.habits_duration_certain_day)
}
