/*
 * Pairs a day's label string resource with whether that day is checked.
 */
package com.beldevia.ticktime.habits.model

import androidx.annotation.StringRes

data class RepeatDay(
    @StringRes val text: Int,
    val checked: Boolean
)
