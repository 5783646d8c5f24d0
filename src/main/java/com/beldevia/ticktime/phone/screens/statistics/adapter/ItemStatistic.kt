/*
 * Binds one statistics card in a FastAdapter list: the period title, a ring pie chart of per-timer
 * time, a nested list of timer rows and a two-column grid of totals. bindView fills the nested
 * adapters from SegmentStatisticData, then rebuilds llBitmap, a plain copy of the timer rows. The
 * bitmap getter draws that copy together with the title and chart into one shareable image. Row
 * clicks pass the timer uuid to listener, except on the no-data row. scrollToTimer scrolls the
 * card and hands the chart's on-screen center to showHint after a delay, and unbindView cancels
 * that pending work.
 */
package com.beldevia.ticktime.phone.screens.statistics.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.charts.PieChart
import com.beldevia.ticktime.domain.timer_statistics.DateString
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.statistics.dto.SegmentStatisticData
import com.beldevia.ticktime.phone.screens.statistics.dto.SegmentsForStats
import com.beldevia.ticktime.phone.util.FormatType
import com.beldevia.ticktime.phone.util.PIE_CHART_OFFSET
import com.beldevia.ticktime.phone.util.TimerFormatter
import com.beldevia.ticktime.phone.util.formatMonth
import com.beldevia.ticktime.phone.util.formatTime
import com.beldevia.ticktime.phone.util.formatTimelineShort
import com.beldevia.ticktime.phone.util.formatWeek
import com.beldevia.ticktime.phone.util.formatYear
import com.beldevia.ticktime.phone.util.getCompatColor
import com.beldevia.uicore.UniversalDecorator

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.statistic_item.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.coroutines.delay
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.github.mikephil.charting.data.PieEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

class ItemStatistic(
    val data: SegmentStatisticData,
    val showHint: (coordinate: Int) -> Unit,
    val listener: (id: String) -> Unit
) : AbstractItem<ItemStatistic.ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.statistic_item

    override val type: Int
        get() = R.id.fastadapter_statistics

    // Derived from the item type and the date; assigning has no effect
    override var identifier: Long
        get() {
            var hash = type.toLong()
            // Example: with type T and a date hashing to H the id is 31·T + H, so two cards with
            // equal DateString values get the same id.
            hash = 31 * hash + data.date.hashCode()
            return hash
        }
        set(value) {
        }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Because the class is inner, showHint in scrollToTimer refers to the callback of the
     * ItemStatistic that created this holder.
     */
    inner class ViewHolder(override val containerView: View) : FastAdapter.ViewHolder<ItemStatistic>(containerView),
        LayoutContainer {
        /**
         * Holds the timer rows; getTimersView later reads these same items to build the image
         * copy.
         */
        private val segmentsAdapter = ItemAdapter<ItemStatisticSegment>()
        private val fastAdapter = FastAdapter.with(segmentsAdapter)

        private val infoAdapter = ItemAdapter<ItemStatisticInfo>()
        private val infoFastAdapter = FastAdapter.with(infoAdapter)

        private var scope: CoroutineScope? = null

        /**
         * Lazy, because it needs itemView's context; it is used as the only slice color when the
         * list is empty.
         */
        private val emptyTimeLineColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.timeline_empty_frame)
        }

        private val whiteColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.white)
        }

        init {
            rvSegments.apply {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = fastAdapter
            }

            rvInfo.apply {
                // Two columns, so the four info tiles bound in bindView form a two-by-two grid.
                layoutManager = GridLayoutManager(itemView.context, 2)
                adapter = infoFastAdapter
                addItemDecoration(UniversalDecorator().withOffset(8, 8, 8, 8))
            }

            chart.apply {
                setHardwareAccelerationEnabled(true)
                setExtraOffsets(PIE_CHART_OFFSET, PIE_CHART_OFFSET, PIE_CHART_OFFSET, PIE_CHART_OFFSET)
                setDrawEntryLabels(false)
                setRotationEnabled(false)
                setHighlightPerTapEnabled(false)

                // The chart is drawn as a ring: the hole covers 65% of the radius and a
                // translucent circle reaches 75%.
                isDrawHoleEnabled = true
                holeRadius = 65f
                setHoleColor(Color.TRANSPARENT)

                setTransparentCircleColor(Color.parseColor("#33000000"))
                transparentCircleRadius = 75f
                setTransparentCircleAlpha(40)

                legend.isEnabled = false

                // Slice values are turned into percentages of the total before TimerFormatter
                // formats them.
                setUsePercentValues(true)

                description.isEnabled = false
            }
        }

        /**
         * colors, strokeColor and the entries are index-aligned with list, so slice i uses
         * list[i]; the no-data slice gets color_black_5 as its fill and main_placeholder as its
         * value text color.
         */
        private fun bindChart(list: List<SegmentsForStats>) {
            val emptyDataStrokeColor = whiteColor

            val colors = if (list.isEmpty()) {
                listOf(emptyTimeLineColor)
            } else {
                list.map { getSegmentDotColor(it) }
            }

            val strokeColor = if (list.isEmpty()) {
                listOf(emptyDataStrokeColor)
            } else {
                list.map {
                    if (it.uuid == "NO_INFO_TIMER_KEY") {
                        containerView.context.getCompatColor(R.color.main_placeholder)
                    } else {
                        it.color
                    }
                }
            }

            val valuesBarEntry = list.map { PieEntry(it.counter.toFloat(), it.name) }

            val set = PieDataSet(valuesBarEntry, "").apply {
                // Color 0 is transparent, so the lines from slices to their outside values are not
                // visible.
                setValueLineColor(0)
                setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
                setValueLineVariableLength(false)
                setValueLinePart1Length(0.5f)
                setValueLinePart2Length(-0.25f)
                setColors(colors)
                setValueTextColors(strokeColor)
                setValueFormatter(TimerFormatter())
                setSliceSpace(2f)
            }

            chart.data = PieData(set).apply {
                dataSet.setValueTextSize(17f)
            }

            chart.invalidate()
        }

        /**
         * A view that has not been measured yet is measured first; createBitmap throws on a zero
         * width or height, so the view must end up with a positive size.
         */
        private fun getBitmapForView(view: View): Bitmap {
            if (view.measuredHeight <= 0) {
                val width = RelativeLayout.LayoutParams.MATCH_PARENT
                val height = RelativeLayout.LayoutParams.WRAP_CONTENT
                view.measure(width, height)
            }
            val b = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)
            view.draw(c)
            return b
        }

        /**
         * The no-data entry uses color_black_5 here, which differs from the main_placeholder dot
         * in ItemStatisticSegment rows.
         */
        private fun getSegmentDotColor(stats: SegmentsForStats): Int =
            if (stats.uuid == "NO_INFO_TIMER_KEY") containerView.context.getCompatColor(
                R.color.color_black_5
            ) else stats.color

        private fun getSegmentName(stats: SegmentsForStats): String =
            if (stats.uuid == "NO_INFO_TIMER_KEY") itemView.context.resources.getString(R.string.statistics_no_data) else stats.name

        /**
         * Rebuilds llBitmap from segmentsAdapter on every bind: one row per adapter item, each
         * preceded by a 1 px black divider at half opacity, with the arrow removed.
         */
        private fun getTimersView(): LinearLayout {
            llBitmap.removeAllViews()
            // Keeps the measured height at least 1 px when there are no rows, so the bitmap of
            // this view can still be created.
            llBitmap.minimumHeight = 1

            // Must run after segmentsAdapter.set in bindView, since it reads those items.
            for (i in 0 until segmentsAdapter.adapterItemCount) {
                val v =
                    LayoutInflater.from(itemView.context)
                        .inflate(R.layout.statistics_timer_item, null, false)

                val stats = segmentsAdapter.getAdapterItem(i).segments

                val formatType = segmentsAdapter.getAdapterItem(i).formatType

                v.findViewById<TextView>(R.id.tvTimerName).text = getSegmentName(stats)

                // Uses the same counter formatting as ItemStatisticSegment, so the image matches
                // the list.
                val counterText = when (formatType) {
                    FormatType.DAY -> stats.counter.formatTime()
                    FormatType.WEEK -> stats.counter.formatWeek(itemView.context)
                    FormatType.MONTH -> stats.counter.formatMonth(itemView.context)
                    FormatType.YEAR -> stats.counter.formatYear(itemView.context)
                }


                v.findViewById<TextView>(R.id.tvTimerCounter).text = counterText

                val dotDrawable = v.findViewById<View>(R.id.viewColorDot)
                    .background.mutate() as GradientDrawable
                dotDrawable.setColor(getSegmentDotColor(stats))

                v.findViewById<ImageView>(R.id.ivArrow).visibility = View.GONE

                llBitmap.addView(View(itemView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                    )
                    setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.black))
                    alpha = 0.5f
                })

                llBitmap.addView(v)
            }
            return llBitmap
        }

        // Renders the date, the chart and the timers list into one bitmap on a white background
        val bitmap: Bitmap get() {
            // 24 dp converted to pixels; it is used only as the top margin of the image.
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                itemView.context.resources.displayMetrics
            )

            val dateView: TextView = this.tvDate
            val dateBitmap = getBitmapForView(dateView)

            val chartView: PieChart = this.chart
            val chartBitmap = getBitmapForView(chartView)

            val infoView: LinearLayout = llBitmap
            val infoBitmap: Bitmap = getBitmapForView(infoView)

            // Example: a date of 80 px, a chart of 900 px, a list of 500 px and a margin of 72 px
            // give a height of 1,552 px.
            val height = dateBitmap.height + chartBitmap.height + infoBitmap.height + margin.toInt()
            // Width comes from the laid-out card; a card of width 0 makes createBitmap throw.
            val width = itemView.width

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val paint = Paint()
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            canvas.drawPaint(paint)

            val paint2 = Paint()
            // Each part is centered horizontally at x = (width − partWidth) / 2; for example,
            // (1,080 − 900) / 2 = 90.
            canvas.drawBitmap(
                dateBitmap,
                (width - dateBitmap.width) / 2f,
                margin,
                paint2
            )

            val heightDateView = margin + dateBitmap.height
            canvas.drawBitmap(
                chartBitmap,
                (width - chartBitmap.width) / 2f,
                heightDateView,
                paint2
            )

            val heightChartView = heightDateView + chartBitmap.height
            canvas.drawBitmap(
                infoBitmap,
                (width - infoBitmap.width) / 2f,
                heightChartView,
                paint2
            )

            return bitmap
        }

        // Scrolls to the chart and reports its vertical center on screen
        fun scrollToTimer() {
            val pos = IntArray(2)
            // The scope is kept so unbindView can cancel it.
            scope = CoroutineScope(Dispatchers.Main).apply {
                launch {
                    // Scrolls the card's scroll container down to the bottom of the info grid.
                    scrollItem.smoothScrollTo(0, rvInfo.bottom)

                    // Waits 300 ms for the smooth scroll to settle before reading the chart
                    // position.
                    delay(300)

                    chart?.getLocationOnScreen(pos)

                    withContext(Dispatchers.Main) {
                        // Example: a chart top at 400 px and a height of 600 px report 700. The
                        // coroutine already runs on Main, so this withContext does not switch
                        // threads.
                        showHint(pos[1] + chart.height / 2)
                    }
                }
            }
        }

        override fun bindView(item: ItemStatistic, payloads: List<Any>) {
            val segmentStatisticData = item.data

            // TODAY and YESTERDAY use localized strings; RESULT shows the text prepared in the
            // view model.
            tvDate.text = when (segmentStatisticData.date.type) {
                DateString.TypeResult.TODAY -> {
                    itemView.context.getString(R.string.statistics_today)
                }
                DateString.TypeResult.YESTERDAY -> {
                    itemView.context.getString(R.string.statistics_yesterday)
                }
                DateString.TypeResult.RESULT -> {
                    segmentStatisticData.date.date
                }
            }

            segmentsAdapter.set(segmentStatisticData.segments.map {
                ItemStatisticSegment(it, segmentStatisticData.formatType)
            })

            // The first three tiles pass moodValue 0 so their text shows; the mood tile passes "-"
            // and shows the mood icon instead whenever avgMood is above 0.
            infoAdapter.set(
                listOf(
                    ItemStatisticInfo(
                        itemView.context.getString(R.string.timeline_total),
                        item.data.totalTime.formatTimelineShort(itemView.context),
                        0
                    ),
                    ItemStatisticInfo(
                        itemView.context.getString(R.string.timeline_focus),
                        item.data.focusTime.formatTimelineShort(itemView.context),
                        0
                    ),
                    ItemStatisticInfo(
                        itemView.context.getString(R.string.timeline_interval),
                        item.data.countIntervals.toString(),
                        0
                    ),
                    ItemStatisticInfo(
                        itemView.context.getString(R.string.timeline_mood),
                        "-",
                        moodValue = item.data.avgMood
                    )
                )
            )

            // Rebuilt after segmentsAdapter.set, so the share image reflects this bind's timers.
            getTimersView()

            // Returning true marks the click as handled; clicks on the no-data row reach no
            // listener.
            fastAdapter.onClickListener = { _, _, adapterItem, _ ->
                if (adapterItem.segments.uuid != "NO_INFO_TIMER_KEY") {
                    item.listener(adapterItem.segments.uuid)
                }
                true
            }

            // The chart is bound last, from the same segment list as the rows.
            bindChart(segmentStatisticData.segments)
        }



        override fun unbindView(item: ItemStatistic) {
            // Stops a pending scrollToTimer, so no hint is reported for a recycled card.
            scope?.let { it.cancel() }
        }
    }
}

const val HINT_DELAY: Long = 300
