/*
 * Dialog destination identified only by its tag; the fragment is built with its plain constructor,
 * so no arguments reach it.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.paywithsimdialog.PayWithSimDialogFragment

class PayWithSimDialogScreen(
    override val tag: String
) : DialogFragmentScreen {
    override fun getFragment(): Fragment {
        return PayWithSimDialogFragment()
    }
}
