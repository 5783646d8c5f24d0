/*
 * Panel that inflates a layout of purchase and info buttons and forwards their clicks. Tariff and
 * purchase clicks go to one listener and restore and legal clicks to the other.
 * setSubscriptionsInfo then shows or hides each purchase button by the current tariff and which
 * SKUs are present, and writes prices into their labels. Both listeners are read when a click
 * happens, so they can be set any time after construction, and a click with no listener set does
 * nothing.
 */
package com.beldevia.ticktime.phone.screens.subscription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.button.MaterialButton
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.data.repository.subscriptions.AppProType
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.subscription.model.SubscriptionsInfo

class PremiumPanelButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PremiumPanel(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_premium_panel_buttons, this, true)
        initListeners()
    }

    /**
     * Must run after inflation in init, since findViewById needs the inflated children.
     */
    private fun initListeners() {
        findViewById<MaterialButton>(R.id.btTariffs).setOnClickListener { clicksListener?.onTariffsClicked() }
        findViewById<MaterialButton>(R.id.btMonthly).setOnClickListener { buyClickListener?.onMonthlyClicked() }
        findViewById<MaterialButton>(R.id.btAnnually).setOnClickListener { buyClickListener?.onAnnuallyClicked() }
        findViewById<MaterialButton>(R.id.btPro).setOnClickListener { buyClickListener?.onProClicked() }
        findViewById<MaterialButton>(R.id.btFeatureSync).setOnClickListener { buyClickListener?.onSyncClicked() }
        findViewById<MaterialButton>(R.id.btRestorePurchases).setOnClickListener { clicksListener?.onRestorePurchasesClicked() }
        findViewById<MaterialButton>(R.id.btConfidentiality).setOnClickListener { clicksListener?.onConfidentialityClicked() }
        findViewById<MaterialButton>(R.id.btCondition).setOnClickListener { clicksListener?.onConditionsClicked() }
    }

    /**
     * Tariffs, annual and monthly buttons appear only in the Free tariff, and the last two only
     * when their SKU exists. For example, Free with no annual SKU shows tariffs and monthly but
     * hides annual.
     */
    override fun setSubscriptionsInfo(info: SubscriptionsInfo, tariff: AppFeatureTariff) {
        val isFreeState = tariff == AppFeatureTariff.Free

        findViewById<MaterialButton>(R.id.btTariffs).visibility =
            if (isFreeState) View.VISIBLE else View.GONE
        findViewById<MaterialButton>(R.id.btAnnually).visibility =
            if (info.annuallySkuInfo != null && isFreeState) View.VISIBLE else View.GONE
        findViewById<MaterialButton>(R.id.btMonthly).visibility =
            if (info.monthlySkuInfo != null && isFreeState) View.VISIBLE else View.GONE
        findViewById<MaterialButton>(R.id.btPro).visibility =
            View.GONE
        // as? yields null for any tariff that is not Pro, so sync shows only for a BASIC Pro
        // tariff that has a sync SKU.
        findViewById<MaterialButton>(R.id.btFeatureSync).visibility =
            if (info.syncSkuInfo != null && (tariff as? AppFeatureTariff.Pro)?.type == AppProType.BASIC) View.VISIBLE else View.GONE

        // Labels are set whenever a SKU exists, even if that button stays hidden.
        info.annuallySkuInfo?.let {
            findViewById<MaterialButton>(R.id.btAnnually).text =
                context.getString(R.string.sub_year_button_text, it.priceText)
        }
        info.monthlySkuInfo?.let {
            findViewById<MaterialButton>(R.id.btMonthly).text =
                context.getString(R.string.sub_month_button_text, it.priceText)
        }
        info.proSkuInfo?.let {
            findViewById<MaterialButton>(R.id.btPro).text =
                context.getString(R.string.prod_pro_button_text, it.priceText)
        }
        info.syncSkuInfo?.let {
            findViewById<MaterialButton>(R.id.btFeatureSync).text =
                context.getString(R.string.sub_sync_button_text, it.priceText)
        }
    }
}
