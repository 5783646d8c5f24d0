/*
 * Shows a month of a habit's daily progress as a seven-column grid, with a month title and arrows
 * for paging between months. The outer item carries the whole progress list. On bind, its holder
 * turns every entry into an ItemDaysMonth cell, passes along the habit and repeat schedule, and
 * hands the cells to a nested adapter it owns. Paging only invokes the item's callbacks, so a new
 * item with fresh progress must be supplied before the grid changes.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.data.utils.determineMonthByMaxDates
import com.beldevia.ticktime.habits.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitInfoMoreDays(
    val habitWithProgress: HabitWithProgress,
    val progress: List<HabitDayProgress>,
    val repeatDays: HabitRepeatDays,
    val onNextClickListener: () -> Unit,
    val onPreviousClickListener: () -> Unit
) : AbstractItem<ItemHabitInfoMoreDays.ViewHolder>() {

    override val type: Int get() = R.id.item_habit_info_more_days
    override val layoutRes: Int get() = R.layout.item_habit_info_more_days
    /**
     * The identifier is fixed to the type and ignores assignment, so all instances share it.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitInfoMoreDays>(containerView) {

        private val tvDate = containerView.findViewById<TextView>(R.id.tvMonth)
        private val btnNextMonth = containerView.findViewById<ImageButton>(R.id.btnNextMonth)
        private val btnPreviousMonth = containerView.findViewById<ImageButton>(R.id.btnPreviousMonth)
        // The nested adapter pair lives as long as the holder, so each bind swaps the cells
        // instead of building a new adapter.
        private val itemsAdapter = ItemAdapter<ItemDaysMonth>()
        private val fastAdapterItem: FastAdapter<ItemDaysMonth> = FastAdapter.with(itemsAdapter)
        private val rvDays = containerView.findViewById<RecyclerView>(R.id.rvDays)

        override fun bindView(item: ItemHabitInfoMoreDays, payloads: List<Any>) {
            // The layout manager is recreated and the adapter reattached on each bind. Seven spans
            // give one row per seven cells in list order, so the first entry lands in the first
            // column.
            rvDays.layoutManager = GridLayoutManager(rvDays.context, 7)
            rvDays.adapter = fastAdapterItem
            // The title text comes from determineMonthByMaxDates applied to the progress list.
            val month = item.progress.determineMonthByMaxDates()
            tvDate.text = month

            val monthItems = item.progress.map { ItemDaysMonth(it, item.habitWithProgress, item.repeatDays) }
            // set replaces the previous cells entirely, so an empty progress list leaves the grid
            // empty.
            itemsAdapter.set(monthItems)
            btnNextMonth.setOnClickListener {
                item.onNextClickListener.invoke()
            }
            btnPreviousMonth.setOnClickListener {
                item.onPreviousClickListener.invoke()
            }
        }

        override fun unbindView(item: ItemHabitInfoMoreDays) {
        }

    }
}
