/*
 * Receives the adapter position of an item whose drag ended without moving.
 */
package com.beldevia.ticktime.phone.screens.timeline.timeline_list.adapter

interface DragFinishedCallback {
    fun onDragCanceled(position: Int)
}
