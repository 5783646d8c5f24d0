/*
 * Maps named timer color roles to color resource ids; several roles point at the same white
 * resource.
 */
package com.beldevia.ticktime.phone.util

import com.beldevia.ticktime.phone.R

enum class BlockTimerColor(val colorId: Int) {
    TEXT_COLOR_WHITE(R.color.white),
    NAME_BLOCK_COLOR(R.color.white),
    NAME_OPEN_COLOR(R.color.sub_open_name_timer),
    TEXT_COLOR_BLUE(R.color.text_blue),
    BLUE_CIRCLE_COLOR(R.color.sub_open_timer),
    WHITE_TINT_COLOR(R.color.white),
    BLOCK_BACKGROUND_PROGRESS_BAR(R.color.block_progressBar),
    OPEN_BACKGROUND_PROGRESS_BAR(R.color.circle_background);

    /**
     * Ignores the receiver and scans every entry, so it returns the colorId at that ordinal; an
     * ordinal outside zero to seven gives 0.
     */
    fun idByOrdinal(ordinalValue: Int): Int {
        var id = 0
        BlockTimerColor.values().forEach { if (it.ordinal == ordinalValue) id = it.colorId }
        return id
    }
}
