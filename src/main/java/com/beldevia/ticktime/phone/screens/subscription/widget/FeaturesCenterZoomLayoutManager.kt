/*
 * Horizontal LayoutManager that shrinks each child and fades its title and description text by how
 * far the child's center is from the list's center. The scaling pass runs after each completed
 * layout and after each horizontal scroll. Vertical scrolls set a translationY on each child
 * instead.
 */
package com.beldevia.ticktime.phone.screens.subscription.widget

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.ticktime.phone.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign

class FeaturesCenterZoomLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Before the power curve, the farthest scale is 1 - mShrinkAmount = 0.7. That floor is reached
     * at mShrinkDistance times half the width, which is the full width.
     */
    private val mShrinkAmount = 0.3f
    private val mShrinkDistance = 2f
    /**
     * Scales the children once layout settles, so they are sized before any scroll happens.
     */
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        updateChildrenScaleAndTextOpacity()
    }

    /**
     * The scroll is applied first and the rescale second, so the scales use the children's new
     * positions.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (orientation == RecyclerView.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            updateChildrenScaleAndTextOpacity()
            scrolled
        } else 0
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (orientation == RecyclerView.VERTICAL) {
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            val childCount = childCount
            val height = height
            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val midpoint = height / 2
                // Scale factor derived from an arctangent curve of the relative midpoint
                val scale = 2f * (2 * -StrictMath.atan(abs(midpoint.toFloat() / height) + 1.0) / PI + 1).toFloat()
                val translate = child.measuredHeight * (1 - scale) / 2.0f
                child.translationY =
                    (sign(midpoint.toDouble()) * translate).toFloat()
            }
            scrolled
        } else 0
    }

    /**
     * Scale falls linearly from 1 at the center to 0.7 at a full width away, then is raised to the
     * power of about pi, so shrinking steepens away from the center.
     */
    private fun updateChildrenScaleAndTextOpacity() {
        val midpoint = width / 2.0f
        val exponent = 3.14159265f
        val d0 = 0.0f
        val d1 = mShrinkDistance * midpoint
        val s0 = 1.0f
        val s1 = 1.0f - mShrinkAmount
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = this.getChildAt(i)!!
            val childMidpoint =
                (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f
            val d = min(d1, abs(midpoint - childMidpoint))
            // With width 1000 and a child center at 750: d = 250, linear scale 0.925, and
            // 0.925^3.14 ≈ 0.78.
            var scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
            scale = scale.toDouble().pow(exponent.toDouble()).toFloat()
            child.scaleY = scale
            child.scaleX = scale
            child.elevation = 0f
            // Text opacity reaches zero once scale drops to 0.666, about 0.4 widths from center.
            // The 0.78 example gives about 0.35.
            val textOpacity = max(
                (scale - 0.666f) * 3,
                0.0f
            )
            val title = child.findViewById<TextView>(R.id.tvFeatureTitle)
            title?.alpha = textOpacity
            val desc = child.findViewById<TextView>(R.id.tvFeatureDescription)
            desc?.alpha = textOpacity
        }
    }
}
