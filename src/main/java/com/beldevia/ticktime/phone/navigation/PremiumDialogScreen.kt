/*
 * Dialog destination holding only a tag; the premium dialog fragment is created by its constructor
 * and receives no arguments.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.settings.premium.PremiumDialogFragment

class PremiumDialogScreen(
    override val tag: String
) : DialogFragmentScreen {
    override fun getFragment(): Fragment {
        return PremiumDialogFragment()
    }
}
