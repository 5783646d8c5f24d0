/*
 * Shows chart axis values as plain whole numbers.
 */
package com.beldevia.ticktime.phone.model.timer_statistics

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class MonthFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // toInt truncates toward zero, so 4.9 shows as 4.
        return value.toInt().toString()
    }
}
