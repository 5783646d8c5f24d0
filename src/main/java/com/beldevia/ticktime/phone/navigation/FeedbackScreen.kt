/*
 * Full-screen destination that builds the feedback fragment through its argument-free newInstance
 * factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.feedback.FeedbackFragment

class FeedbackScreen() : FragmentScreen() {
    override fun createFragment(): FeedbackFragment {
        return FeedbackFragment.newInstance()
    }
}
