package com.beldevia.navigation

/**
 * A screen that handles the back button itself; true means it was handled.
 */
interface BackButtonListener {
    fun onBackPressed(): Boolean
}
