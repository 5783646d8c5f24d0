/*
 * Panel that inflates a layout with two subscription cards and three text links. Card taps go to
 * the buy listener and link taps to the other listener, both read at click time.
 * setSubscriptionsInfo writes only the monthly and annual prices into the cards and does not use
 * the tariff.
 */
package com.beldevia.ticktime.phone.screens.subscription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.subscription.model.SubscriptionsInfo

class PremiumPanelSquares @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    PremiumPanel(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_premium_panel_squares, this, true)
        initListeners()
    }

    private fun initListeners() {
        findViewById<SubscriptionCard>(R.id.cardMonthly).setOnClickListener { buyClickListener?.onMonthlyClicked() }
        findViewById<SubscriptionCard>(R.id.cardAnnually).setOnClickListener { buyClickListener?.onAnnuallyClicked() }
        findViewById<TextView>(R.id.tvRestorePurchases).setOnClickListener { clicksListener?.onRestorePurchasesClicked() }
        findViewById<TextView>(R.id.tvConfidentiality).setOnClickListener { clicksListener?.onConfidentialityClicked() }
        findViewById<TextView>(R.id.tvCondition).setOnClickListener { clicksListener?.onConditionsClicked() }
    }

    /**
     * A missing SKU gives an empty price text rather than leaving the card's old price.
     */
    override fun setSubscriptionsInfo(info: SubscriptionsInfo, tariff: AppFeatureTariff) {

        findViewById<SubscriptionCard>(R.id.cardMonthly).setPriceText(info.monthlySkuInfo?.priceText ?: "")
        findViewById<SubscriptionCard>(R.id.cardAnnually).setPriceText(info.annuallySkuInfo?.priceText ?: "")
    }
}
