/*
 * Renders one row of the timer-creation list, where a switch turns an interval on or off and a
 * 24-hour TimePicker sets its length, kept as a total number of minutes. The item holds minute and
 * intervalEnabled. The ViewHolder splits minute into hours and minutes on bind, writes each picker
 * change back into minute, and reports it through onTimeSelected along with the current enabled
 * flag. Clicks on a separate clicker view flip the switch, store the new flag, report it, and then
 * show or hide the picker and subtitle.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.view.isVisible
import com.beldevia.ticktime.phone.R
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.android.extensions.LayoutContainer

class ItemCreateTimerInterval(
    var minute: Int,
    var intervalEnabled: Boolean,
    val title: Int,
    val subtitle: Int?,
    val onTimeSelected: (enabled: Boolean, minutes: Int) -> Unit
) : AbstractItem<ItemCreateTimerInterval.ViewHolder>() {

    /**
     * The adapter uses this id to tell this row apart from other item kinds when it reuses
     * holders.
     */
    override val type: Int = R.id.item_create_timer_interval

    override val layoutRes: Int = R.layout.item_create_timer_interval

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<ItemCreateTimerInterval>(containerView), LayoutContainer {

        init {
            with(containerView.findViewById<TimePicker>(R.id.timePicker)) {
                // This is set once per holder, so the hour field runs 0 to 23 with no AM/PM, and
                // hours count whole hours of the interval.
                setIs24HourView(true)
            }
        }

        // The subtitle text shows only when the interval is on and a subtitle exists; the picker
        // follows the enabled flag alone.
        private fun applyPickerVisibility(timerEnabled: Boolean, showSubtitle: Boolean) {
            containerView.findViewById<TextView>(R.id.tvItemTitle).run {
                isVisible = timerEnabled && showSubtitle
            }
            containerView.findViewById<TimePicker>(R.id.timePicker).run {
                isVisible = timerEnabled
            }
        }

        override fun bindView(item: ItemCreateTimerInterval, payloads: List<Any>) = with(item) {
            containerView.findViewById<Switch>(R.id.switchInterval).setText(title)
            // With no subtitle, the text view keeps whatever it held before, but
            // applyPickerVisibility hides it anyway.
            if (subtitle != null) {
                containerView.findViewById<TextView>(R.id.tvItemTitle).setText(subtitle)
            }
            with(containerView.findViewById<TimePicker>(R.id.timePicker)) {
                // The previous bind's listener is detached first, so the assignments below don't
                // report the new values to whichever item this holder served before.
                setOnTimeChangedListener(null)
                // For example, minute = 95 shows hour 1 and minute 35.
                currentHour = item.minute / 60
                currentMinute = item.minute % 60
                setOnTimeChangedListener { _, _, _ ->
                    // Keep the hour unchanged when the minutes wrap around
                    if (item.minute % 60 == 59 && currentMinute == 0) {
                        currentHour = item.minute / 60
                    } else if (item.minute % 60 == 0 && currentMinute == 59) {
                        currentHour = item.minute / 60
                    }

                    // A zero interval is not allowed
                    if (currentHour == 0 && currentMinute == 0) {
                        // Reaching 0:00 from a stored 0 gives 1 minute; from any other value the
                        // picker goes back to the stored time, so a stored 45 shows 0:45 again.
                        if (item.minute == 0) {
                            currentMinute = 1
                        } else {
                            val previousHour = item.minute / 60
                            val previousMinute = item.minute % 60
                            currentHour = previousHour
                            currentMinute = previousMinute
                        }
                    }
                    // The value is stored on the item so the next change compares against it and a
                    // rebind shows it.
                    item.minute = currentHour * 60 + currentMinute
                    onTimeSelected.invoke(intervalEnabled, currentHour * 60 + currentMinute)
                }
            }
            containerView.findViewById<Switch>(R.id.switchInterval).isChecked = intervalEnabled
            // The switch is toggled only through this view's clicks, and the reported minutes stay
            // as they are.
            containerView.findViewById<View>(R.id.viewClicker).setOnClickListener {
                val newEnabledState = !containerView.findViewById<Switch>(R.id.switchInterval).isChecked
                containerView.findViewById<Switch>(R.id.switchInterval).isChecked = newEnabledState
                intervalEnabled = newEnabledState
                onTimeSelected.invoke(intervalEnabled, minute)
                val isSubtitleVisible = item.subtitle != null
                applyPickerVisibility(newEnabledState, isSubtitleVisible)
            }
            val isSubtitleVisible = item.subtitle != null
            // Sets the initial visibility for the bound item's state.
            applyPickerVisibility(intervalEnabled, isSubtitleVisible)
        }

        // Nothing is cleared here; the next bindView replaces both listeners.
        override fun unbindView(item: ItemCreateTimerInterval) {}
    }
}
