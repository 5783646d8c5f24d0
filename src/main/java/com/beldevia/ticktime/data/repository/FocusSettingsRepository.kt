/*
 * Keeps the focus sound id and default focus duration in private SharedPreferences and mirrors
 * them in a StateFlow for observers. The getters read the preferences directly. Each setter first
 * writes the preference with apply() and then updates the flow, so collectors see the change at
 * once even though the disk write finishes in the background.
 */
package com.beldevia.ticktime.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.beldevia.ticktime.data.dto.FocusSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class FocusSettingsRepository(context: Context) : IFocusSettingsRepository {

    private val preferences: SharedPreferences = context.getSharedPreferences("FocusSettingsPrefs", Context.MODE_PRIVATE)

    /**
     * Built lazily from the stored values on first use, whether that comes from focusSettings() or
     * from a setter.
     */
    private val settingsFlow by lazy {
        MutableStateFlow(
            FocusSettings(
                soundId = preferences.getInt(KEY_SOUND_ID, DEFAULT_SOUND_ID),
                defaultDuration = preferences.getLong(KEY_DEFAULT_DURATION, DEFAULT_FOCUS_DURATION)
            )
        )
    }

    override fun focusSettings(): Flow<FocusSettings> {
        return settingsFlow
    }

    override var soundId: Int
        get() = preferences.getInt(KEY_SOUND_ID, DEFAULT_SOUND_ID)
        set(value) {
            preferences.edit().putInt(KEY_SOUND_ID, value).apply()
            // copy changes only the sound id; a StateFlow does not re-emit a value equal to the
            // current one.
            settingsFlow.value = settingsFlow.value.copy(soundId = value)
        }

    override var defaultFocusDuration: Long
        get() = preferences.getLong(KEY_DEFAULT_DURATION, DEFAULT_FOCUS_DURATION)
        set(value) {
            preferences.edit().putLong(KEY_DEFAULT_DURATION, value).apply()
            settingsFlow.value = settingsFlow.value.copy(defaultDuration = value)
        }

    companion object {
        private const val PREFS_NAME = "FocusSettingsPrefs"
        private const val KEY_SOUND_ID = "sound_id"
        private const val KEY_DEFAULT_DURATION = "default_duration"
        private const val DEFAULT_SOUND_ID = 0
        /**
         * 25 * 60 * 1000 = 1,500,000, which is 25 minutes in milliseconds.
         */
        private const val DEFAULT_FOCUS_DURATION = 25 * 60 * 1000L
    }
}
