/*
 * Dialog destination for the progress fragment, keyed by its tag; the fragment is constructed
 * directly and gets no arguments.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.ProgressDialogFragment

class ProgressScreen(
    override val tag: String
) : DialogFragmentScreen {
    override fun getFragment(): Fragment {
        return ProgressDialogFragment()
    }
}
