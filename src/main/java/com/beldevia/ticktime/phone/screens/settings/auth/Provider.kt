/*
 * Lists three fixed external sign-in providers as enum constants.
 */
package com.beldevia.ticktime.phone.screens.settings.auth

enum class Provider {
    GOOGLE,
    FACEBOOK,
    APPLE
}
