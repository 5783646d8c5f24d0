/*
 * Formats chart values and axis labels as whole-number percentages with grouping separators. Any
 * value below 3 is hidden, so small slices show no label.
 */
package com.beldevia.ticktime.phone.util

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.text.DecimalFormat

class TimerFormatter : IValueFormatter, IAxisValueFormatter {

    private val mFormat = DecimalFormat("###,###,##0")

    // data
    override fun getFormattedValue(
        value: Float,
        entry: Entry,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler
    ): String {
        // In an English locale, 2.9 gives an empty string and 1234.6 gives " 1,235%", with a
        // leading space.
        return if (value >= 3) " ${mFormat.format(value)}%" else ""
    }

    // axis
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return if (value >= 3) " ${mFormat.format(value)}%" else ""
    }
}
