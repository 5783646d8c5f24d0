/*
 * Supplies the fixed onboarding page list: one page with an asset image, title and body string
 * resources, a visible subscribe button and no top crop.
 */
package com.beldevia.ticktime.phone.screens.onboarding

import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.onboarding.OnboardingContent

object OnboardingHelper {

    fun values(): List<OnboardingContent> {
        return listOf(
            OnboardingContent(
                image = "file:///android_asset/content_1.png",
                title = R.string.onboarding_tittle_1,
                content = R.string.onboarding_content_1,
                isInstagram = true,
                cropTop = false,
            )
        )
    }
}
