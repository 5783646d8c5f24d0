/*
 * Renders one habit's tracker card in a FastAdapter list. It shows a counter, a checkbox or a
 * timer control depending on the habit's goal type, and forwards each tap to the matching lambda
 * passed in by the caller. For timed goals, the view holder subscribes to the shared ticker
 * LiveData with observeForever and recomputes the elapsed time on every emission. unbindView
 * removes that subscription, so each bind needs a matching unbind or the observer keeps updating a
 * recycled view.
 */
package com.beldevia.ticktime.habits.screens.habit_info.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import com.google.android.material.card.MaterialCardView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.extensions.formatTime
import com.beldevia.ticktime.habits.model.HabitIcons
import androidx.lifecycle.Observer
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemHabitInfoTracker(
    val habitWithProgress: HabitWithProgress,
    val ticker: LiveData<Unit>,
    val onPlusClicked: () -> Unit,
    val onMinusClicked: () -> Unit,
    val onCheckClicked: () -> Unit,
    val onToggleClicked: () -> Unit
): AbstractItem<ItemHabitInfoTracker.ViewHolder>() {

    
    override val type: Int get() = R.id.item_habit_info_tracker

    
    override val layoutRes: Int get() = R.layout.item_habit_info_tracker

    
    override fun getViewHolder(view: View): ViewHolder = ViewHolder(view)

    
    /**
     * Assignments are ignored and the getter returns the layout type id, so every tracker item
     * reports the same identifier and the adapter cannot tell two instances apart.
     */
    override var identifier: Long set(identifier) {}

    
    get() = type.toLong()

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemHabitInfoTracker>(containerView) {

        private val ivHabitIcon: ImageView = containerView.findViewById(R.id.ivHabitIcon)
        private val ivStroke: ImageView = containerView.findViewById(R.id.ivStroke)
        private val tvHabitName: TextView = containerView.findViewById(R.id.tvHabitName)
        private val groupCounter: Group = containerView.findViewById(R.id.groupCounter)

        private val btnStartTimer: MaterialCardView = containerView.findViewById(R.id.btStartTimer)
        private val btnCounterCheck: ImageView = containerView.findViewById(R.id.btCounterCheck)
        private val tvHabitProgress: TextView = containerView.findViewById(R.id.tvHabitProgress)
        private val btnCounterMinus: ImageView = containerView.findViewById(R.id.btCounterMinus)
        private val btnCounterPlus: ImageView = containerView.findViewById(R.id.btCounterPlus)
        private val ivPlayIco: ImageView = containerView.findViewById(R.id.ivPlayIco)
        private val circleProgressBar: CircularProgressBar =
            containerView.findViewById(R.id.circleProgress)


        // Remembers the ticker observer registered by the latest timed binding so it can be
        // removed on the next bind or on unbind; it stays null until a TIME habit is bound.
        private var observer: Observer<Unit>? = null

        
        override fun bindView(item: ItemHabitInfoTracker, payloads: List<Any>) {
            val habitWithProgress = item.habitWithProgress
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
            // one parsed colour tints both the icon and its stroke.
            val iconColor = Color.parseColor(habitWithProgress.habit.color)
            // getIconRes may return null for an unknown icon id, in which case resource 0 is
            // passed instead.
            ivHabitIcon.setImageResource(HabitIcons.getIconRes(habitWithProgress.habit.iconId) ?: 0)
            ivHabitIcon.setColorFilter(iconColor)
            ivStroke.setColorFilter(iconColor)
            tvHabitName.text = habitWithProgress.habit.name

            when (habitWithProgress.habit.goalType) {
                HabitGoalType.REPEATS -> {
                    groupCounter.visibility = View.VISIBLE
                    btnStartTimer.visibility = View.GONE
                    btnCounterCheck.visibility = View.GONE
                    // Shown as progress over goal; for example, progress 3 with goal 5 reads
                    // "3/5".
                    tvHabitProgress.text = "${habitWithProgress.progress}/${habitWithProgress.habit.goal}"

                    btnCounterMinus.setOnClickListener {
                        item.onMinusClicked.invoke()
                    }
                    btnCounterPlus.setOnClickListener {
                        item.onPlusClicked.invoke()
                    }
                }
                HabitGoalType.CHECK -> {
                    groupCounter.visibility = View.GONE
                    btnStartTimer.visibility = View.GONE
                    btnCounterCheck.visibility = View.VISIBLE

                    // Any positive progress counts as done, so both the checkbox image and the
                    // status text below switch on progress > 0.
                    btnCounterCheck.setImageResource(if (habitWithProgress.progress > 0) {
                        R.drawable.ic_habit_checkbox_checked
                    } else {
                        R.drawable.ic_habit_checkbox_empty
                    })
                    btnCounterCheck.setOnClickListener {
                        item.onCheckClicked.invoke()
                    }
                    tvHabitProgress.setText(if (habitWithProgress.progress > 0) R.string.habit_done else R.string.habit_not_checked)
                }
                HabitGoalType.TIME -> {
                    groupCounter.visibility = View.GONE
                    btnStartTimer.visibility = View.VISIBLE
                    btnCounterCheck.visibility = View.GONE

                    btnStartTimer.setOnClickListener {
                        item.onToggleClicked.invoke()
                    }
                    ivPlayIco.setImageResource(if (habitWithProgress.running) R.drawable.ic_stop else R.drawable.ic_start)
                    // Fills the text and ring at once, so the card is correct before the first
                    // tick arrives.
                    updateTimeProgress(habitWithProgress)

                    // Replace any previous ticker observer so the timer text refreshes on every tick
                    observer?.let {
                        item.ticker.removeObserver(it)
                    }
                    observer = Observer {
                        updateTimeProgress(item.habitWithProgress)
                    }
                    item.ticker.observeForever(observer!!)
                }
            }
        }

        
        // Detaches the ticker observer when FastAdapter unbinds the row; it is the only teardown
        // for the observeForever registration made in bindView.
        override fun unbindView(item: ItemHabitInfoTracker) {
            observer?.let {
                item.ticker.removeObserver(it)
            }
        }


        // While running, the milliseconds since the last update are converted to whole seconds and
        // added to the stored progress; for example, updated 90,000 ms ago with progress 30 gives
        // 120, and with a goal of 600 the ring receives 120 / 600 = 0.2.
        private fun updateTimeProgress(progress: HabitWithProgress) {
            val updateTime = if (progress.running) {
                (System.currentTimeMillis() - progress.updated).toInt() / 1000 + progress.progress
            } else { progress.progress }

            tvHabitProgress.text = updateTime.formatTime() + "/" + progress.habit.goal.formatTime()
            circleProgressBar.progress = (
                updateTime.toFloat() / (if (progress.habit.goal > 0) progress.habit.goal else 1)
            )

        }

    }


}
