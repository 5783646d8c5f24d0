/*
 * Full-screen destination that builds the timeline list fragment by calling its constructor
 * directly.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.timeline.timeline_list.TimelineFragment

class TimeLineScreen : FragmentScreen() {
    override fun createFragment(): TimelineFragment {
        return TimelineFragment()
    }
}
