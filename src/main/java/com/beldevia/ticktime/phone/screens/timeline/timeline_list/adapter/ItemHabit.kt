/*
 * A FastAdapter item for one habit entry on the timeline list. It shows the goal-type icon tinted
 * in the habit colour, the name, the start clock time and, for repeat goals, a signed count. It
 * also shows the same top and bottom connecting lines used by the focus rows.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import android.view.View
import androidx.core.view.isVisible
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.timeline.TimelineHabitItem
import com.beldevia.ticktime.phone.screens.timeline.TimelineHelper
import com.beldevia.ticktime.phone.util.formatClock
import kotlinx.android.synthetic.main.item_habit_timeline.view.*
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabit(val data: TimelineHabitItem, var isLast: Boolean) : AbstractItem<ItemHabit.ViewHolder>() {
	override val layoutRes: Int get() = R.layout.item_habit_timeline
	override val type: Int get() = R.id.fastadapter_timeline_habit

	override fun getViewHolder(v: View) = ViewHolder(v)

	class ViewHolder(itemView: View) : FastAdapter.ViewHolder<ItemHabit>(itemView) {
		override fun bindView(item: ItemHabit, payloads: List<Any>) {
			itemView.run {
				viewLineTop.isVisible = adapterPosition != 0
				// INVISIBLE rather than GONE keeps the line's space in the layout on the last row.
				viewLineBottom.visibility = if (item.isLast) View.INVISIBLE else View.VISIBLE
				ivHabitIcon.run {
					setImageResource(TimelineHelper.getHabitTypeIcon(item.data.goalType))
					setColorFilter(item.data.color)
				}
				tvHabitName.text = item.data.name
				// The text is set below for every goal type, even though it shows only for
				// REPEATS.
				tvHabitCounter.isVisible = item.data.goalType == HabitGoalType.REPEATS
				// Non-negative counts get an explicit plus sign
				tvHabitCounter.text = item.data.count.let {
					// Example: count 3 shows "+3", count 0 shows "+0", and count -2 falls through
					// to the plain number, "-2".
					it.takeIf { it >= 0 }?.let { "+$it" } ?: run {
						it
					}
				}.toString()
				tvHabitTime.text = item.data.timeStart.formatClock()
			}
		}

		override fun unbindView(item: ItemHabit) {}
	}
}
