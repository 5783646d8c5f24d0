/*
 * Lists three to-do states; each companion constant equals its entry's ordinal, from IDLE 0 to
 * STOPPED 2.
 */
package com.beldevia.ticktime.data

/*
 *  Arrangement: 0, 1, 2
 *               idle, running, stopped */
enum class ToDoState {
    IDLE, RUNNING, STOPPED;

    companion object {

        const val IDLE_INDEX: Int = 0
        const val RUNNING_INDEX: Int = 1
        const val STOPPED_INDEX: Int = 2
    }
}
