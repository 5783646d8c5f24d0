package com.beldevia.navigation.screens

import androidx.fragment.app.Fragment

/**
 * A dialog screen: [getFragment] returns a DialogFragment, shown and dismissed under [tag].
 */
interface DialogFragmentScreen {
    val tag: String

    fun getFragment(): Fragment
}
