/*
 * Spaces grid items evenly by splitting the width left over after the fixed-width items into
 * spanCount + 1 equal gaps. Every item gets bottom spacing, and items in the first row also get
 * top spacing.
 */
package com.beldevia.ticktime.phone.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        val itemWidth = view.layoutParams.width

        val spacing = (parent.measuredWidth - itemWidth * spanCount) / (spanCount + 1)
        // With a parent width of 1000 and three columns of 300 each, spacing is 25, so the columns
        // get left/right offsets of 25/8, 17/16 and 9/25.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        outRect.bottom = spacing
        if (position < spanCount) {
            outRect.top = spacing
        }
    }
}
