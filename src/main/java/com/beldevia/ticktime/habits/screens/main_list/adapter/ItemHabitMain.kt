/*
 * Renders one habit row in a FastAdapter list: the item carries a HabitWithProgress, a shared
 * ticker LiveData and a divider flag, and its ViewHolder fills the icon, colour, lock, name and
 * progress views on bind. How progress is shown depends on the goal type: a checkbox for CHECK, a
 * count over the goal for REPEATS, and formatted elapsed time for TIME. For a running TIME habit
 * the holder subscribes to the ticker and recomputes elapsed seconds on each tick. That
 * subscription is removed on the next bind and on unbind, so a recycled view stops getting ticks
 * for its old item.
 */
package com.beldevia.ticktime.habits.screens.main_list.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.google.android.material.imageview.ShapeableImageView
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.habits.HabitProgressCard
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.extensions.formatProgress
import com.beldevia.ticktime.habits.model.HabitIcons
import androidx.lifecycle.Observer
import com.mikepenz.fastadapter.items.AbstractItem
import timber.log.Timber
import com.mikepenz.fastadapter.FastAdapter
import kotlin.math.min

class ItemHabitMain(
    val habit: HabitWithProgress,
    val ticker: LiveData<Unit>,
    var showDivider: Boolean = false
) : AbstractItem<ItemHabitMain.ViewHolder>() {

    override val layoutRes: Int get() = R.layout.item_habit_main

    override val type: Int get() = R.id.item_habit_main

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitMain>(containerView) {

        // Keeps the ticker subscription this holder added, so it can be removed later.
        private var observer: Observer<Unit>? = null

        override fun bindView(item: ItemHabitMain, payloads: List<Any>) {
            Timber.d("TESTING bind habit item ${item.habit}")

            containerView.findViewById<View>(R.id.divider).isVisible = item.showDivider

            val habitWithProgress = item.habit
            containerView.findViewById<ImageView>(R.id.ivHabitIcon)
                .setImageResource(HabitIcons.getIconRes(habitWithProgress.habit.iconId) ?: 0)
            // Blocked habits get a transparent progress colour and show the lock icon instead.
            if (item.habit.isBlocked) {
                containerView.findViewById<HabitProgressCard>(R.id.habitProgress).setColor(Color.TRANSPARENT)
            } else {
                // Color.parseColor throws IllegalArgumentException when the stored colour string
                // cannot be parsed.
                containerView.findViewById<HabitProgressCard>(R.id.habitProgress)
                    .setColor(Color.parseColor(habitWithProgress.habit.color))
            }
            containerView.findViewById<ShapeableImageView>(R.id.ivLock).isVisible = item.habit.isBlocked
            containerView.findViewById<TextView>(R.id.tvHabitName).text = habitWithProgress.habit.name

            when (habitWithProgress.habit.goalType) {
                HabitGoalType.CHECK -> {
                    containerView.findViewById<ImageView>(R.id.ivHabitCheck).isVisible = true
                    containerView.findViewById<TextView>(R.id.tvHabitProgress).isVisible = false
                    // Any positive progress counts as done, so the card is drawn either full or
                    // empty, never as a fraction.
                    if (habitWithProgress.progress > 0) {
                        containerView.findViewById<ImageView>(R.id.ivHabitCheck)
                            .setImageResource(R.drawable.ic_habit_check_main)
                        containerView.findViewById<HabitProgressCard>(R.id.habitProgress).setProgress(1F)
                    } else {
                        containerView.findViewById<ImageView>(R.id.ivHabitCheck)
                            .setImageResource(R.drawable.ic_habit_checkbox_empty)
                        containerView.findViewById<HabitProgressCard>(R.id.habitProgress).setProgress(0F)
                    }
                }
                HabitGoalType.REPEATS -> {
                    containerView.findViewById<ImageView>(R.id.ivHabitCheck).isVisible = false
                    containerView.findViewById<TextView>(R.id.tvHabitProgress).isVisible = true

                    containerView.findViewById<TextView>(R.id.tvHabitProgress).text =
                        "${habitWithProgress.progress}/${habitWithProgress.habit.goal}"
                    // Progress is capped at the goal before dividing, which keeps the fraction at
                    // or below 1. For example, progress 7 with goal 5 gives 5/5 = 1.0, while the
                    // text still reads "7/5".
                    val currentProgress = min(habitWithProgress.habit.goal!!, habitWithProgress.progress).toFloat() / habitWithProgress.habit.goal!!
                    containerView.findViewById<HabitProgressCard>(R.id.habitProgress).setProgress(currentProgress)
                }
                HabitGoalType.TIME -> {
                    containerView.findViewById<ImageView>(R.id.ivHabitCheck).isVisible = false
                    containerView.findViewById<TextView>(R.id.tvHabitProgress).isVisible = true
                    // Runs before any subscription, so a stopped habit still shows its current
                    // value even though no ticks will update it.
                    updateTimeProgress(item.habit)

                    // clear previous observer
                    observer?.let { item.ticker.removeObserver(it) }

                    if (habitWithProgress.running) {
                        // update progress of time
                        observer = Observer { updateTimeProgress(item.habit) }
                        // observeForever ignores lifecycles, so this observer stays active until
                        // it is removed here on rebind or in unbindView.
                        item.ticker.observeForever(observer!!)
                    }
                }

            }
        }

        // FastAdapter calls this when the view is unbound; without it, a recycled holder would
        // keep redrawing from the old item's ticks.
        override fun unbindView(item: ItemHabitMain) {
            // clear previous observer
            observer?.let { item.ticker.removeObserver(it) }
        }

        // While running, the shown value is the stored seconds plus the whole seconds since
        // updated. For example, progress 60 with updated 5,500 ms ago gives 60 + 5 = 65.
        private fun updateTimeProgress(progress: HabitWithProgress) {
            val secondsProgress = if (progress.running) {
                ((System.currentTimeMillis() - progress.updated).toInt() / 1000) + progress.progress
            } else {
                progress.progress
            }
            containerView.findViewById<TextView>(R.id.tvHabitProgress).text =
                secondsProgress.formatProgress(itemView.context)
            // A goal of 0 or less is replaced by 1 to avoid dividing by zero. For example, 65 over
            // a goal of 120 gives about 0.54.
            val percentProgress = secondsProgress.toFloat() / (progress.habit.goal!!.takeIf { it > 0 } ?: 1)

            Timber.d("TESTING progress fraction is $percentProgress")

            // Clamped to 1 so that overshooting the goal shows as a full card.
            containerView.findViewById<HabitProgressCard>(R.id.habitProgress).setProgress(min(percentProgress, 1f))
        }

    }

    /**
     * Derived from the type and the habit id, so the same habit keeps a stable identifier across
     * list rebuilds; the setter discards any assigned value.
     */
    override var identifier: Long get() = type.toLong() * 31 + habit.habit.id.hashCode()

    set(identifier) {
        // do nothing
    }
}
