/*
 * Pairs an integer id with an Android string resource id.
 */
package com.beldevia.ticktime.domain.goals

import androidx.annotation.StringRes

data class DayGoal(
    val id: Int,
    @StringRes val name: Int
)
