/*
 * Lists the three contexts in which a comment can be entered.
 */
package com.beldevia.ticktime.phone.screens.commentmood

enum class CommentType {
    TIMER,
    FOCUS,
    TIMER_RUNNING
}
