/*
 * Defines a draggable FastAdapter list item for one timer, drawn inside a swipe-reveal layout
 * whose state a shared ViewBinderHelper tracks under the item identifier. Binding picks a locked
 * or open colour and icon scheme from isBlocked. It then fills in the name, counter, icons and a
 * circular progress ring that compares the counter with the goal. The view holder also exposes
 * drag and drop hooks that show or hide a shadow view, which each bind hides again.
 */
package com.beldevia.ticktime.phone.screens.mainactivity.adapter

import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.chauthai.swipereveallayout.ViewBinderHelper
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.BlockTimerColor
import com.beldevia.ticktime.phone.util.formatTime
import com.beldevia.ticktime.phone.util.getCompatColor
import com.beldevia.ticktime.phone.util.getIconRes

import kotlinx.android.synthetic.main.timer_item.view.*

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.drag.IDraggable
import com.mikepenz.fastadapter.FastAdapter

class ItemTimerMain(
    val timer: Timer,
    val viewBinderHelper: ViewBinderHelper
) : AbstractItem<ItemTimerMain.ViewHolder>(), IDraggable {

    override val type: Int
        get() = R.id.fastadapter_timer_main

    override val layoutRes: Int
        get() = R.layout.timer_item

    /**
     * Always true, so every timer row can be picked up by FastAdapter's drag support.
     */
    override val isDraggable: Boolean = true

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    /**
     * Derived from the view type and the timer uuid's hash, so a rebuilt item for the same timer
     * keeps its identifier. The identifier also keys the swipe state below, and values assigned
     * through the setter are discarded.
     */
    override var identifier: Long
        get() = type.toLong() * 31 + timer.timer.uuid.hashCode()
        set(value) {}

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemTimerMain>(containerView) {

        override fun bindView(item: ItemTimerMain, payloads: List<Any>) {
            val colorName: Int
            val colorWhiteTint: Int
            val colorText: Int
            val colorProgressBarBackground: Int
            @DrawableRes val iconRes: Int

            // Binding the swipe layout under the identifier lets the helper keep each timer's open
            // or closed state when a holder is recycled for another timer.
            item.viewBinderHelper.bind(
                containerView.timerItem,
                "${item.identifier}"
            )
            // Resets the front background first; the blocked branch then replaces it with
            // bg_block_timer.
            containerView.layoutFront.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.back_shape)
            // Blocked timers show a fixed label instead of the counter, use the lock icon and take
            // all colours from the fixed block palette.
            if (item.timer.isBlocked) {
                containerView.layoutFront.setBackgroundResource(R.drawable.bg_block_timer)
                containerView.tvTimerCount.setText(R.string.sub_block_timer)
                colorName = itemView.context.getCompatColor(BlockTimerColor.NAME_BLOCK_COLOR.colorId)
                colorWhiteTint = itemView.context.getCompatColor(BlockTimerColor.WHITE_TINT_COLOR.colorId)
                colorText = itemView.context.getCompatColor(BlockTimerColor.TEXT_COLOR_WHITE.colorId)
                colorProgressBarBackground =
                    itemView.context.getCompatColor(BlockTimerColor.BLOCK_BACKGROUND_PROGRESS_BAR.colorId)
                iconRes = R.drawable.ic_lock
            } else {
                containerView.layoutFront.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.back_shape)
                containerView.tvTimerCount.text = item.timer.counter.formatTime()
                colorName =
                    itemView.context.getCompatColor(BlockTimerColor.NAME_OPEN_COLOR.colorId)
                // Open timers tint the icon with the timer's own iconColor instead of a palette
                // colour.
                colorWhiteTint = item.timer.timer.iconColor
                colorText = itemView.context.getCompatColor(BlockTimerColor.TEXT_COLOR_BLUE.colorId)
                colorProgressBarBackground =
                    itemView.context.getCompatColor(BlockTimerColor.OPEN_BACKGROUND_PROGRESS_BAR.colorId)
                iconRes = R.drawable.ic_start_filled
            }

            containerView.timerItem.isVisible = true
            containerView.tvTimerName.text = item.timer.timer.name
            containerView.tvTimerName.setTextColor(colorName)
            containerView.tvTimerCount.setTextColor(colorText)
            // When getIconRes yields null, resource 0 leaves the image view without a drawable, so
            // the safe-call tint below does nothing.
            containerView.ivTimerIcon.setImageResource(item.timer.timer.getIconRes() ?: 0)
            containerView.ivTimerIcon.drawable?.setTint(colorWhiteTint)
            containerView.ivPlayIco.setImageResource(iconRes)

            containerView.circleProgress.apply {
                backgroundProgressBarColor = colorProgressBarBackground
                var progress = item.timer.counter.toFloat()
                // The maximum is goalMinuteIndex times 60. For example, index 5 gives a maximum of
                // 300, so a counter of 150 fills half the ring.
                var progressMax = item.timer.timer.goalMinuteIndex * 60f
                // Without an active goal the ring is shown empty
                if (progressMax == 0f || item.timer.isBlocked || !item.timer.timer.isGoalSet) {
                    // A nonzero maximum keeps the progress ratio defined when the goal index is
                    // zero.
                    progressMax = 100f
                    progress = 0f
                }
                this.progress = progress
                this.progressMax = progressMax
            }

            // Each bind hides the shadow, so a holder recycled during a drag does not keep the
            // drag look.
            containerView.viewShadow.isGone = true
        }

        /**
         * Shows the shadow view as drag feedback; setDropEffect hides it again, and the two share
         * no other state.
         */
        fun setDragEffect() {
            containerView.viewShadow.isVisible = true
        }

        fun setDropEffect() {
            containerView.viewShadow.isGone = true
        }

        /**
         * Left empty because both bindView branches rewrite every view they use on each bind.
         */
        override fun unbindView(item: ItemTimerMain) {
        }
    }
}
