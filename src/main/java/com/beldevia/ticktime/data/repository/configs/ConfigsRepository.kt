/*
 * Wraps Firebase Remote Config. The constructor applies fetch settings and in-app defaults, then
 * forces a first fetch-and-activate. Later fetches go through updateConfigs or forceUpdateConfigs.
 * Each successful apply copies the subscriptions screen variant into a StateFlow and raises the
 * loaded flag. The initialized flag blocks public updates until setup succeeds, and updateTask
 * allows at most one background fetch at a time.
 */
package com.beldevia.ticktime.data.repository.configs

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.beldevia.ticktime.data.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class ConfigsRepository(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {

    /**
     * Null until the first applyConfigs runs. After that it holds the remote Long narrowed to Int.
     */
    private val _subscriptionsScreenVariant = MutableStateFlow<Int?>(null)
    val subscriptionsScreenVariant = _subscriptionsScreenVariant.asStateFlow()

    /**
     * Only ever set to true, from applyConfigs, so it stays false until configs have been applied
     * once.
     */
    private val _isRemoteConfigLoadingFlow = MutableStateFlow(false)
    val isRemoteConfigLoadingFlow: StateFlow<Boolean> = _isRemoteConfigLoadingFlow

    private var initialized = false

    /**
     * Holds the pending or last fetchAndActivate task. A new fetch starts only when this is null
     * or complete.
     */
    private var updateTask: Task<Boolean>? = null

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL)
            .build()
        with(firebaseRemoteConfig) {
            setConfigSettingsAsync(configSettings)
                .continueWith {
                    setDefaultsAsync(R.xml.remote_configs_defaults)
                }.addOnSuccessListener {
                    // If the settings-and-defaults chain fails, initialized stays false and the
                    // public updateConfigs() does nothing.
                    initialized = true
                    // Forced so that values activated in an earlier run still reach the flows,
                    // even when fetchAndActivate reports false.
                    updateConfigs(isForceUpdate = true)
                }
        }
    }

    private fun applyConfigs() {
        _subscriptionsScreenVariant.value = firebaseRemoteConfig
            .getLong(SUBSCRIPTIONS_SCREEN_VARIANT_KEY)
            .toInt()
        _isRemoteConfigLoadingFlow.value = true
    }

    /**
     * Fetches with a zero minimum interval, then activates, and resumes with whether both steps
     * succeeded. It ignores updateTask, and the cancellation handler only logs.
     */
    suspend fun forceUpdateConfigs(): Boolean = suspendCancellableCoroutine { cont ->
        firebaseRemoteConfig.fetch(0).onSuccessTask {
            firebaseRemoteConfig.activate()
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                applyConfigs()
            }
            cont.resume(task.isSuccessful) { Timber.e(it) }
        }
    }

    fun updateConfigs() {
        // Calls made before setup finishes are dropped, not queued.
        if (initialized) updateConfigs(isForceUpdate = false)
    }

    private fun updateConfigs(isForceUpdate: Boolean) {
        // A call made while a fetch is running is ignored, even a forced one.
        if (updateTask == null || updateTask?.isComplete == true) {
            updateTask = firebaseRemoteConfig
                .fetchAndActivate()
                .addOnSuccessListener { updated ->
                    if (updated || isForceUpdate) {
                        applyConfigs()
                    }
                }
        }
    }

    fun getBool(tag: String): Boolean = firebaseRemoteConfig.getBoolean(tag)

    companion object {
        private const val SUBSCRIPTIONS_SCREEN_VARIANT_KEY = "subscriptions_screen_variant_android"

        // Minimum seconds between network fetches (20 minutes). forceUpdateConfigs passes 0
        // instead.
        private const val FETCH_INTERVAL = 1200L
    }
}
