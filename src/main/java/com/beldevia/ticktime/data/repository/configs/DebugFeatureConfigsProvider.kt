/*
 * Debug feature-flag provider. It stores each tag's state as an enum ordinal in private
 * SharedPreferences and hands REMOTE tags to the remote config boolean.
 */
package com.beldevia.ticktime.data.repository.configs

import android.content.Context
import android.content.SharedPreferences

class DebugFeatureConfigsProvider(
    context: Context,
    private val remoteConfigProvider: ConfigsRepository,
) : IFeatureConfigsProvider {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun isFeatureEnabled(tag: String): Boolean {
        // A missing key reads as 0, which is ENABLED, so unset tags are on. A stored 2 maps to
        // REMOTE and returns getBool(tag).
        val state = FeatureEnabledState.values()[prefs.getInt(tag, 0)]

        return state == FeatureEnabledState.ENABLED
                || (state == FeatureEnabledState.REMOTE
                && remoteConfigProvider.getBool(tag))
    }

    fun setFeatureEnabled(tag: String, state: FeatureEnabledState) {
        prefs.edit()
            .putInt(tag, state.ordinal)
            .apply()
    }

    fun getFeatureEnabledStateDebug(tag: String): FeatureEnabledState =
        FeatureEnabledState.values()[prefs.getInt(tag, 0)]

    /**
     * The ordinals are persisted, so the order of these constants must not change.
     */
    enum class FeatureEnabledState {
        ENABLED,
        DISABLED,
        REMOTE,
    }

    companion object {
        private const val PREFERENCES_NAME = "debug_feature_configs"
    }
}
