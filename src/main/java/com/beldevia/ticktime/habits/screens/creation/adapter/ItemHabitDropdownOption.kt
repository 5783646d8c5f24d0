/*
 * Displays one option in a dropdown list as plain text, with a grey background when it is the
 * checked option and white otherwise.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.View
import android.widget.TextView
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.DropDownOption
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitDropdownOption(val option: DropDownOption, val checked: Boolean):AbstractItem<ItemHabitDropdownOption.ViewHolder>() {

    override val type: Int = R.id.item_habit_dropdown_option

    /**
     * Adding option.hashCode() gives each option its own identifier, so options with equal hash
     * codes would share one.
     */
    override var identifier: Long
        get() = type * 31L + option.hashCode()
        set(value) {}

    override val layoutRes: Int = R.layout.item_habit_dropdown_option

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View):FastAdapter.ViewHolder<ItemHabitDropdownOption>(containerView) {
        override fun bindView(item: ItemHabitDropdownOption, payloads: List<Any>) {
            // The row's root view is itself the TextView.
            val option = itemView as TextView
            option.let { dropdown ->
                dropdown.text = item.option.text
                option.setBackgroundResource(if (item.checked) R.color.colorGrayFA else R.color.colorWhite)
            }
        }

        override fun unbindView(item: ItemHabitDropdownOption) {
        }
    }
}
