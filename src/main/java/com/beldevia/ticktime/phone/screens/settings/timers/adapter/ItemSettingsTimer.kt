/*
 * Binds one timer row of the settings list in a FastAdapter list, showing its name and icon and
 * switching the row between normal and edit mode. In edit mode the delete and move icons show and
 * the arrow hides, otherwise the reverse. Each view holder remembers the edit mode it last showed,
 * and only a bind that brings a different mode runs an animation that slides a guideline and
 * rotates and fades the delete button. The item's identifier comes from its type and the timer's
 * uuid, so it stays stable across rebinds of the same timer.
 */
package com.beldevia.ticktime.phone.screens.settings.timers.adapter

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.getIconRes
import com.mikepenz.fastadapter.items.AbstractItem
import timber.log.Timber
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.drag.IDraggable

/**
 * Wraps one TimerData; editMode is read at bind time, where null counts as not editing.
 */
class ItemSettingsTimer(
        val timer: TimerData,
        var editMode: Boolean?
) : AbstractItem<ItemSettingsTimer.ViewHolder>(), IDraggable {

    // FastAdapter 5 drags only IDraggable items; the list's drag callback turns dragging on in edit mode.
    override val isDraggable = true

    override fun getViewHolder(v: View): ViewHolder =
            ViewHolder(v)

    override val type: Int = R.id.fastadapter_settings_timer

    override val layoutRes: Int = R.layout.settings_timer_item

    /**
     * Recomputed from type and the timer's uuid hash on every read, and assignments are discarded,
     * so items for the same uuid share an identifier; with a type of 10 and a hash of 5 it would
     * be 10 * 31 + 5 = 315.
     */
    override var identifier: Long get() = type.toLong() * 31 + timer.uuid.hashCode()

        set(value) {}


    class ViewHolder(
            val containerView: View
    ) : FastAdapter.ViewHolder<ItemSettingsTimer>(containerView) {

        /**
         * Per holder, not per item; it starts null, so the first bind with true or false always
         * animates, and after recycling it holds the mode of whatever row this holder last showed.
         */
        private var latestEditMode: Boolean? = null

        /**
         * Hides the delete button by running three animators together for 533 ms with
         * acceleration: rotation from 360 to 90 degrees, alpha from 1 to 0, and the guideline's
         * begin offset from the left_right_animation dimension down to 0.
         */
        private fun onLeftAnimation(guideLine: Guideline, view: View) {

            ValueAnimator.ofFloat(360f, 90f).apply {
                addUpdateListener { updatedAnimation -> view.rotation = updatedAnimation.animatedValue as Float }
            }.also { rotation ->
                ValueAnimator.ofInt(itemView.context.resources.getDimension(R.dimen.left_right_animation).toInt(), 0).apply {
                    addUpdateListener { updatedAnimation -> guideLine.setGuidelineBegin(updatedAnimation.animatedValue as Int) }
                }.also { translate ->
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        addUpdateListener { updatedAnimation -> view.alpha = updatedAnimation.animatedValue as Float }
                    }.also { fade ->
                        AnimatorSet().apply {
                            playTogether(rotation, translate, fade)
                            interpolator = AccelerateInterpolator()
                            duration = 533
                        }.also { decorSet -> decorSet.start() }
                    }
                }
            }

        }

        /**
         * Reverses onLeftAnimation to reveal the delete button; the OvershootInterpolator carries
         * rotation and guideline offset briefly past their end values before settling.
         */
        private fun onRightAnimation(guideLine: Guideline, view: View) {

            ValueAnimator.ofFloat(90f, 360f).apply {
                addUpdateListener { updatedAnimation -> view.rotation = updatedAnimation.animatedValue as Float }
            }.also { rotation ->
                ValueAnimator.ofInt(0, itemView.context.resources.getDimension(R.dimen.left_right_animation).toInt()).apply {
                    addUpdateListener {
                        updatedAnimation ->
                        guideLine.setGuidelineBegin(updatedAnimation.animatedValue as Int)
                    }
                }.also { translate ->
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener { updatedAnimation -> view.alpha = updatedAnimation.animatedValue as Float }
                    }.also { fade ->
                        AnimatorSet().apply {
                            playTogether(rotation, translate, fade)
                            interpolator = OvershootInterpolator()
                            duration = 533
                        }.also { decorSet -> decorSet.start() }
                    }
                }
            }

        }

        override fun bindView(item: ItemSettingsTimer, payloads: List<Any>) {
            Timber.d("TESTING edit mode is ${item.editMode}")

            containerView.findViewById<TextView>(R.id.tvTimerName).text = item.timer.name
            // Falls back to resource 0 when getIconRes finds no icon.
            containerView.findViewById<ImageView>(R.id.ivTimerIcon).setImageResource(item.timer.getIconRes() ?: 0)

            // Comparing with true sends a null editMode to the non-edit branch.
            if (item.editMode == true) {
                containerView.findViewById<ImageButton>(R.id.ivDelete).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.ivMove).visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the arrow's space, so the row's other views
                // keep their positions when modes swap.
                containerView.findViewById<ImageView>(R.id.ivRightArrow).visibility = View.INVISIBLE
            } else {
                containerView.findViewById<ImageButton>(R.id.ivDelete).visibility = View.INVISIBLE
                containerView.findViewById<ImageView>(R.id.ivMove).visibility = View.INVISIBLE
                containerView.findViewById<ImageView>(R.id.ivRightArrow).visibility = View.VISIBLE
            }

            // Animate only when the edit mode changed since the last bind
            if (item.editMode != latestEditMode) {
                if (item.editMode == true) {
                    onRightAnimation(
                            containerView.findViewById<Guideline>(R.id.guideline2),
                            containerView.findViewById<ImageButton>(R.id.ivDelete)
                    )
                } else {
                    onLeftAnimation(
                            containerView.findViewById<Guideline>(R.id.guideline2),
                            containerView.findViewById<ImageButton>(R.id.ivDelete)
                    )
                }
                // Stored only after an animation starts, so a rebind with the same mode sets
                // visibilities again but does not replay the guideline and delete-button
                // animation.
                latestEditMode = item.editMode
            }
        }

        /**
         * Nothing is released; latestEditMode carries over when the holder is reused.
         */
        override fun unbindView(item: ItemSettingsTimer) {}
    }
}
