/*
 * Turns chart axis values into hour labels by looking each value up in a supplied map and adding a
 * localized hours suffix.
 */
package com.beldevia.ticktime.phone.model.timer_statistics

import android.content.Context
import com.beldevia.ticktime.phone.R
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import kotlin.math.roundToInt

class HoursFormatter(private val labels: Map<Int, String>, private val context: Context) :
    IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val format = context.getString(R.string.format_hours)
        // The value is rounded, so 2.6 reads key 3; a key missing from labels gives an empty
        // string, so that tick shows no label.
        return labels[value.roundToInt()]?.let { "$it $format" } ?: ""
    }
}
