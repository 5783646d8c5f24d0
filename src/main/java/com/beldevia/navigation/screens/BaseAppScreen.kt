package com.beldevia.navigation.screens

/**
 * A screen the navigators can open. Screens of one class share a back stack key, so a new
 * instance finds the entry of an earlier one (backTo).
 */
abstract class BaseAppScreen : CustomSupportScreen {
    /** Set by [withCustomAnimation]; null means the navigator's default animation. */
    internal var customAnimation: CustomAnimation? = null
        private set

    internal val screenKey: String
        get() = javaClass.name

    override fun withCustomAnimation(animation: CustomAnimation) {
        customAnimation = animation
    }
}
