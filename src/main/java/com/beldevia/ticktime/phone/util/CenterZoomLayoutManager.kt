/*
 * A horizontal or vertical linear layout manager that restyles visible children after each layout
 * pass and each scroll. In horizontal mode, the shrink code in onLayoutCompleted and scrollBy is
 * the same. It scales a child's height and fades it by how far its center is from the list's
 * center. In vertical mode, each scroll shifts every child down by a fixed fraction of its
 * measured height. The scaling is recomputed only on these callbacks, so views added some other
 * way keep their old scale until the next layout or scroll.
 */
package com.beldevia.ticktime.phone.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow

class CenterZoomLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Largest drop in the linear scale factor, reached at the end of the shrink range; the final
     * scale is this value raised to the power 3.1415927.
     */
    private val mShrinkAmount = 0.04f
    /**
     * The shrink range as a multiple of half the width, so a width of 1000 gives a range of 1000
     * pixels.
     */
    private val mShrinkDistance = 2f

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Width 1000 gives center 500 and range 1000: a child centered at 0 is 500 away, ratio
        // 0.5, scale 0.98, and scaleY and alpha become about 0.94; a centered child stays at 1,
        // and one 1000 or more away reaches about 0.88.
        val viewCenter: Float = (width / 2f)
        val scaleDistance = viewCenter * mShrinkDistance
        val shrinkRange = 1f - mShrinkAmount
        for (i in 0 until childCount) {
            val itemView = getChildAt(i)
            itemView!!.run {
                val position = (getDecoratedRight(this) + getDecoratedLeft(this)) / 2f
                val distance: Float =
                        min(scaleDistance, abs(viewCenter - position))
                val ratio: Float = (distance - 0) / (scaleDistance - 0)
                val scale: Float = 1f + (shrinkRange - 1f) * ratio
                scaleY = (scale).pow(3.1415927f)
                elevation = 0f
                alpha = (scale).pow(3.1415927f)
            }
        }
    }

    /**
     * Returning 0 in vertical mode reports that no horizontal scroll was consumed.
     */
    override fun scrollHorizontallyBy(
            dx: Int,
            recycler: RecyclerView.Recycler?,
            state: RecyclerView.State?,
    ): Int {
        if (orientation == HORIZONTAL) {
            return scrollBy(dx, recycler, state)
        }
        return 0
    }

    override fun scrollVerticallyBy(
            dy: Int,
            recycler: RecyclerView.Recycler?,
            state: RecyclerView.State?,
    ): Int {
        // The scale factor depends only on the view height, not on the child's position. For
        // height 1000: 500/1000 is 0.5, atan(1.5) is about 0.983, and the factor is about 0.749.
        // Each child is then moved down by about 12.6% of its measured height.
        if (orientation == LinearLayoutManager.VERTICAL) {
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            val count = childCount
            val viewHeight: Int = height
            for (i in 0 until count) {
                val itemView = getChildAt(i)
                val childMeasuredHeight = itemView!!.measuredHeight
                var scaleFactor =
                        2f * (2f * -StrictMath.atan(abs((viewHeight / 2).toFloat() / viewHeight) + 1.0)
                                / Math.PI + 1).toFloat()
                val translationY = childMeasuredHeight * (1 - scaleFactor) / 2f
                itemView.translationY = Math.signum((viewHeight / 2).toDouble()).toFloat() * translationY
            }
            return scrolled
        }
        return 0
    }

    private fun scrollBy(
            dx: Int,
            recycler: RecyclerView.Recycler?,
            state: RecyclerView.State?,
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        val viewCenter: Float = (width / 2f)
        val scaleDistance = viewCenter * mShrinkDistance
        val shrinkRange = 1f - mShrinkAmount
        for (i in 0 until childCount) {
            val itemView = getChildAt(i)
            itemView!!.run {
                val position = (getDecoratedRight(this) + getDecoratedLeft(this)) / 2f
                val distance: Float =
                        min(scaleDistance, abs(viewCenter - position))
                val ratio: Float = (distance - 0) / (scaleDistance - 0)
                val scale: Float = 1f + (shrinkRange - 1f) * ratio
                scaleY = (scale).pow(3.1415927f)
                elevation = 0f
                alpha = (scale).pow(3.1415927f)
            }

        }
        return scrolled
    }

}
