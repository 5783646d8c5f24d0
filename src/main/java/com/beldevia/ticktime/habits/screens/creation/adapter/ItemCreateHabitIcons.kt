/*
 * Hosts the icon picker as one row of an outer list, with a horizontal RecyclerView root over a
 * nested FastAdapter that can mix icon items with the add-icon item. Each bind replaces the nested
 * list and installs a click listener. The listener calls onSelectIconClicked for the add-icon item
 * and onIconSelected with the icon for an icon item. The bind then moves the selection to
 * selectedIndex. selectedIndex is a position in iconItems, so it counts the add-icon item when
 * that item comes before the icons.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.HabitIcon
import com.beldevia.uicore.UniversalDecorator
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.FastAdapter
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class ItemCreateHabitIcons(
    val iconItems: List<AbstractItem<*>>,
    val selectedIndex: Int,
    val onIconSelected: (HabitIcon) -> Unit,
    val onSelectIconClicked: () -> Unit
) : AbstractItem<ItemCreateHabitIcons.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_icons

    override val layoutRes: Int
        get() = R.layout.item_create_habit_icons

    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitIcons>(containerView) {

        // Typed as AbstractItem<*> so both item kinds fit in one list.
        private val iconsAdapter = ItemAdapter<AbstractItem<*>>()
        private val iconsFastAdapter = FastAdapter.with(iconsAdapter)

        init {
            with(itemView as RecyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = iconsFastAdapter
                GravitySnapHelper(Gravity.START,false).apply { attachToRecyclerView(this@with) }
                // The decoration is keyed to the add-icon item's type id, with four values of 10.
                addItemDecoration(
                    UniversalDecorator().withOffsetFor(
                        R.id.item_create_habit_add_icon,
                        10,
                        10,
                        10,
                        10
                    )
                )
            }
        }

        override fun bindView(item: ItemCreateHabitIcons, payloads: List<Any>) {
            iconsAdapter.setNewList(item.iconItems)

            // A click on any other item kind triggers no callback but still returns true.
            iconsFastAdapter.onClickListener = { _, _, clickedItem, _ ->
                when (clickedItem) {
                    is ItemCreateHabitAddIcon -> item.onSelectIconClicked()
                    is ItemCreateHabitIcon -> item.onIconSelected(clickedItem.icon)
                }
                true
            }

            iconsFastAdapter.getSelectExtension().apply {
                deselect()
                select(item.selectedIndex)
            }
        }

        override fun unbindView(item: ItemCreateHabitIcons) {

        }

    }

}
