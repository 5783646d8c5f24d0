/*
 * Opens the per-timer statistics screen from the Work row on the first Statistics card. It then
 * checks the screen's figures and line chart for the week, month and year tabs and while stepping
 * between weeks. info pairs labels with values by index, and chartSum returns the chart's point
 * count and the sum of the points' y values. Work has 1h today and 1h 30m ten days back, so the
 * totals differ by period.
 */
package com.beldevia.ticktime.phone.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.statistics.StatisticsFragment
import com.beldevia.ticktime.phone.screens.timer_statistics.TimerStatisticsFragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class TimerStatisticsTest : MiddayTest() {

    private fun View.info(label: String): String {
        val labels = texts(R.id.tvLabel)
        return texts(R.id.tvValue)[labels.indexOf(label)]
    }

    /**
     * Exactly one data set is expected, since single throws otherwise; the y values add up in
     * seconds, as 1h gives 3600.
     */
    private fun View.chartSum(): Pair<Int, Float> =
        (findViewById<LineChart>(R.id.chart).data.dataSets.single() as LineDataSet).entries.let { it.size to it.map { e -> e.y }.sum() }

    @Test
    fun tappingATimerOpensItsFiguresAndChartPerPeriod() {
        val activity = launchRoot().get()
        val (work, road) = seededTimers()
        record(work, at(0, 9), at(0, 10))
        record(road, at(0, 10, 30), at(0, 11))
        // Ten days back, so only the longer periods or an earlier week can reach this entry.
        record(work, at(10, 8), at(10, 9, 30))
        activity.openTab(R.id.statistics)
        val cards = activity.fragment<StatisticsFragment>().requireView().findViewById<RecyclerView>(R.id.rvStatistic)
        idleUntil { cards.adapter!!.itemCount > 0 && "Work" in cards.itemAt(0).texts(R.id.tvTimerName) }
        val rows = cards.itemAt(0).findViewById<RecyclerView>(R.id.rvSegments)
        // The Work row is found among the card's segment rows and tapped.
        rows.itemAt((0 until rows.adapter!!.itemCount).first { rows.itemAt(it).texts(R.id.tvTimerName) == listOf("Work") }).performClick()
        // Waits until the opened screen has bound its labels.
        idleUntil { activity.supportFragmentManager.find(TimerStatisticsFragment::class.java)?.view?.texts(R.id.tvLabel)?.isNotEmpty() == true }
        val view = activity.fragment<TimerStatisticsFragment>().requireView()

        assertEquals("Work", view.texts(R.id.timer_name).single())
        assertEquals(listOf("1h", "1h", "1"), listOf("Total", "Daily average", "Entries").map { view.info(it) })
        // A week chart has seven points totalling 3600, which is today's hour.
        assertEquals(7 to 3600f, view.chartSum())
        // The current week has no later week to step to.
        assertFalse(view.findViewById<View>(R.id.btnNext).isEnabled)

        val thisWeek = view.texts(R.id.date).first()
        view.findViewById<View>(R.id.btnPrev).performClick()
        // The earlier week is expected to hold only the 1h 30m entry, which is 5400 on the chart.
        idleUntil { view.info("Total") == "1h 30m" }
        assertTrue(view.texts(R.id.date).first() != thisWeek)
        assertEquals(7 to 5400f, view.chartSum())
        view.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { view.info("Total") == "1h" }

        val tabs = view.findViewById<TabLayout>(R.id.statistics_tab)
        listOf(Calendar.MONTH to Calendar.DAY_OF_MONTH, Calendar.YEAR to Calendar.DAY_OF_YEAR).forEachIndexed { index, (field, days) ->
            tabs.getTabAt(index + 1)!!.select()
            // together is true when ten days ago falls in the current month or year; both entries
            // then add up to 1h + 1h 30m = 2h 30m.
            val together = Calendar.getInstance().apply { timeInMillis = at(10, 12) }.get(field) == Calendar.getInstance().get(field)
            // Month and year may share a total, so the chart's length tells that the new period is on screen.
            idleUntil { view.info("Total") == (if (together) "2h 30m" else "1h") && view.chartSum().first == Calendar.getInstance().getActualMaximum(days) }
        }
        // From the week straight to the year: the year's axis labels its days, not weekdays.
        tabs.getTabAt(0)!!.select()
        // Returning to the week first means the year tab is reached straight from it.
        idleUntil { view.chartSum().first == 7 }
        tabs.getTabAt(2)!!.select()
        idleUntil { view.chartSum().first == Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR) }
        val xAxis = view.findViewById<LineChart>(R.id.chart).xAxis
        // A value of 100 on the year axis prints as "100", a day number.
        assertEquals("100", xAxis.valueFormatter.getFormattedValue(100f, xAxis))
    }
}
