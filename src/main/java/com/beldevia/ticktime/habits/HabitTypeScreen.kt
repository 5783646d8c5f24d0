/*
 * Dialog screen whose getFragment builds a HabitTypeFragment, passing along the same tag the
 * screen exposes.
 */
package com.beldevia.ticktime.habits

import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.habits.screens.select_type.HabitTypeFragment

import androidx.fragment.app.DialogFragment

class HabitTypeScreen(override val tag: String) : DialogFragmentScreen {
    override fun getFragment(): DialogFragment {
        return HabitTypeFragment.newInstance(tag)
    }
}
