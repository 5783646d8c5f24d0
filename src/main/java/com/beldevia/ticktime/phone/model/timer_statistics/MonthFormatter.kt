package com.beldevia.ticktime.phone.model.timer_statistics

import unnamed.AxisBase
import unnamed.AxisValueFormatter

class MonthFormatter : AxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // toInt truncates toward zero, so 4.9 is shown as 4.
        return value.toInt().toString()
    }
}
