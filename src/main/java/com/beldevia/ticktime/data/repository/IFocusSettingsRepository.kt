/*
 * Contract for focus settings: two read-write values plus a Flow of FocusSettings for observers.
 */
package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.dto.FocusSettings
import kotlinx.coroutines.flow.Flow

interface IFocusSettingsRepository {

    fun focusSettings(): Flow<FocusSettings>

    var soundId: Int

    var defaultFocusDuration: Long
}
