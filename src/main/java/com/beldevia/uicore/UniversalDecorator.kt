package com.beldevia.uicore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Item offsets (in dp) by view type, which for FastAdapter items is the item's `type` id, and an
 * optional drawable divider under the items of one type. Each `with…` returns the decorator.
 */
class UniversalDecorator : RecyclerView.ItemDecoration() {
    private var offset = Rect()
    private val typeOffsets = mutableMapOf<Int, Rect>()
    private val firstOffsets = mutableMapOf<Int, Int>()
    private val betweenOffsets = mutableMapOf<Pair<Int, Int>, Int>()
    private var divider: Drawable? = null
    private var dividerType = 0
    private var dividerLeft = 0
    private var dividerRight = 0
    private var dividerAfterLast = false

    /** Offsets of every item without its own ones. */
    fun withOffset(left: Int, right: Int, top: Int, bottom: Int) = apply {
        offset = Rect(left, top, right, bottom)
    }

    /** Offsets of the items of [type], instead of the common ones. */
    fun withOffsetFor(@IdRes type: Int, left: Int, right: Int, top: Int, bottom: Int) = apply {
        typeOffsets[type] = Rect(left, top, right, bottom)
    }

    /** More top offset for the first item when it is of [type]. */
    fun withExtraOffsetIfFirst(@IdRes type: Int, offset: Int) = apply { firstOffsets[type] = offset }

    /** More top offset for an item of `types.second` that follows one of `types.first`. */
    fun withExtraOffsetBetween(offset: Int, types: Pair<Int, Int>) = apply { betweenOffsets[types] = offset }

    /** Draws [drawableRes] under each item of [type], inset by the paddings (dp). */
    fun withDrawableDivider(
        context: Context,
        @DrawableRes drawableRes: Int,
        paddingLeft: Int,
        paddingRight: Int,
        drawAfterLast: Boolean,
        @IdRes type: Int
    ) = apply {
        divider = ContextCompat.getDrawable(context, drawableRes)
        dividerLeft = paddingLeft
        dividerRight = paddingRight
        dividerAfterLast = drawAfterLast
        dividerType = type
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val type = adapter.getItemViewType(position)
        val offsets = typeOffsets[type] ?: offset
        var top = offsets.top
        if (position == 0) top += firstOffsets[type] ?: 0
        if (position > 0) top += betweenOffsets[adapter.getItemViewType(position - 1) to type] ?: 0
        val dividerHeight = if (hasDivider(type, position, adapter.itemCount)) dividerHeight() else 0
        outRect.set(offsets.left.dpToPx, top.dpToPx, offsets.right.dpToPx, offsets.bottom.dpToPx + dividerHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val adapter = parent.adapter ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (!hasDivider(adapter.getItemViewType(position), position, adapter.itemCount)) continue
            val top = child.bottom + child.translationY.toInt()
            drawable.setBounds(
                parent.paddingLeft + dividerLeft.dpToPx,
                top,
                parent.width - parent.paddingRight - dividerRight.dpToPx,
                top + dividerHeight()
            )
            drawable.draw(c)
        }
    }

    private fun hasDivider(type: Int, position: Int, count: Int) =
        divider != null && type == dividerType && (dividerAfterLast || position < count - 1)

    private fun dividerHeight() = divider?.intrinsicHeight?.coerceAtLeast(1) ?: 0
}
