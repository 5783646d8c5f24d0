package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.model.HabitIcon
import com.beldevia.uicore.UniversalDecorator
import unnamed.b91
import unnamed.d91
import unnamed.g0
import unnamed.jl3
import unnamed.ll3
import unnamed.lp1
import unnamed.si1
import unnamed.tf4
import unnamed.ww0
import unnamed.zc1

/**
 * Horizontal row that mixes ItemCreateHabitAddIcon and ItemCreateHabitIcon entries; selectedIndex
 * counts over all of iconItems.
 */
class ItemCreateHabitIcons(
    val iconItems: List<g0<*>>,
    val selectedIndex: Int,
    val onIconSelected: d91<HabitIcon, tf4>,
    val onSelectIconClicked: b91<tf4>
) : g0<ItemCreateHabitIcons.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_icons

    override val layoutRes: Int
        get() = R.layout.item_create_habit_icons

    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : ww0.c<ItemCreateHabitIcons>(containerView) {

        private val iconsAdapter = lp1<g0<*>>()
        private val iconsFastAdapter = ww0.t.h(iconsAdapter)

        init {
            // The layout root must be a RecyclerView, or this cast throws when the holder is
            // created.
            with(itemView as RecyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = iconsFastAdapter
                zc1(Gravity.START,false).apply { b(this@with) }
                // Adds a 10 offset on every side, only around the add-icon entry.
                h(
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
            si1.a.a(iconsAdapter, item.iconItems, false, 2, null)

            // Set again on every bind because the lambda captures item. The add entry opens icon
            // selection, an icon entry reports its icon, and any other item type is ignored but
            // still returns true.
            iconsFastAdapter.P { _, _, iterator, _ ->
                when (iterator) {
                    is ItemCreateHabitAddIcon -> item.onSelectIconClicked()
                    is ItemCreateHabitIcon -> item.onIconSelected(iterator.icon)
                }
                true
            }

            ll3.a(iconsFastAdapter).apply {
                k()
                jl3.u(this, item.selectedIndex, false, false, 6, null)
            }
        }

        override fun unbindView(item: ItemCreateHabitIcons) {

        }

    }

}
