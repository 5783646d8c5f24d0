/*
 * Lists the premium features, each pairing a title string, a description string and an icon
 * drawable. SubscriptionsFragmentV2 maps values() in declaration order into its feature carousel,
 * so reordering these constants changes the on-screen order.
 */
package com.beldevia.ticktime.phone.screens.subscription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.beldevia.ticktime.phone.R

/**
 * The resource-type annotations let lint flag a constant that passes an id of the wrong kind, such
 * as a drawable where a string is expected.
 */
enum class SubscriptionPremiumFeature(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int
) {
    LIMITLESS_TIMERS(
        R.string.subscription_limitless_timers_title,
        R.string.subscription_limitless_timers_description,
        R.drawable.ic_infinite
    ),
    LIMITLESS_HABITS(
        R.string.subscription_limitless_habits_title,
        R.string.subscription_limitless_habits_description,
        R.drawable.ic_head
    ),
    FULL_HISTORY(
        R.string.subscription_full_history_title,
        R.string.subscription_full_history_description,
        R.drawable.ic_history
    ),
    DATA_SYNC(
        R.string.subscription_data_sync_title,
        R.string.subscription_data_sync_description,
        R.drawable.ic_sync
    ),
    MORE_FOCUS_SOUNDS(
        R.string.subscription_more_focus_sounds_title,
        R.string.subscription_more_focus_sounds_description,
        R.drawable.ic_sounds
    ),
    CSV_EXPORT(
        R.string.subscription_cvs_export_title,
        R.string.subscription_cvs_export_description,
        R.drawable.ic_csv
    ),
    PROGRESS_SUMMARY(
        R.string.subscription_progress_summary_title,
        R.string.subscription_progress_summary_description,
        R.drawable.ic_chart
    )
}
