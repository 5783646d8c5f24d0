/*
 * A FastAdapter item that shows one TimerData as a drop-down row: the timer's name, with the left
 * compound drawable tinted in the timer's icon colour.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.phone.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.drop_down_item_timeline.*
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemDropdownOption(val data: TimerData) : AbstractItem<ItemDropdownOption.ViewHolder>() {
	override val layoutRes: Int get() = R.layout.drop_down_item_timeline
	override val type: Int get() = R.id.fastadapter_drop_down_timeline
	/**
	 * Derived from the item type and the data's hashCode, so two options with equal TimerData get
	 * the same identifier; values assigned through the setter are ignored.
	 */
	override var identifier: Long
		get() = type * 31L + data.hashCode()
		set(value) {}

	override fun getViewHolder(v: View) = ViewHolder(v)

	class ViewHolder(override val containerView: View): FastAdapter.ViewHolder<ItemDropdownOption>(containerView), LayoutContainer {

		override fun bindView(item: ItemDropdownOption, payloads: List<Any>) {
			tvTimerName.text = item.data.name
			// Index 0 is the left drawable; the safe call skips tinting when the layout sets none,
			// and SRC_IN replaces its colours with iconColor.
			tvTimerName.compoundDrawables[0]?.colorFilter = PorterDuffColorFilter(item.data.iconColor, PorterDuff.Mode.SRC_IN)
		}

		override fun unbindView(item: ItemDropdownOption) { }
	}
}
