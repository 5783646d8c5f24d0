/*
 * Hosts the colour picker as one row of an outer list, with a horizontal RecyclerView as the root
 * view and a nested FastAdapter of colour swatches inside it. Each bind replaces the swatches,
 * moves the selection to selectedIndex and routes a tap to onColorClicked with that swatch's
 * colour string. selectedIndex is a position in colorItems.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.habits.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.FastAdapter
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class ItemCreateHabitColors(
    val colorItems: List<ItemCreateHabitColor>,
    val selectedIndex: Int,
    val onColorClicked: (String) -> Unit
) : AbstractItem<ItemCreateHabitColors.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_colors

    override val layoutRes: Int
        get() = R.layout.item_create_habit_colors

    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitColors>(containerView) {

        // Owned by the view holder and kept across recycling, so each bind resets the list, the
        // selection and the listener instead of creating new adapters.
        private val colorsAdapter = ItemAdapter<ItemCreateHabitColor>()
        private val colorsFastAdapter = FastAdapter.with(colorsAdapter)

        init {
            // Throws ClassCastException unless the layout's root view is a RecyclerView.
            with(itemView as RecyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = colorsFastAdapter
                GravitySnapHelper(Gravity.START,false).apply { attachToRecyclerView(this@with) }
            }
        }

        override fun bindView(item: ItemCreateHabitColors, payloads: List<Any>) {
            colorsAdapter.setNewList(item.colorItems)

            colorsFastAdapter.getSelectExtension().apply {
                // Clears any selection left on the swatch items, so only the one at selectedIndex
                // ends up highlighted.
                deselect()
                select(item.selectedIndex)
            }

            colorsFastAdapter.onClickListener = { _, _, colorItem, _ ->
                item.onColorClicked(colorItem.color)
                true
            }
        }

        override fun unbindView(item: ItemCreateHabitColors) {

        }
    }

}
