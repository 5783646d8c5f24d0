package com.beldevia.navigation.screens

/**
 * A screen whose transition animation can be set instead of the navigator's default one.
 */
interface CustomSupportScreen {
    fun withCustomAnimation(animation: CustomAnimation)

    companion object {
        val NO_ANIMATION = CustomAnimation(0, 0, 0, 0)
    }
}
