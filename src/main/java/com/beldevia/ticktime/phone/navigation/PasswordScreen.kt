/*
 * Full-screen destination that forwards the email, the create-mode flag and the nullable
 * subscription navigation flag to the password fragment factory.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.auth.PasswordFragment

class PasswordScreen(
    val email: String,
    val isCreateMode: Boolean,
    val isSubsNavigate: Boolean?
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return PasswordFragment.newInstance(email, isCreateMode, isSubsNavigate)
    }
}
