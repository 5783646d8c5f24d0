/*
 * Shows a timer's statistics for a week, month or year as a line chart of daily values, a per-day
 * list and two grids of summary and segment figures. The presenter drives the screen: initView
 * hands it the timer id, and it calls back setupTimerStyle, bind and setAxisLeft. The tabs and the
 * prev/next buttons ask it for other periods. setupTimerStyle has to run before bind for a goal
 * line to be drawn, because setupChart reads isGoalSet. Left-axis labels are requested sized to
 * the larger of the top day and the goal, and setAxisLeft applies them.
 */
package com.beldevia.ticktime.phone.screens.timer_statistics

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.navigation.BackButtonListener
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.domain.timer_statistics.DayStatistic
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.base.BaseFragment
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.ticktime.phone.model.timer_statistics.HoursFormatter
import com.beldevia.ticktime.phone.model.timer_statistics.MonthFormatter
import com.beldevia.ticktime.phone.model.timer_statistics.TimerStatisticsData
import com.beldevia.ticktime.phone.model.timer_statistics.WeekFormatter
import com.beldevia.ticktime.phone.screens.statistics.adapter.ItemStatisticInfo
import com.beldevia.ticktime.phone.screens.timer_statistics.adapter.TimerStatAdapter
import com.beldevia.ticktime.phone.util.formatTimelineShort
import com.beldevia.ticktime.phone.util.millisToSeconds
import com.beldevia.ticktime.phone.util.gradient.GradientManager
import com.beldevia.uicore.UniversalDecorator

import kotlinx.android.synthetic.main.fragment_timer_statistics.view.*

import kotlin.math.abs
import kotlin.math.max

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class TimerStatisticsFragment : BaseFragment(), TimerStatisticsView, BackButtonListener {
    private val gradientManager: GradientManager by inject()
    /**
     * Adapter for the per-day list in recyclerTime; bind feeds it, and setData reads its items
     * back to size the axis.
     */
    private val adapter by lazy { TimerStatAdapter() }

    @InjectPresenter
    lateinit var presenter: TimerStatisticsPresenter

    /**
     * -1 means no timer color has arrived yet, so setupBackground does nothing until
     * setupTimerStyle sets it.
     */
    private var colorId: Int = -1
    private var isGoalSet = false
    /**
     * Goal line limit saved by setupChart so that setData, run after prev/next, still sizes the
     * axis to include the goal.
     */
    private var goalValue: Float? = null

    private var isFirstChangeGradient: Boolean = true

    private val generalAdapter = ItemAdapter<ItemStatisticInfo>()
    private val generalFastAdapter = FastAdapter.with(generalAdapter)
    private val intervalAdapter = ItemAdapter<ItemStatisticInfo>()
    private val intervalFastAdapter = FastAdapter.with(intervalAdapter)

    /**
     * Read from the arguments written by newInstance; throws IllegalArgumentException, with the
     * key as message, when the value is missing or not a String.
     */
    private val timerUUID: String by lazy {
        when (val data = arguments?.get(ID)) {
            is String -> data
            else -> throw IllegalArgumentException(ID)
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_timer_statistics

    /**
     * Always consumes the back press so the presenter alone decides navigation.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * The presenter receives the timer id before views, subscribers and listeners are set up.
     */
    override fun initView() {
        super.initView()
        presenter.setTimerId(timerUUID)
        setupViews()
        setupSubscribers()
        setupListeners()
    }

    /**
     * The adapters are fragment fields that outlive the view, so they are detached here to let the
     * old RecyclerViews go.
     */
    override fun onDestroyView() {
        requireView().recyclerTime.adapter = null
        requireView().rvGeneral.adapter = null
        requireView().rvInterval.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onClear()
    }

    /**
     * Restores the screen gradient when leaving; onResume applies the timer color again.
     */
    override fun onPause() {
        super.onPause()
        gradientManager.restoreGradient()
    }

    override fun onResume() {
        super.onResume()
        // Passes the selected tab so the presenter reloads data for that period.
        presenter.onResume(requireView().statistics_tab.selectedTabPosition)
        setupBackground()
    }

    override fun bind(data: TimerStatisticsData) {
        requireView().date?.text = data.timerStatistics.period
        // When isIndexZero, the list drops days after the current one, e.g. numberOfCurrentDay 2
        // keeps indices 0..2; the chart still gets every day.
        val days = if (data.isIndexZero) {
            data.timerStatistics.days.filterIndexed { index, _ ->
                index <= data.numberOfCurrentDay
            }
        } else {
            data.timerStatistics.days
        }
        setupChart(data.timerStatistics.days, data.timer)
        adapter.bind(days)

        val timerStatistics = data.timerStatistics
        // Example: avgDaily 5400, goal 3600 gives difference 1800 and 1800*100/3600 = 50, shown as
        // "+" plus the formatted 1800 and " (50%)". Integer division truncates, and a zero goal
        // yields 0% so nothing is divided by zero.
        val difference = timerStatistics.avgDaily - timerStatistics.goal
        val differencePercent = when (timerStatistics.goal != 0L) {
            true -> abs(difference) * 100 / timerStatistics.goal
            else -> 0L
        }

        // A plus sign is added only above the goal; an exact match gets no sign.
        val diffValue = StringBuilder()
            .append(if (difference > 0L) "+" else "")
            .append(difference.formatTimelineShort(requireContext()))
            .append(" ($differencePercent%)")

        // Five summary rows for the two-column grid; with no goal, the goal and difference rows
        // show "-".
        generalAdapter.setNewList(
            listOf(
                ItemStatisticInfo(getString(R.string.timeline_total), timerStatistics.total.formatTimelineShort(requireContext()), 0, false),
                ItemStatisticInfo(getString(R.string.timeline_mood), "-", timerStatistics.mood, false),
                ItemStatisticInfo(getString(R.string.statistics_average_daily), timerStatistics.avgDaily.formatTimelineShort(requireContext()), 0, false),
                ItemStatisticInfo(getString(R.string.statistics_daily_goal), if (timerStatistics.goal == 0L) "-" else timerStatistics.goal.formatTimelineShort(requireContext()), 0, false),
                ItemStatisticInfo(getString(R.string.statistics_difference), if (timerStatistics.goal == 0L) "-" else diffValue.toString(), 0, false, true)
            )
        )

        // Segment values go through millisToSeconds before formatting, unlike the daily figures
        // above.
        intervalAdapter.setNewList(
            listOf(
                ItemStatisticInfo(getString(R.string.statistics_count), timerStatistics.countSegments.toString(), 0, false),
                ItemStatisticInfo(getString(R.string.statistics_average), timerStatistics.avgSegment.millisToSeconds().formatTimelineShort(requireContext()), 0, false),
                ItemStatisticInfo(getString(R.string.statistics_min), timerStatistics.minSegment.millisToSeconds().formatTimelineShort(requireContext()), 0, false),
                ItemStatisticInfo(getString(R.string.statistics_max), timerStatistics.maxSegment.millisToSeconds().formatTimelineShort(requireContext()), 0, false)
            )
        )
    }

    /**
     * Recomputes the axis request from the list's highest day, e.g. top day 7200 and goal 3600
     * asks for 7200; an empty list requests nothing.
     */
    private fun setData() {
        val maxDay = adapter.items.maxByOrNull { it.time }
        maxDay?.let {
            if (goalValue != null) {
                val max = max(it.time.toFloat(), goalValue!!).toInt()
                presenter.getAxisLeftValues(max)
            } else {
                presenter.getAxisLeftValues(it.time.toInt())
            }
        }
    }

    private fun setupBackground() {
        // Skips until setupTimerStyle has supplied a color.
        if (colorId == -1) return
        gradientManager.setTempGradientColor(colorId)
    }

    private fun setupChart(
        list: List<DayStatistic>,
        timer: TimerData?,
    ) {
        val values = arrayListOf<Entry>()

        val whiteTransparent = ContextCompat.getColor(requireContext(), R.color.white_light_transparent)
        val dataSets: ArrayList<ILineDataSet> = ArrayList()

        // X values start at 1 so the first day lines up with key 1 of WeekFormatter's map.
        list.forEachIndexed { index, stat ->
            values.add(Entry(index.toFloat() + 1, stat.time.toFloat()))
        }
        val set1 = LineDataSet(values, "DataSet 1")
        set1.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_chart_fill)
        set1.lineWidth = 2f
        set1.circleRadius = 6f

        set1.color = whiteTransparent
        set1.setDrawFilled(true)

        set1.setDrawValues(false)
        set1.setDrawCircles(false)
        set1.setDrawCircleHole(false)

        dataSets.add(set1)

        val data = LineData(dataSets)

        // Null when there is no timer or no goal is set; otherwise the limit is goalMinuteIndex *
        // 60, e.g. 30 gives 1800.
        val goalLine = timer?.let {
            if (isGoalSet.not()) return@let null
            val minutesFromGoal = (it.goalMinuteIndex * 1).toFloat()
            LimitLine(minutesFromGoal * 60).apply {
                lineWidth = 1f
                lineColor = ContextCompat.getColor(requireContext(), R.color.ic_red)
                enableDashedLine(10f, 10f, 0f)
            }
        }

        requireView().findViewById<LineChart>(R.id.chart).apply {
            legend.isEnabled = false
            description.isEnabled = false
            setTouchEnabled(false)

            this.data = data

            setScaleEnabled(false)
            // Shows as many x units as there are days, so the whole period fits without scrolling.
            setVisibleXRangeMaximum(list.size.toFloat())
        }

        val xAxis: XAxis = requireView().findViewById<LineChart>(R.id.chart).xAxis
        xAxis.apply {
            textColor = whiteTransparent
            axisLineColor = whiteTransparent
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 14f
            yOffset = -0.5f
            enableGridDashedLine(2f, 4f, 2f)
            setDrawAxisLine(false)
        }

        val leftAxis: YAxis = requireView().findViewById<LineChart>(R.id.chart).axisLeft
        leftAxis.apply {
            axisMinimum = 0f
            textColor = whiteTransparent
            textSize = 14f
            gridColor = whiteTransparent
            yOffset = 15f
            xOffset = -10f
            // A goal line at zero would sit on the axis floor, so it is left out.
            if (goalLine != null && goalLine.limit != 0f) {
                setDrawLimitLinesBehindData(true)
                addLimitLine(goalLine)
            }
            enableGridDashedLine(4f, 2f, 2f)
            setLabelCount(5, true)
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            setDrawAxisLine(false)
            setDrawZeroLine(false)
        }

        // The left axis has to fit both the highest value and the goal line
        if (goalLine != null) {
            // Kept for setData, which requests axis values without rebuilding the chart.
            goalValue = goalLine.limit
            presenter.getAxisLeftValues(max(set1.yMax, goalLine.limit).toInt())
        } else {
            presenter.getAxisLeftValues(set1.yMax.toInt())
        }

        val rightAxis: YAxis = requireView().findViewById<LineChart>(R.id.chart).axisRight
        rightAxis.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(false)
        }

        // Picks the x labels per tab; if the tab view is missing, nothing matches and the default
        // labels stay.
        when (requireView().statistics_tab?.selectedTabPosition) {
            TimerStatisticsPresenter.TAB_WEEK -> {
                val formatter = WeekFormatter(
                    mapOf(
                        1 to getString(R.string.goal_monday),
                        2 to getString(R.string.goal_tuesday),
                        3 to getString(R.string.goal_wednesday),
                        4 to getString(R.string.goal_thursday),
                        5 to getString(R.string.goal_friday),
                        6 to getString(R.string.goal_saturday),
                        7 to getString(R.string.goal_sunday)
                    )
                )

                xAxis.valueFormatter = formatter
                xAxis.yOffset = -0.5f
                // One label per day, seven for a full week.
                xAxis.setLabelCount(list.size, true)
            }
            TimerStatisticsPresenter.TAB_MONTH -> {
                val formatter = MonthFormatter()
                xAxis.valueFormatter = formatter
                xAxis.yOffset = 2f
                // Roughly every fifth day gets a label, e.g. 31 days / 5 = 6 labels.
                xAxis.setLabelCount(list.size / 5, true)
            }
            TimerStatisticsPresenter.TAB_YEAR -> {
                // The year's entries are its days, numbered like the month's; about one label a
                // month.
                xAxis.valueFormatter = MonthFormatter()
                xAxis.yOffset = 2f
                // For example, 365 days / 30 = 12 labels.
                xAxis.setLabelCount(list.size / 30, true)
            }
        }

        // Animates the redraw over 1000 ms along the x axis.
        requireView().chart.animateX(1000)
    }

    private fun setupViews() {
        with(requireView()) {
            // An empty text hides the chart's default no-data message until data arrives.
            chart.setNoDataText("")
            timer_title.setNavigationIcon(R.drawable.ic_group)
            timer_title.setNavigationOnClickListener { presenter.onBackPressed() }

            with(recyclerTime) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@TimerStatisticsFragment.adapter
            }

            rvGeneral.adapter = generalFastAdapter
            // Both grids show two cards per row with an 8 offset on each side.
            rvGeneral.layoutManager = GridLayoutManager(context, 2)
            rvGeneral.addItemDecoration(UniversalDecorator().withOffset(8, 8, 8, 8))

            rvInterval.adapter = intervalFastAdapter
            rvInterval.layoutManager = GridLayoutManager(context, 2)
            rvInterval.addItemDecoration(UniversalDecorator().withOffset(8, 8, 8, 8))
        }
    }

    private fun setupListeners() {
        // The presenter moves to the other period first, then the axis is resized from the list as
        // it stands.
        requireView().btnPrev.setOnClickListener {
            presenter.previousData()
            setData()
        }

        requireView().btnNext.setOnClickListener {
            presenter.nextData()
            setData()
        }
        // Each tab clears the presenter and resets the index to 0 before loading its period;
        // postValue delivers the reset later on the main thread.
        requireView().statistics_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (requireView().statistics_tab?.selectedTabPosition) {
                    TimerStatisticsPresenter.TAB_WEEK -> {
                        presenter.onClear()
                        presenter.currentIndex.postValue(0)
                        presenter.onWeekTabClick()
                    }
                    TimerStatisticsPresenter.TAB_MONTH -> {
                        presenter.onClear()
                        presenter.currentIndex.postValue(0)
                        presenter.onMonthTabClick()
                    }
                    TimerStatisticsPresenter.TAB_YEAR -> {
                        presenter.onClear()
                        presenter.currentIndex.postValue(0)
                        presenter.onYearTabClick()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
        )
    }

    /**
     * The highest key becomes both the axis maximum and the top of the visible range;
     * HoursFormatter turns axis values into labels via the map.
     */
    override fun setAxisLeft(values: Map<Int, String>) {
        val max = values.keys.max().toFloat()
        requireView().chart.setVisibleYRange(0F, max, YAxis.AxisDependency.LEFT)
        requireView().chart.axisLeft.axisMaximum = max
        requireView().chart.axisLeft.valueFormatter = HoursFormatter(values, requireContext())
    }

    /**
     * Stores the goal flag and color for later setupChart and setupBackground calls, and applies
     * the gradient at once.
     */
    override fun setupTimerStyle(timer: TimerData) {
        isGoalSet = timer.isGoalSet
        requireView().timer_name?.text = timer.name
        colorId = timer.iconColor
        gradientManager.setTempGradientColor(colorId)
        isFirstChangeGradient = false
    }

    /**
     * Either value changing refreshes the prev/next buttons.
     */
    private fun setupSubscribers() {
        subscribe(presenter.countStatistics) { updateNavigationButtons() }
        subscribe(presenter.currentIndex) { updateNavigationButtons() }
    }

    /**
     * Waits until both values exist. With count 3, index 0 disables Next and index 2 disables
     * Prev; with count 1 both are disabled.
     */
    private fun updateNavigationButtons() {
        val count = presenter.countStatistics.value ?: return
        val index = presenter.currentIndex.value ?: return
        requireView().btnNext.isEnabled = index != 0
        requireView().btnPrev.isEnabled = index != count - 1
    }

    companion object {
        private const val ID = "timer_id"
        /**
         * Stores the uuid under ID, where timerUUID expects it.
         */
        fun newInstance(uuid: String): Fragment =
            TimerStatisticsFragment().withArgs(ID to uuid)
    }

    /**
     * Moxy calls this to build the presenter, which comes from Koin.
     */
    @ProvidePresenter
    fun providePresenter(): TimerStatisticsPresenter = get()
}
