/*
 * Formatting and input helpers. A count of seconds becomes either a localized hours-and-minutes
 * progress label or a zero-padded HH:MM:SS clock. An EditText extension switches to sentence
 * capitalization on one manufacturer's devices.
 */
@file:JvmName("ExtKt")

package com.beldevia.ticktime.habits.extensions

import android.content.Context
import android.os.Build
import android.text.InputType
import android.widget.EditText

import com.beldevia.ticktime.habits.R

import java.util.Locale

/**
 * Leftover seconds are dropped. For example, 3900 gives 1 hour and 5 minutes, so both parts are
 * shown; 3600 shows only hours; 59 falls through to the minutes string with 0.
 */
fun Int.formatProgress(context: Context): String {
    val minutes = (this / 60) % 60
    val hours = this / 3600

    val min = context.getString(R.string.habit_format_time_min, minutes)
    val hr = context.getString(R.string.habit_format_time_hour, hours)

    var timeString = min

    if (minutes != 0 && hours != 0) {
        timeString = "$hr $min"
    } else if (minutes == 0 && hours != 0) {
        timeString = hr
    }
    return timeString
}

/**
 * Hours are not wrapped at a day, so 90061 seconds gives 25:01:01.
 */
fun Int.formatTime(): String {
    val seconds = this % 60
    val minutes = (this / 60) % 60
    val hours = this / 3600

    return "%02d:%02d:%02d".format(hours, minutes, seconds)
}

fun EditText.setFlagCapSentences() {
    // On a match this replaces the whole input type rather than adding a flag; other devices are
    // left unchanged.
    if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "meizu") {
        inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }
}
