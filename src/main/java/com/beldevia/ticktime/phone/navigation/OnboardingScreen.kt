/*
 * Being an object, one shared instance serves every navigation to the onboarding fragment, built
 * through newInstance.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.onboarding.OnboardingFragment

object OnboardingScreen : FragmentScreen() {
    override fun createFragment(): Fragment {
        return OnboardingFragment.newInstance()
    }
}
