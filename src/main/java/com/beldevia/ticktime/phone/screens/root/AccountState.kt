/*
 * Holds the network, sync, sign-in and tariff flags describing the current account.
 */
package com.beldevia.ticktime.phone.screens.root

import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff

data class AccountState(
    val isNetworkEnable: Boolean,
    val isSyncEnable: Boolean,
    val isAuth: Boolean,
    val appFeatureTariff: AppFeatureTariff
)
