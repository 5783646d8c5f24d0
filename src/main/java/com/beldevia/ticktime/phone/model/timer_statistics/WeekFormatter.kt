package com.beldevia.ticktime.phone.model.timer_statistics

import unnamed.AxisBase
import unnamed.AxisValueFormatter

class WeekFormatter(private val labels: Map<Int, String>) :
    AxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // This truncates instead of rounding, so 2.9 reads key 2. Missing keys give empty text.
        return labels[value.toInt()] ?: ""
    }
}
