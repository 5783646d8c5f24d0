/*
 * Dialog destination that forwards its tag, hint type, gravity, x and y position, title and
 * message to the hint dialog fragment factory, keeping the constructor order.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.HintDialogFragment
import com.beldevia.ticktime.phone.screens.HintType

class HintScreens(
    override val tag: String,
    val type: HintType,
    val gravity: Int,
    val x: Int,
    val y: Int,
    val title: Int,
    val message: Int
) : DialogFragmentScreen {
    override fun getFragment(): Fragment {
        return HintDialogFragment.newInstance(tag, type, gravity, x, y, title, message)
    }
}
