package com.beldevia.ticktime.habits.screens.creation.adapter

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.habits.R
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
 * Horizontal row of swatches; selectedIndex is a position in colorItems.
 */
class ItemCreateHabitColors(
    val colorItems: List<ItemCreateHabitColor>,
    val selectedIndex: Int,
    val onColorClicked: d91<String, tf4>
) : g0<ItemCreateHabitColors.ViewHolder>() {

    override val type: Int
        get() = R.id.item_create_habit_colors

    override val layoutRes: Int
        get() = R.layout.item_create_habit_colors

    /**
     * The id is always the type id and assignments are dropped, so the row keeps one id whatever
     * colors it holds.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : ww0.c<ItemCreateHabitColors>(containerView) {

        private val colorsAdapter = lp1<ItemCreateHabitColor>()
        private val colorsFastAdapter = ww0.t.h(colorsAdapter)

        init {
            // The layout root must be a RecyclerView, or this cast throws when the holder is
            // created.
            with(itemView as RecyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = colorsFastAdapter
                zc1(Gravity.START,false).apply { b(this@with) }
            }
        }

        override fun bindView(item: ItemCreateHabitColors, payloads: List<Any>) {
            si1.a.a(colorsAdapter, item.colorItems, false, 2, null)

            ll3.a(colorsFastAdapter).apply {
                k()
                jl3.u(this, item.selectedIndex, false, false, 6, null)
            }

            // Set again on every bind because the lambda captures item, so it always calls the
            // callback of the row currently bound; it receives the tapped swatch's color.
            colorsFastAdapter.P { _, _, iterator, _ ->
                item.onColorClicked(iterator.color)
                true
            }
        }

        override fun unbindView(item: ItemCreateHabitColors) {

        }
    }

}
