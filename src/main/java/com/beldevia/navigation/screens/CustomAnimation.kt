package com.beldevia.navigation.screens

import androidx.annotation.AnimRes

/**
 * Fragment transaction animations (0 = none), as in FragmentTransaction.setCustomAnimations.
 */
class CustomAnimation(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int
)
