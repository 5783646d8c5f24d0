/*
 * Lists a habit's two repeat modes, each holding a string resource for its label.
 */
package com.beldevia.ticktime.habits.model

import androidx.annotation.StringRes
import com.beldevia.ticktime.habits.R

enum class HabitRepeatTypeState(
    @StringRes val title: Int
) {
    DAILY(R.string.habits_repeat_type_daily),
    PREFERRED_DAYS(R.string.habits_repeat_type_days)
}
