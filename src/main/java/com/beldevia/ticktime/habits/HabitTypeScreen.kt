package com.beldevia.ticktime.habits

import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.habits.screens.select_type.HabitTypeFragment

import unnamed.si0

class HabitTypeScreen(override val tag: String) : DialogFragmentScreen {
    /**
     * The screen's own tag is passed to HabitTypeFragment.newInstance.
     */
    override fun getFragment(): si0 {
        return HabitTypeFragment.newInstance(tag)
    }
}
