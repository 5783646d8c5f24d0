/*
 * DiffUtil callback that compares an old and a new list of TimerParcelableData. Rows are matched
 * by the uuid of their timer, and a matched row counts as unchanged only when the two timer values
 * are equal.
 */
package com.beldevia.ticktime.phone.screens.mainactivity.adapter

import androidx.recyclerview.widget.DiffUtil

import com.beldevia.ticktime.phone.screens.focus.TimerParcelableData

class FocusTimerDiffUtil(
    private val oldList: List<TimerParcelableData>,
    private val newList: List<TimerParcelableData>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].timer.uuid == newList[newItemPosition].timer.uuid
    }

    /**
     * DiffUtil only asks this for pairs that areItemsTheSame accepted. A false result marks that
     * row as changed, so the adapter rebinds it.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].timer == newList[newItemPosition].timer
    }
}
