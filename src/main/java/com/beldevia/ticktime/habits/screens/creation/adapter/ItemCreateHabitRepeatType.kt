/*
 * Shows a selection row titled with the "when to repeat" label and, as its value, the text for the
 * habit's repeat type. It reuses the generic selection layout shared with the target-time item and
 * only fills in text.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.HabitRepeatTypeState
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemCreateHabitRepeatType(val repeatType: HabitRepeatTypeState) :
    AbstractItem<ItemCreateHabitRepeatType.ViewHolder>() {
    override val type: Int = R.id.item_create_habit_repeat_type

    /**
     * Fixed to the view type with an ignored setter, so the adapter treats any two instances as
     * the same row.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}
    override val layoutRes: Int = R.layout.item_create_habit_selection

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitRepeatType>(containerView) {
        override fun bindView(item: ItemCreateHabitRepeatType, payloads: List<Any>) {
            containerView.findViewById<TextView>(R.id.tvSelectionTitle)
                .setText(R.string.habits_when_to_repeat)
            // The when is exhaustive over the two states: DAILY maps to the daily string and
            // PREFERRED_DAYS to the days string.
            containerView.findViewById<TextView>(R.id.tvSelectedValue).setText(
                when (item.repeatType) {
                    HabitRepeatTypeState.DAILY -> R.string.habits_repeat_type_daily
                    HabitRepeatTypeState.PREFERRED_DAYS -> R.string.habits_repeat_type_days
                }
            )
        }

        override fun unbindView(item: ItemCreateHabitRepeatType) {
        }


    }
}
