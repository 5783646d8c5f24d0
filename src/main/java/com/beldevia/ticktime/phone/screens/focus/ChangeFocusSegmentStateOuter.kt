/*
 * Runs the segment state change on the IO dispatcher, so the local write and the work enqueue
 * happen off the calling thread, and the caller suspends until both finish.
 */
package com.beldevia.ticktime.phone.screens.focus

import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.model.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangeFocusSegmentStateOuter(
    private val timer: Timer,
    private val model: FocusViewModel,
    private val state: FocusState,
    private val comment: String?,
    private val mood: Int?
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ChangeFocusSegmentStateInner(timer, model, state, comment, mood).invoke()
        }
    }
}
