/*
 * Full-screen destination that builds the V2 subscriptions fragment through its argument-free
 * newInstance factory.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.subscription.SubscriptionsFragmentV2

class SubscriptionScreen : FragmentScreen() {
    override fun createFragment(): SubscriptionsFragmentV2 {
        return SubscriptionsFragmentV2.newInstance()
    }
}
