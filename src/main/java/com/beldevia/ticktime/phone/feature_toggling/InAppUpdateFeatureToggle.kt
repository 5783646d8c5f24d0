/*
 * Exposes the "android_feature_in_app_update" flag as a feature toggle; each isEnabled call passes
 * this key to the configs provider and returns its answer unchanged.
 */
package com.beldevia.ticktime.phone.feature_toggling

import com.beldevia.ticktime.data.repository.configs.IFeatureConfigsProvider
import com.beldevia.ticktime.data.repository.configs.IFeatureToggle

class InAppUpdateFeatureToggle(private val configsProvider: IFeatureConfigsProvider) : IFeatureToggle {
    override val key: String = "android_feature_in_app_update"
    override val name: String = "In app update feature"

    /**
     * The key property doubles as the lookup id, so renaming it changes which config entry is
     * read.
     */
    override fun isEnabled(): Boolean = configsProvider.isFeatureEnabled(key)
}
