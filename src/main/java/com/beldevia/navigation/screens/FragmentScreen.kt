package com.beldevia.navigation.screens

import androidx.fragment.app.Fragment

/**
 * A screen shown as a fragment in a navigator's container.
 */
abstract class FragmentScreen : BaseAppScreen() {
    abstract fun createFragment(): Fragment
}
