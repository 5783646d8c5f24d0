/*
 * Supplies fixed lists of hint definitions for the main and statistics screens, with offsets
 * written in dp and converted to pixels through dpToPx. Both properties are getters, so each read
 * builds a fresh list and runs the conversions again. Callers receive the items in the order they
 * are listed.
 */
package com.beldevia.ticktime.phone.util

import android.view.Gravity
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.HintType
import com.beldevia.uicore.dpToPx

object HintHelper {

    /**
     * Three hints, in order: timer editing, habit and sync. The first is anchored to the end and
     * top with a large vertical offset; the other two are anchored to the start and top.
     */
    val mainHints: List<Hint>
        get() =
            listOf(
                Hint(
                    type = HintType.BOTTOM_RIGHT,
                    gravity = Gravity.END or Gravity.TOP,
                    x = 15.dpToPx,
                    y = 266.dpToPx,
                    titleRes = R.string.hint_main_edit_timer_label,
                    messageRes = R.string.hint_main_edit_timer_message
                ),
                Hint(
                    type = HintType.LEFT_TOP,
                    gravity = Gravity.START or Gravity.TOP,
                    x = 85.dpToPx,
                    y = 75.dpToPx,
                    titleRes = R.string.hint_main_habit_label,
                    messageRes = R.string.hint_main_habit_message
                ),
                Hint(
                    type = HintType.LEFT_TOP,
                    gravity = Gravity.START or Gravity.TOP,
                    x = 58.dpToPx,
                    y = 4.dpToPx,
                    titleRes = R.string.hint_main_sync_label,
                    messageRes = R.string.hint_main_sync_message
                )
            )

    /**
     * Two hints, both anchored to the end and top. Both use the export label as their title, while
     * their messages differ.
     */
    val statisticHints: List<Hint>
        get() =
            listOf(
                Hint(
                    type = HintType.RIGHT_TOP,
                    gravity = Gravity.END or Gravity.TOP,
                    x = 50.dpToPx,
                    y = 4.dpToPx,
                    titleRes = R.string.hint_statistic_export_label,
                    messageRes = R.string.hint_statistic_export_message
                ),
                Hint(
                    type = HintType.BOTTOM_RIGHT,
                    gravity = Gravity.END or Gravity.TOP,
                    x = 74.dpToPx,
                    y = 34.dpToPx,
                    titleRes = R.string.hint_statistic_export_label,
                    messageRes = R.string.hint_statistic_detail_message
                )
            )
}
