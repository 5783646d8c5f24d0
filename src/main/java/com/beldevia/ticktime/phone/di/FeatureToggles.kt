/*
 * Builds a Koin module that registers one feature-config provider, three feature toggles built on
 * it, and a list exposing those toggles together. The provider is picked once, when first
 * resolved, from the boolean bound under DEBUG_BUILD_NAME. Each toggle receives that same provider
 * singleton, so the chosen source governs all of them.
 */
package com.beldevia.ticktime.phone.di

import com.beldevia.ticktime.data.di.DEBUG_BUILD_NAME
import com.beldevia.ticktime.data.repository.configs.ConfigsRepository
import com.beldevia.ticktime.data.repository.configs.DebugFeatureConfigsProvider
import com.beldevia.ticktime.data.repository.configs.FirebaseFeatureConfigsProvider
import com.beldevia.ticktime.data.repository.configs.IFeatureConfigsProvider
import com.beldevia.ticktime.data.repository.configs.IFeatureToggle
import com.beldevia.ticktime.habits.HabitsFeatureToggle
import com.beldevia.ticktime.phone.feature_toggling.ForceUpdateFeatureToggle
import com.beldevia.ticktime.phone.feature_toggling.InAppUpdateFeatureToggle
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val featureTogglesModule = module() {
    single<IFeatureConfigsProvider> {
        // A debug build takes the debug panel's local overrides (DebugPanelViewModel casts to it).
        if (get<Boolean>(named(DEBUG_BUILD_NAME))) DebugFeatureConfigsProvider(androidContext(), get()) else
        FirebaseFeatureConfigsProvider(
            configsRepository = get<ConfigsRepository>()
        )
    }
    single { HabitsFeatureToggle(configsProvider = get()) }
    single { InAppUpdateFeatureToggle(configsProvider = get()) }
    single { ForceUpdateFeatureToggle(configsProvider = get()) }
    // The list holds the singleton instances registered above, so a new toggle must be registered
    // and also added here to appear in it.
    single<List<IFeatureToggle>> {
        listOf(
            get<HabitsFeatureToggle>(),
            get<InAppUpdateFeatureToggle>(),
            get<ForceUpdateFeatureToggle>()
        )
    }
}
