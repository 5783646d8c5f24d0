/*
 * Dialog screen that creates a new to-do creation fragment, identified by the tag the caller
 * supplies.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.todoadd.ToDoCreationFragment

class ToDoCreationScreen(
        override val tag: String
) : DialogFragmentScreen {
    override fun getFragment(): ToDoCreationFragment = ToDoCreationFragment.newInstance()
}
