/*
 * Full-screen destination that opens the legal documents fragment for the given DocType, passed
 * straight to its factory.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.settings.auth.DocType
import com.beldevia.ticktime.phone.screens.settings.auth.LegalDocsFragment

class LegalDocScreen(
    val type: DocType
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return LegalDocsFragment.newInstance(type)
    }
}
