/*
 * Holds the form's immutable state: whether the action is enabled and the mismatch error shown.
 */
package com.beldevia.ticktime.phone.screens.settings.auth

data class ValidationState(
    val actionEnabled: Boolean = false,
    val equalsErrorVisible: Boolean = false
)
