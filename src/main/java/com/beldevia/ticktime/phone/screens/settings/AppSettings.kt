/*
 * Lists the settings entries, each with a title string, an icon resource and two flags that
 * default to false.
 */
package com.beldevia.ticktime.phone.screens.settings

import com.beldevia.ticktime.phone.R

enum class AppSettings(
    val titleRes: Int,
    val iconRes: Int,
    val debugOnly: Boolean = false,
    val isAuthOnly: Boolean = false
) {
    /**
     * PROFILE is the only entry that sets isAuthOnly, and DEBUG_PANEL is the only other debugOnly
     * entry.
     */
    PROFILE(R.string.auth_profile, R.drawable.ic_user_24, debugOnly = true, isAuthOnly = true),
    TIMERS_LIST(R.string.settings_timersList, R.drawable.ic_timer_24),
    GENERAL(R.string.settings_general, R.drawable.ic_settings_2_24),
    ABOUT(R.string.settings_aboutUs, R.drawable.ic_about_24),
    FEEDBACK(R.string.settings_feedback, R.drawable.ic_chat_24),
    DEBUG_PANEL(R.string.settings_debug_panel, R.drawable.ic_settings_24, debugOnly = true)
}
