package com.beldevia.ticktime.phone.screens.subscription

import android.view.View
import com.beldevia.ticktime.phone.screens.subscription.widget.PremiumPanel

/**
 * A null state hides the panel; otherwise the info is set before it is shown.
 */
private fun PremiumPanel.installSubscriptionsInfo(state: SubscriptionsScreenState?) {
    if (state != null) {
        this.setSubscriptionsInfo(state.subscriptionsInfo, state.tariff)
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}
