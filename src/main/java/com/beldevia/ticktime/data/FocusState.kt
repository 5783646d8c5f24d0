/*
 * Lists the five focus timer states; each companion constant equals its entry's ordinal, from IDLE
 * 0 through FINISHED 4.
 */
package com.beldevia.ticktime.data

/*
 *  Arrangement: 0, 1, 2, 3, 4
 *               idle, paused, running, stopped, finished */
enum class FocusState {
    IDLE, PAUSED, RUNNING, STOPPED, FINISHED;

    companion object {

        const val IDLE_INDEX: Int = 0
        const val PAUSED_INDEX: Int = 1
        const val RUNNING_INDEX: Int = 2
        const val STOPPED_INDEX: Int = 3
        const val FINISHED_INDEX: Int = 4
    }
}
