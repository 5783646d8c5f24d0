/*
 * Kinds of parent a TimerData can reference through parentType.
 */
package com.beldevia.ticktime.data.model

import androidx.annotation.Keep

@Keep
enum class TimerParentType {
    NONE,
    TIMER,
    HABIT
}
