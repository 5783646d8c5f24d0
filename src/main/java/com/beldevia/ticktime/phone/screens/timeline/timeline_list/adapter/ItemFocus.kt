/*
 * A FastAdapter item for one focus segment or pause on the timeline list, built from
 * TimelineFocusData. Binding branches on isPauseItem. A pause shows its start clock time in the
 * pause colour. A focus segment shows a start–end range, its duration, and a finish mark when it
 * was stopped or finished. The mood icon, the note bubble and the connecting lines are then set
 * for both kinds. The top line is hidden on the first adapter row, and the bottom line is hidden
 * when isLast is set.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isVisible
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.timeline.TimelineFocusData
import com.beldevia.ticktime.phone.screens.timeline.TimelineHelper
import com.beldevia.ticktime.phone.util.formatClock
import com.beldevia.ticktime.phone.util.formatTimeline
import com.beldevia.ticktime.phone.util.getTimelineAltStopTime
import com.beldevia.ticktime.phone.util.getCompatColor
import com.beldevia.ticktime.phone.util.millisToSeconds
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_focus_timeline.*
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

/**
 * isLast is mutable; a change takes effect only when the row is next bound.
 */
class ItemFocus(val data: TimelineFocusData, var isLast: Boolean) : AbstractItem<ItemFocus.ViewHolder>() {
	override val layoutRes: Int get() = R.layout.item_focus_timeline
	override val type: Int get() = R.id.fastadapter_timeline_focus

	override fun getViewHolder(v: View) = ViewHolder(v)

	class ViewHolder(override val containerView: View) : FastAdapter.ViewHolder<ItemFocus>(containerView), LayoutContainer {

		override fun bindView(item: ItemFocus, payloads: List<Any>) {
			when {
				item.data.isPauseItem -> {
					ivFocusIcon.setImageResource(R.drawable.ic_pause_20)
					// Clears any timer-colour tint left by a focus row whose holder is being
					// reused.
					ivFocusIcon.imageTintList = null
					tvFocusTime.run {
						text = item.data.segmentStart.formatClock().toString()
						setTextColor(containerView.context.getCompatColor(R.color.timeline_pause_color))
					}
					// Hidden explicitly because a reused holder may still show the mark from a
					// focus row.
					ivFocusFinish.isVisible = false
					tvFocusState.text = containerView.context.getString(R.string.timeline_pause)
				}
				else -> {
					// Unfinished segments end at the alternative stop time
					val time = item.data.segmentStart.getTimelineAltStopTime().let { stop ->
						item.data.segmentStop ?: stop
					}
					// Uses the same time as the displayed end, so the duration and the range
					// always agree.
					val duration = (time - item.data.segmentStart).millisToSeconds()
					tvFocusDuration.text = duration.formatTimeline(containerView.context)
					ivFocusFinish.isVisible =
						item.data.state == FocusState.STOPPED || item.data.state == FocusState.FINISHED

					ivFocusIcon.setImageResource(R.drawable.ic_focus)
					ivFocusIcon.imageTintList = ColorStateList.valueOf(item.data.timerColor)

					tvFocusTime.run {
						text =
							"%s — %s".format(item.data.segmentStart.formatClock(), time.formatClock())
						setTextColor(containerView.context.getCompatColor(R.color.color_black_40))
					}
					tvFocusState.text = containerView.context.getString(R.string.timeline_focus)
				}
			}

			// Set after the branch, so both kinds of row reset these views on a reused holder.
			tvFocusDuration.isVisible = !item.data.isPauseItem
			viewFocusDot.isVisible = !item.data.isPauseItem

			// Only moods 1..5 have an icon
			item.data.mood?.takeIf { it in 1..5 && !item.data.isPauseItem }?.toInt()?.let {
				// Reached only for a mood in 1..5 on a focus row; for example, mood 3 picks the
				// small icon for value 3, while null, 0 or 6 fall to the branch that hides the
				// icon.
				ivFocusMood.isVisible = true
				ivFocusMood.setImageResource(
					TimelineHelper.getMoodSmallIconIdByValue(
						it
					)
				)
			} ?: run {
				ivFocusMood.isVisible = false
			}

			// Null and empty notes both hide the comment text and its tail.
			if (item.data.note.isNullOrEmpty()) {
				ivFocusCommentTail.isVisible = false
				tvFocusComment.isVisible = false
			} else {
				ivFocusCommentTail.isVisible = true
				tvFocusComment.run {
					isVisible = true
					text = item.data.note
				}
			}

			// adapterPosition is read at bind time, so only the row currently first in the adapter
			// loses its top line.
			viewLineTop.isVisible = adapterPosition != 0
			viewLineBottom.isVisible = !item.isLast
		}

		override fun unbindView(item: ItemFocus) {}
	}
}
