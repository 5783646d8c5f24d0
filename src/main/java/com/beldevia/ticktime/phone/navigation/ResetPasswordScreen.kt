/*
 * Full-screen destination that builds the reset password fragment through its argument-free
 * newInstance factory.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.auth.reset_password.ResetPasswordFragment

class ResetPasswordScreen : FragmentScreen() {
    override fun createFragment(): Fragment {
        return ResetPasswordFragment.newInstance()
    }
}
