/*
 * Shows per-day timer totals in a RecyclerView. bind replaces the whole backing list and redraws,
 * and each row shows the day label and the time formatted by formatTimerStatistics.
 */
package com.beldevia.ticktime.phone.screens.timer_statistics.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.domain.timer_statistics.DayStatistic
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.formatTimerStatistics

class TimerStatAdapter : RecyclerView.Adapter<TimerStatAdapter.ViewHolder>() {

    /**
     * This list is public and mutable, so changing it outside bind needs its own notify call
     * before the rows refresh.
     */
    val items = mutableListOf<DayStatistic>()

    /**
     * Copies the entries into items, so later changes to the passed list do not affect the
     * adapter; notifyDataSetChanged then rebinds every visible row.
     */
    fun bind(data: List<DayStatistic>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_timer_statistics, parent, false)
    )

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val date: TextView = view.findViewById(R.id.date)
        private val time: TextView = view.findViewById(R.id.time)

        fun bind(item: DayStatistic) {
            date.text = item.day
            time.text = formatTimerStatistics(item.time)
        }
    }
}
