package com.beldevia.ticktime.phone.screens.subscription.widget

/**
 * Purchase actions raised by a panel's buy buttons or cards.
 */
interface PremiumPanelBuyClickListener {
    fun onMonthlyClicked()
    fun onAnnuallyClicked()
    fun onProClicked()
    fun onSyncClicked()
}
