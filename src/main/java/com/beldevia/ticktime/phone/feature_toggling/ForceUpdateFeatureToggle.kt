/*
 * Reports whether the "force_update" feature is enabled by asking the injected configs provider on
 * each call, so the answer always follows the provider's current state.
 */
package com.beldevia.ticktime.phone.feature_toggling

import com.beldevia.ticktime.data.repository.configs.IFeatureConfigsProvider
import com.beldevia.ticktime.data.repository.configs.IFeatureToggle

class ForceUpdateFeatureToggle(private val configsProvider: IFeatureConfigsProvider) : IFeatureToggle {
    override val key: String = "force_update"
    override val name: String = "Force Update"

    /**
     * Nothing is cached here, so a change in the provider shows up on the next call.
     */
    override fun isEnabled(): Boolean = configsProvider.isFeatureEnabled(key)
}
