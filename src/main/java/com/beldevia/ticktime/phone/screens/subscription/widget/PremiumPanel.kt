/*
 * Abstract base for the subscription panels. It holds the two optional listeners that subclasses
 * call from their click handlers, and each subclass must show prices and choose what is visible
 * for the given tariff.
 */
package com.beldevia.ticktime.phone.screens.subscription.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.phone.screens.subscription.model.SubscriptionsInfo

abstract class PremiumPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var clicksListener: PremiumPanelListener? = null
    var buyClickListener: PremiumPanelBuyClickListener? = null
    abstract fun setSubscriptionsInfo(info: SubscriptionsInfo, tariff: AppFeatureTariff)
}
