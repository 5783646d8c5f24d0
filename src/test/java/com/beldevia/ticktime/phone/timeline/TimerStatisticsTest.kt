package com.beldevia.ticktime.phone.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.statistics.StatisticsFragment
import com.beldevia.ticktime.phone.screens.timer_statistics.TimerStatisticsFragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class TimerStatisticsTest {

    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        zone = middayZone()
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    private fun View.info(label: String): String {
        val labels = texts(R.id.tvLabel)
        return texts(R.id.tvValue)[labels.indexOf(label)]
    }

    @Test
    fun tappingATimerOpensItsFiguresAndChartPerPeriod() {
        val activity = launchRoot().get()
        val (work, road) = seededTimers()
        record(work, at(0, 9), at(0, 10))
        record(road, at(0, 10, 30), at(0, 11))
        record(work, at(10, 8), at(10, 9, 30))
        activity.openTab(R.id.statistics)
        val statistics = activity.fragment<StatisticsFragment>().requireView()
        val cards = statistics.findViewById<RecyclerView>(R.id.rvStatistic)
        waitUntil { cards.adapter!!.itemCount > 0 && cards.itemAt(0).texts(R.id.tvTimerName).size == 2 }
        val rows = cards.itemAt(0).findViewById<RecyclerView>(R.id.rvSegments)
        println("ROWS " + rows.adapter!!.itemCount + " " + rows.itemAt(0).texts(R.id.tvTimerName) + " clickable=" + rows.itemAt(0).hasOnClickListeners())
        rows.itemAt(0).performClick()
        idle(20)
        fun dumpF(fm: androidx.fragment.app.FragmentManager, d: Int) { fm.fragments.forEach { println(" ".repeat(d) + it + " view=" + (it.view != null)); dumpF(it.childFragmentManager, d + 2) } }
        dumpF(activity.supportFragmentManager, 0)
        waitUntil { activity.supportFragmentManager.find(TimerStatisticsFragment::class.java)?.view != null }
        val view = activity.fragment<TimerStatisticsFragment>().requireView()
        waitUntil { view.texts(R.id.tvLabel).isNotEmpty() }

        assertEquals("Work", view.texts(R.id.timer_name).single())
        assertEquals(listOf("1h", "1h", "1"), listOf("Total", "Daily average", "Entries").map { view.info(it) })
        val chart = view.findViewById<LineChart>(R.id.chart).data.dataSets.single() as LineDataSet
        assertEquals(7, chart.entries.size)
        assertEquals(3600f, chart.entries.map { it.y }.sum())
        assertFalse(view.findViewById<View>(R.id.btnNext).isEnabled)

        val thisWeek = view.texts(R.id.date).single()
        view.findViewById<View>(R.id.btnPrev).performClick()
        waitUntil { view.info("Total") == "1h 30m" }
        assertTrue(view.texts(R.id.date).single() != thisWeek)
        assertEquals(5400f, (view.findViewById<LineChart>(R.id.chart).data.dataSets.single() as LineDataSet).entries.map { it.y }.sum())
        view.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { view.info("Total") == "1h" }

        val tabs = view.findViewById<TabLayout>(R.id.statistics_tab)
        listOf(Calendar.MONTH to 1, Calendar.YEAR to 2).forEach { (field, tab) ->
            tabs.getTabAt(tab)!!.select()
            val together = Calendar.getInstance().apply { timeInMillis = at(10, 12) }.get(field) == Calendar.getInstance().get(field)
            waitUntil { view.info("Total") == if (together) "2h 30m" else "1h" }
            val days = (view.findViewById<LineChart>(R.id.chart).data.dataSets.single() as LineDataSet).entries.size
            assertEquals(Calendar.getInstance().getActualMaximum(if (tab == 1) Calendar.DAY_OF_MONTH else Calendar.DAY_OF_YEAR), days)
        }
        idle()
    }
}
