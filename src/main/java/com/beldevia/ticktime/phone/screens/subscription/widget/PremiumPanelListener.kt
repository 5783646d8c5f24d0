package com.beldevia.ticktime.phone.screens.subscription.widget

/**
 * Non-purchase actions: tariffs, restore purchases and the legal links.
 */
interface PremiumPanelListener {
    fun onTariffsClicked()
    fun onRestorePurchasesClicked()
    fun onConfidentialityClicked()
    fun onConditionsClicked()
}
