/*
 * Labels chart axis ticks from a supplied map keyed by integer position.
 */
package com.beldevia.ticktime.phone.model.timer_statistics

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class WeekFormatter(private val labels: Map<Int, String>) :
    IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // The value is truncated rather than rounded, so 2.6 reads key 2; positions missing from
        // the map get an empty label.
        return labels[value.toInt()] ?: ""
    }
}
