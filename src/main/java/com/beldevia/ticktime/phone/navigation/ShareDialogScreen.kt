/*
 * Dialog destination that passes its own tag and the premium flag to the share fragment factory;
 * the flag is otherwise private.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.statistics.ShareFragment

class ShareDialogScreen(
    override val tag: String,
    private val hasPremium: Boolean
) : DialogFragmentScreen {
    override fun getFragment(): Fragment {
        return ShareFragment.newInstance(tag, hasPremium)
    }
}
