/*
 * Dialog destination that holds only a tag and builds the premium banner fragment through its
 * argument-free newInstance factory.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.settings.premium_banner.PremiumBannerFragment

class PremiumBannerScreen(
    override val tag: String
) : DialogFragmentScreen {
    override fun getFragment(): Fragment {
        return PremiumBannerFragment.newInstance()
    }
}
