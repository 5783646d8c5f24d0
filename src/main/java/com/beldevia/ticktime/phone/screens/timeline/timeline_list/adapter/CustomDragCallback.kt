/*
 * Extends SimpleDragCallback to tell a DragFinishedCallback when a drag ends without any move,
 * passing the adapter position captured when the drag began.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback

class CustomDragCallback(itemTouchCallback: ItemTouchCallback, private val dragFinishedCallback: DragFinishedCallback) : SimpleDragCallback(itemTouchCallback) {

	/**
	 * Set by onMove and cleared after every selection change, so it reflects only moves made since
	 * the last state change.
	 */
	private var isMoved = false
	/**
	 * Stays -1 until a drag starts, then keeps the last dragged item's position.
	 */
	private var position = -1

	override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
		isMoved = true
		return super.onMove(recyclerView, viewHolder, target)
	}

	// Reports a drag that was released without moving the item
	override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
		super.onSelectedChanged(viewHolder, actionState)
		if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && !isMoved) {
			dragFinishedCallback.onDragCanceled(position)
		} else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
			position = viewHolder.adapterPosition
		}
		// Also cleared on the change into the drag state, so moves from an earlier drag never
		// count.
		isMoved = false
	}
}
