/*
 * Holds the editable state of a timer form, with defaults for a new timer, and converts to and
 * from the stored TimerData. Building it from TimerData marks the form as being in edit mode, and
 * toTimerData writes back every field except color and editMode.
 */
package com.beldevia.ticktime.phone.screens.addtimer

import android.graphics.Color
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.phone.util.Colors
import com.beldevia.ticktime.phone.util.TimerIcon
import com.beldevia.ticktime.phone.util.TimerIcons

data class TimerCreationData(
    val name: String = "",
    val icon: TimerIcon = TimerIcons.icons.first(),
    val color: Colors = Colors.ROSE,
    // Opaque blue (0xFF0000FF)
    val colorValue: Int = Color.BLUE,
    val reminderEnabled: Boolean = true,
    val reminderMinute: Int = 15,
    val goalEnabled: Boolean = true,
    val goalMinute: Int = 60,
    val editMode: Boolean = false,
    val index: Long = 0,
    val dateCreation: Long = 0,
    val isAllowComment: Boolean = true,
    val isAllowMood: Boolean = true,
    val isAllowEditTime: Boolean = true
) {

    /**
     * An unknown iconId falls back to the first icon, color is always reset to ROSE, and a goal of
     * 0 is read as 60. Because toTimerData writes goalMinute, a stored 0 comes back as 60 after a
     * round trip.
     */
    constructor (timer: TimerData) : this(
        timer.name,
        TimerIcons.getIconById(timer.iconId) ?: TimerIcons.icons.first(),
        Colors.ROSE,
        timer.iconColor,
        timer.isNotify,
        timer.notifyMinuteIndex,
        timer.isGoalSet,
        if (timer.goalMinuteIndex == 0) 60 else timer.goalMinuteIndex,
        true,
        timer.index,
        timer.dateCreation,
        timer.isAllowComment,
        timer.isAllowMood,
        timer.isAllowEditTime
    )

    /**
     * The color enum and editMode are left out, so only colorValue carries the timer's color.
     */
    fun toTimerData(): TimerData =
        TimerData(
            name = name,
            iconColor = colorValue,
            index = index,
            iconId = icon.id,
            isNotify = reminderEnabled,
            notifyMinuteIndex = reminderMinute,
            goalMinuteIndex = goalMinute,
            isGoalSet = goalEnabled,
            dateCreation = dateCreation,
            isAllowComment = isAllowComment,
            isAllowMood = isAllowMood,
            isAllowEditTime = isAllowEditTime
        )
}
