/*
 * Holds one onboarding page: an image string, title and body string resources, and two layout
 * flags.
 */
package com.beldevia.ticktime.phone.model.onboarding

import androidx.annotation.StringRes

data class OnboardingContent(
    val image: String,
    @StringRes val title: Int,
    @StringRes val content: Int,
    val isInstagram: Boolean,
    val cropTop: Boolean
)
