/*
 * Holds one feature row for the debug panel: its display name, config key and selected enabled
 * state.
 */
package com.beldevia.ticktime.phone.screens.settings.debugpanel

import com.beldevia.ticktime.data.repository.configs.DebugFeatureConfigsProvider.FeatureEnabledState

data class DebugFeature(
  val name: String,
  val key: String,
  val state: FeatureEnabledState
)
