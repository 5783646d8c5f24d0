/*
 * Extends LinearLayoutManager with scroll-time effects on visible children: horizontal scrolling
 * shrinks and fades items by their distance from the center, vertical scrolling shifts each item
 * down. The effects are recomputed after each scroll step super applies, and a scroll along the
 * other axis returns 0.
 */
package com.beldevia.ticktime.phone.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.atan
import kotlin.math.min

class WheelLayoutManager(context: Context, @RecyclerView.Orientation orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    private val mShrinkAmount = 0.04f
    private val mShrinkDistance = 2.0f

    override fun scrollHorizontallyBy(
        dx: Int, recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (this.orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val midpoint = width / 2f
            val d0 = 0f
            // Scale falls linearly from 1 at the center to 0.96 at d1, the full width, and stays
            // there beyond; scaleY and alpha use scale to the power pi. Example: width 1000, child
            // center 250 gives d 250, scale 0.99, scaleY and alpha about 0.969; at the cap about
            // 0.880.
            val d1 = mShrinkDistance * midpoint
            val s0 = 1f
            val s1 = 1f - mShrinkAmount

            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                val d = min(d1, abs(midpoint - childMidpoint))
                val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                child.scaleY = Math.pow(scale.toDouble(), Math.PI.toFloat().toDouble()).toFloat()
                child.elevation = 0F
                child.alpha = Math.pow(scale.toDouble(), Math.PI.toFloat().toDouble()).toFloat()
            }
            return scrolled
        } else {
            return 0
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        return if (this.orientation == VERTICAL) {
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            val prop = 2f
            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val referencedHeight = height / 2
                // Uses only the layout height, so every child gets the same offset: for height of
                // 2 or more the ratio is about 0.5, a about 0.626, incurve about 0.749, and
                // translationY about 12.6% of the child's measured height.
                val a = 2.0 * atan((referencedHeight.toFloat() / height).absoluteValue + 1.0) / Math.PI
                val incurve = prop * (1 - a).toFloat()
                val margin = (child.measuredHeight * (1 - incurve) / 2)
                child.translationY = (margin * StrictMath.signum(referencedHeight.toDouble())).toFloat()
            }
            scrolled

        } else 0
    }
}
