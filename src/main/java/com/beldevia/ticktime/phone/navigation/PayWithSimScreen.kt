/*
 * Full-screen destination that builds the pay-with-SIM fragment through its argument-free
 * newInstance factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.paywithsim.PayWithSimFragment

class PayWithSimScreen : FragmentScreen() {
    override fun createFragment(): PayWithSimFragment {
        return PayWithSimFragment.newInstance()
    }
}
