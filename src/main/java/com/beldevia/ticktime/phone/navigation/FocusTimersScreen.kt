/*
 * Dialog destination that passes its tag, timer list and optional focus time to the focus timers
 * fragment factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.phone.screens.focus.FocusTimersFragment

class FocusTimersScreen(
    override val tag: String,
    val timers: List<Timer>,
    val focusTime: Long?
) : DialogFragmentScreen {
    override fun getFragment(): FocusTimersFragment {
        return FocusTimersFragment.newInstance(tag, timers, focusTime)
    }
}
