/*
 * Groups a list of TimerIcon entries under one string resource ID.
 */
package com.beldevia.ticktime.phone.util

import androidx.annotation.StringRes

data class TimerIconCategory(
    @StringRes val name: Int,
    val icons: List<TimerIcon>
)
