/*
 * Shows a list of focus timers in a RecyclerView, one row per timer with its icon, name and
 * formatted counter. Tapping a row passes that timer's TimerData to the onClick callback given to
 * the constructor. bindTimers is the only way data gets in. It diffs the adapter's own copy
 * against the new list and sends change notifications, so the list is never handed over by
 * reference. Each row binds from the adapter's private list by position.
 */
package com.beldevia.ticktime.phone.screens.focus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.focus.TimerParcelableData
import com.beldevia.ticktime.phone.screens.mainactivity.adapter.FocusTimerDiffUtil
import com.beldevia.ticktime.phone.util.formatTime
import com.beldevia.ticktime.phone.util.getIconRes

class TimerFocusAdapter(
    val onClick: (TimerData) -> Unit
) : RecyclerView.Adapter<TimerFocusAdapter.ViewHolder>() {
    /**
     * This is the adapter's own copy of the data, which bindTimers replaces. The row count and row
     * binding both read from it.
     */
    private val timers = mutableListOf<TimerParcelableData>()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val name = view.findViewById<TextView>(R.id.tvTimerName)
        private val time = view.findViewById<TextView>(R.id.tvTimerTime)
        private val icon = view.findViewById<ImageView>(R.id.ivTimerIcon)
        private val timer = view.findViewById<ConstraintLayout>(R.id.clTimer)

        fun bind(item: TimerParcelableData) {
            // When getIconRes returns null, resource 0 is set, which clears the image instead of
            // failing.
            icon.setImageResource(item.timer.getIconRes() ?: 0)
            // mutate() gives this view its own drawable state. Without it, tinting could spill
            // onto other views that share the same icon resource.
            icon.drawable?.mutate()?.setTint(item.timer.iconColor)
            name.text = item.timer.name
            time.text = formatTime(item.counter)
            timer.setOnClickListener { onClick(item.timer) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_focus_timer, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(timers[position])
    }

    override fun getItemCount(): Int = timers.size

    fun bindTimers(data: List<TimerParcelableData>) {
        // The diff must be built while timers still holds the old list, because it compares old
        // against new.
        val diff = FocusTimerDiffUtil(timers, data)
        // The new list is stored before dispatchUpdatesTo, so getItemCount and binding already see
        // the new data when the notifications arrive. Move detection is on.
        DiffUtil.calculateDiff(diff, true).also {
            timers.clear()
            timers.addAll(data)
            it.dispatchUpdatesTo(this)
        }
    }
}
