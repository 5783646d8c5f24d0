/*
 * Shows the chosen finish-date mode in the shared selection layout, with a fixed title string and
 * the duration type's title as the value.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.HabitDurationType
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemCreateHabitFinishDateType(
    val durationType: HabitDurationType
) : AbstractItem<ItemCreateHabitFinishDateType.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_finish_date_type

    override val layoutRes: Int
        get() = R.layout.item_create_habit_selection

    override fun getViewHolder(v: View) = ViewHolder(v)
    /**
     * Writes are dropped, so the identifier is always the type id and stays the same when the
     * duration type changes.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    class ViewHolder(val containerView: View): FastAdapter.ViewHolder<ItemCreateHabitFinishDateType>(containerView) {

        override fun bindView(item: ItemCreateHabitFinishDateType, payloads: List<Any>) {
            // Sets the title on every bind because this row uses the same selection layout as the
            // finish-date row, which hides its title.
            containerView.findViewById<TextView>(R.id.tvSelectionTitle).setText(R.string.habits_when_to_finish)
            containerView.findViewById<TextView>(R.id.tvSelectedValue).setText(item.durationType.title)
        }

        override fun unbindView(item: ItemCreateHabitFinishDateType) {

        }

    }

}
