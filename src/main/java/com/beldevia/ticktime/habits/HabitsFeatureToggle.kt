/*
 * Feature toggle for habits that keeps no state: each isEnabled call asks the configs provider
 * about its fixed key.
 */
package com.beldevia.ticktime.habits

import com.beldevia.ticktime.data.repository.configs.IFeatureConfigsProvider
import com.beldevia.ticktime.data.repository.configs.IFeatureToggle

class HabitsFeatureToggle(private val configsProvider: IFeatureConfigsProvider) : IFeatureToggle {
    override val name: String = "Habits"
    override val key: String = "TickTime_feature_habits"
    override fun isEnabled(): Boolean {
        return configsProvider.isFeatureEnabled(key)
    }
}
