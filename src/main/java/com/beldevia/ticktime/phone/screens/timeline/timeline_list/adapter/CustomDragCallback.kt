package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import unnamed.fr1
import unnamed.hq3

class CustomDragCallback(itemTouchCallback: fr1, private val dragFinishedCallback: DragFinishedCallback) : hq3(itemTouchCallback) {

	private var isMoved = false
	/**
	 * Stays -1 until the first drag starts, so an idle state before any drag reports -1.
	 */
	private var position = -1

	override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.f0, target: RecyclerView.f0): Boolean {
		isMoved = true
		return super.onMove(recyclerView, viewHolder, target)
	}

	// Reports a drag that was released without moving the item
	override fun onSelectedChanged(viewHolder: RecyclerView.f0?, actionState: Int) {
		super.onSelectedChanged(viewHolder, actionState)
		if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && !isMoved) {
			dragFinishedCallback.onDragCanceled(position)
		} else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
			position = viewHolder.adapterPosition
		}
		// Reset on every state change so a move in one drag never suppresses the cancel report of
		// the next.
		isMoved = false
	}
}
