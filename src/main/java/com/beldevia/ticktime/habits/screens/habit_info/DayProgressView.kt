/*
 * Shows one day of a habit's week as a small cell with a day label, a date, a circular progress
 * ring and a marker for today. The layout is inflated once in init, and both public methods then
 * look up its child views by id on each call. populate fills in the texts and the progress, while
 * changeColorPassDaysWeek separately tints the ring's background: red for a past day from the
 * habit's creation onward, and a neutral shade otherwise.
 */
package com.beldevia.ticktime.habits.screens.habit_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.beldevia.datacore.extensions.isSameDay
import com.beldevia.ticktime.habits.R
import java.util.Calendar
import java.util.Date

class DayProgressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    // Attaches the inflated layout to this view, so the ids looked up below resolve as children of
    // this cell.
    LayoutInflater.from(context).inflate(R.layout.view_day_progress, this, true)
  }

  /**
   * All three timestamps are epoch milliseconds wrapped in Date. For example, a habit created
   * Monday, a cell for Wednesday and a check on Friday with no end date gives red, but an end date
   * of Tuesday gives the neutral colour.
   */
  fun changeColorPassDaysWeek(startDate: Long, creationDate: Long, endDateHabit: Long?) {

    val currentDate = Calendar.getInstance().time
    val endDateHabitConverter = endDateHabit?.let { Date(it) }
    val startDateConverter = Date(startDate)
    val creationDateConverter = Date(creationDate)

    val isDateEqualsToCurrentDate = startDateConverter.isSameDay(currentDate)
    val isOldDate =
      isDateEqualsToCurrentDate || startDateConverter.before(currentDate)
    val isHabitExpired =
      isDateEqualsToCurrentDate || startDateConverter.after(creationDateConverter)
    val isHabitActive =
      startDateConverter.after(creationDateConverter) || startDateConverter.isSameDay(
        creationDateConverter
      )

    // Days after the habit's end date are never marked as missed
    val isHabitEnd =
      endDateHabitConverter != null && startDateConverter.after(endDateHabitConverter)
    findViewById<CircularProgressBar>(R.id.circleProgress)
      .backgroundProgressBarColor = (
        when {
          isDateEqualsToCurrentDate -> ContextCompat.getColor(
            context,
            R.color.color_black_05
          )
          isHabitExpired && isHabitEnd -> ContextCompat.getColor(context, R.color.color_black_05)
          // The only red case: a day before today, on or after creation, that the habit-end check
          // above did not exclude.
          isOldDate && isHabitActive -> ContextCompat.getColor(context, R.color.colorRedDelete)
          else -> ContextCompat.getColor(context, R.color.color_black_05)
        }
      )
  }

  fun populate(
    dayOfWeek: String,
    date: String,
    progress: Float,
    isToday: Boolean,
    isProgressAllowed: Boolean = false,
  ) {
    findViewById<TextView>(R.id.tvDay).text = dayOfWeek
    findViewById<TextView>(R.id.tvDate).text = date
    findViewById<CircularProgressBar>(R.id.circleProgress).run {
      // INVISIBLE still reserves the ring's space in the layout, unlike the GONE used for the
      // today marker below.
      this.visibility = if (isProgressAllowed) View.VISIBLE else View.INVISIBLE
      this.progress = progress
    }
    findViewById<View>(R.id.viewActiveDay).visibility = if (isToday) View.VISIBLE else View.GONE
  }

}
