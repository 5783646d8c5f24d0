/*
 * Wraps the platform time picker dialog so that, when segmentTime equals getDay().start, the
 * chosen time cannot pass maxStopTime. The init block reads the dialog's inner TimePicker by
 * reflection and attaches a change listener that snaps the wheels back to the limit. Callers set
 * segmentTime before the user picks.
 */
package com.beldevia.ticktime.phone.util.TimePickerDialog

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import com.beldevia.ticktime.data.utils.getDay
import java.util.Calendar

class TimelineTimePickerDialog(
    context: Context,
    themeResId: Int,
    listener: TimePickerDialog.OnTimeSetListener,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean,
    val maxStopTime: Long?
) : TimePickerDialog(context, themeResId, listener, hourOfDay, minute, is24HourView) {

    private var timePicker: TimePicker? = null

    var segmentTime: Long = System.currentTimeMillis()

    /**
     * Runs after the null initializer of timePicker above, so the reflected picker is not
     * overwritten.
     */
    init {
        setTimePicker()
    }

    fun setTimePicker(timePicker: TimePicker?) {
        this.timePicker = timePicker
    }

    private fun setTimePicker() {
        val field = TimePickerDialog::class.java.getDeclaredField("mTimePicker")
        field.isAccessible = true
        timePicker = field[this] as? TimePicker

        // Keeps the picked time of today's segment from going past the stop limit
        timePicker?.setOnTimeChangedListener { picker, hours, minutes ->
            if (segmentTime == getDay().start) {
                val calendar = Calendar.getInstance()
                maxStopTime?.let { calendar.timeInMillis = it }
                val maxHours = calendar[Calendar.HOUR_OF_DAY]
                val maxMinutes = calendar[Calendar.MINUTE]
                // Times are compared as minutes since midnight. With a limit of 14:30 the cap is
                // 870; picking 15:00 (900) resets the wheels to 14:30, and the change that fires
                // again is equal, not greater, so it stops there. A null maxStopTime leaves the
                // calendar at the current time, which then becomes the cap.
                if (hours * 60 + minutes > maxHours * 60 + maxMinutes) {
                    picker.currentHour = maxHours
                    picker.currentMinute = maxMinutes
                }
            }
        }
    }

    override fun getTimePicker(): TimePicker? {
        return timePicker
    }

}
