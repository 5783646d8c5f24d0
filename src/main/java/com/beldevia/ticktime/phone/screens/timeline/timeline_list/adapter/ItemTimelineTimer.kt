/*
 * Renders one timeline segment as a FastAdapter row. bindView reads the TimelineItem and fills in
 * the icon, tints, time range, duration, mood, comment and a collapsible nested list. The
 * isShowAll flag changes how the last row is detected and decides whether gap frames can appear
 * before and after a segment. The connector lines read those frames' visibility, so the frames are
 * decided first. setupNestedItems merges focus segments and grouped habit repeats into a fresh
 * inner adapter sorted by start time, and a local expanded flag, toggled by the arrow, shows or
 * hides that list.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitRepeatWithHabitData
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.habits.model.HabitIcons
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.timeline.TimelineFocusData
import com.beldevia.ticktime.phone.model.timeline.TimelineHabitItem
import com.beldevia.ticktime.phone.model.timeline.TimelineItem
import com.beldevia.ticktime.phone.screens.timeline.TimelineHelper
import com.beldevia.ticktime.phone.util.formatClock
import com.beldevia.ticktime.phone.util.formatTimeline
import com.beldevia.ticktime.phone.util.getTimelineAltStopTime
import com.beldevia.ticktime.phone.util.TimerIcons
import com.beldevia.ticktime.phone.util.groupHabit
import com.beldevia.ticktime.phone.util.millisToSeconds
import java.util.concurrent.TimeUnit
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_timeline.*
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.FastAdapter

/**
 * countItems is only read when isShowAll is false, to find the last row. isHabit selects
 * habit-type icons and a point-in-time display for REPEATS and CHECK goals.
 */
class ItemTimelineTimer(
    val data: TimelineItem,
    val isShowAll: Boolean,
    val countItems: Int,
    val isHabit: Boolean,
) : AbstractItem<ItemTimelineTimer.ViewHolder>() {

    override val layoutRes: Int = R.layout.item_timeline
    override val type: Int = R.id.fastadapter_timeline_item
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
    /**
     * The id is built from the layout type and data.hashCode(), so items whose data hash alike
     * share an id. The setter discards any assigned value.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + data.hashCode()
        set(value) {}

    class ViewHolder(
        override val containerView: View
    ) : FastAdapter.ViewHolder<ItemTimelineTimer>(containerView), LayoutContainer {

        override fun unbindView(item: ItemTimelineTimer) {
            // Не требуется
        }

        override fun bindView(item: ItemTimelineTimer, payloads: List<Any>) {
            // The first timeline row is the one at adapter position 1, not 0.
            val isFirst = adapterPosition == 1
            // With isShowAll, the row is last when no segment follows it. Otherwise it is last
            // when it sits at position countItems - 1.
            val isLast = if (item.isShowAll)  {
                item.data.nextSegmentStart == null
            } else {
                adapterPosition == item.countItems - 1
            }
            val color = item.data.color
            // A segment with no stop time is measured up to getTimelineAltStopTime() of its start,
            // so an open segment still gets a range and a duration.
            val altStopTime = item.data.segmentStart.getTimelineAltStopTime()
            val segmentStop = item.data.segmentStop ?: altStopTime
            // Example: start 10:00 and stop 10:45 give a 2,700,000 ms span, which millisToSeconds
            // converts before formatTimeline shows it.
            val time = (segmentStop - item.data.segmentStart).millisToSeconds()
            if (item.isHabit) {
                timerIcon.setImageResource(
                    TimelineHelper.getHabitTypeIcon(item.data.habitType)
                )
            } else {
                // Timers owned by a habit take their icon from HabitIcons and the rest from
                // TimerIcons. An unknown icon key falls back to resource 0.
                if (item.data.parentType == TimerParentType.HABIT) {
                    timerIcon.setImageResource(
                        HabitIcons.getIconRes(item.data.timerIcon) ?: 0
                    )
                } else {
                    timerIcon.setImageResource(
                        TimerIcons.getIconRes(item.data.timerIcon) ?: 0
                    )
                }
            }
            viewColor.backgroundTintList = ColorStateList.valueOf(color)
            timerIcon.imageTintList = ColorStateList.valueOf(color)
            viewColorTop.setColorFilter(color)
            viewColorBottom.setColorFilter(color)

            // REPEATS and CHECK habits are shown as points in time: only the start clock appears,
            // and the dot and duration are hidden.
            if (item.isHabit && (item.data.habitType == HabitGoalType.REPEATS || item.data.habitType == HabitGoalType.CHECK)) {
                timeText.text = item.data.segmentStart.formatClock()
                viewDot.isVisible = false
                diffTimeText.isVisible = false
            } else {
                timeText.text = "${item.data.segmentStart.formatClock()} - ${segmentStop.formatClock()}"
                viewDot.isVisible = true
                diffTimeText.isVisible = true
            }

            diffTimeText.text = time.formatTimeline(itemView.context)
            timerText.text = item.data.timerName

            // When there is no previous segment, the gap is measured from the start of the
            // segment's day.
            val dayStart = item.data.segmentStart.getDay().start
            val prevGap = item.data.segmentStart - (item.data.prevSegmentStop ?: dayStart)
            // nextGap is zero for a segment without a stop, because segmentStop then equals
            // altStopTime.
            val nextGap = altStopTime - segmentStop
            val minute = TimeUnit.MINUTES.toMillis(1)
            // addingFirstFrame must be set before lineFrameFirst, and addingTimeline before
            // lineFrame, because each line reads that frame's visibility. Example: a previous stop
            // at 09:58 and a start at 10:00 give a 2-minute gap, so the frame shows in show-all
            // mode.
            addingFirstFrame.isVisible = prevGap >= minute && item.isShowAll
            // The top connector is made invisible, keeping its space, only on the first row when
            // no gap frame sits above it.
            lineFrameFirst.isInvisible = (!addingFirstFrame.isVisible && isFirst)
            addingTimeline.isVisible = isLast && nextGap >= minute && item.isShowAll
            // The bottom connector disappears only on the last row when no gap frame follows it.
            lineFrame.isVisible = !(!addingTimeline.isVisible && isLast)

            // Mood is accepted only in the range 1..5. Null or any other value hides the icon.
            val mood = item.data.mood?.toInt()?.takeIf { mood ->
                mood in 1..5
            }
            if (mood != null) {
                moodIcon.isVisible = true
                moodIcon.setImageResource(
                    TimelineHelper.getMoodIconIdByValue(mood)
                )
            } else {
                moodIcon.isVisible = false
            }

            if (item.data.comment.isNullOrEmpty()) {
                tvComment.isVisible = false
                ivCommentTail.isVisible = false
            } else {
                tvComment.isVisible = true
                ivCommentTail.isVisible = true
                tvComment.text = item.data.comment
                ivCommentTail.imageTintList = ColorStateList.valueOf(color)
                // mutate() stops the tint and alpha from spreading to other views that share this
                // background's drawable state. The background must be a GradientDrawable, or the
                // cast throws. Alpha becomes 51, a 20% tint.
                val drawable = tvComment.background.mutate() as GradientDrawable
                drawable.setColor(color)
                drawable.alpha = (255 * 0.2).toInt()
            }

            // expanded lives only in this bind call and is captured by the click listener, so
            // every rebind starts collapsed with the arrow at 180 degrees.
            var expanded = false

            val habits = item.data.habits.groupHabit()

            rvFocusSegments.isVisible = expanded
            ivFocusExpand.rotation = 180f
            ivFocusExpand.setOnClickListener {
                expanded = !expanded
                animateExpand(expanded)
            }

            // With no focus segments and no grouped habits, the arrow and counter are hidden and
            // no nested list is built.
            if (item.data.focusSegments.isEmpty() && habits.isEmpty()) {
                ivFocusExpand.isVisible = false
                blockFocusCounter.isVisible = false
            } else {

                ivFocusExpand.isVisible = true
                setupNestedItems(item.data.focusSegments, habits)

                // Only STOPPED or FINISHED focus segments are counted. A count of zero hides the
                // counter block.
                val countFocusFinish = item.data.focusSegments.filter { focus ->
                    focus.state == FocusState.STOPPED || focus.state == FocusState.FINISHED
                }.size
                blockFocusCounter.isVisible = countFocusFinish != 0
                tvFocusCounter.text = countFocusFinish.toString()
            }

            // tvCount keeps its space and is shown only for REPEATS habits. Its text follows that
            // visibility: habitCount 3 gives "+3", otherwise the text is empty.
            tvCount.isInvisible = !(item.isHabit && item.data.habitType == HabitGoalType.REPEATS)
            val habitCountValue = item.data.habitCount
            tvCount.text = if (tvCount.isVisible) "+$habitCountValue" else ""
        }

        /**
         * Shows or hides the nested list. The arrow rotates to 360 degrees when open and back to
         * 180 when closed, over 225 ms.
         */
        private fun animateExpand(expand: Boolean) {
            rvFocusSegments.isVisible = expand
            ivFocusExpand.animate()
                .rotation(if (expand) 360f else 180f)
                .setDuration(225)
                .start()
        }

        /**
         * A new ItemAdapter and FastAdapter are created and attached on every call. They replace
         * whatever the RecyclerView held from an earlier bind.
         */
        private fun setupNestedItems(list: List<TimelineFocusData>, listHabit: List<HabitRepeatWithHabitData>) {
            val adapter = ItemAdapter<AbstractItem<*>>()
            val fastAdapter = FastAdapter.with(adapter)

            val combined = ArrayList<AbstractItem<*>>()

            rvFocusSegments.layoutManager = LinearLayoutManager(itemView.context)
            rvFocusSegments.adapter = fastAdapter
            combined.addAll(list.map { ItemFocus(it, false) })

            // Each habit repeat becomes an ItemHabit. Color.parseColor throws
            // IllegalArgumentException if the stored color string cannot be parsed.
            combined.addAll(listHabit.map {
                ItemHabit(
                    TimelineHabitItem(
                        name = it.habit.name,
                        color = Color.parseColor(it.habit.color),
                        goalType = it.habit.goalType,
                        timeStart = it.repeat.date,
                        count = it.repeat.repeats
                    ),
                    false
                )
            })

            // Focus and habit rows are interleaved by start time. The sort is stable, so at equal
            // times focus rows stay ahead of habit rows.
            if (combined.size > 1) {
                combined.sortBy {
                    when (it) {
                        is ItemFocus -> it.data.segmentStart
                        is ItemHabit -> it.data.timeStart
                        else -> 0L
                    }
                }
            }

            // Only the final item after sorting is marked isLast. An empty list marks nothing.
            when (val last = combined.lastOrNull()) {
                is ItemFocus -> last.isLast = true
                is ItemHabit -> last.isLast = true
            }

            adapter.set(combined)
        }
    }
}
