package com.beldevia.uicore

import android.view.MotionEvent
import kotlinx.coroutines.flow.Flow

/**
 * A host (activity) that publishes every touch it dispatches.
 */
interface ITouchContainer {
    fun touchEvents(): Flow<MotionEvent>

    /**
     * Not a data class: MotionEvent instances are reused, so a StateFlow must see every wrapper as
     * a new value.
     */
    class EventWrapper(val motionEvent: MotionEvent?)
}
