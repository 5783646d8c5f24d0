/*
 * Supplies the debug panel with live segment counts, the stored premium-button mode and the state
 * of each feature toggle, and applies changes from the panel. Feature states are read from and
 * written to the configs provider. featureConfigsProvider must be a DebugFeatureConfigsProvider,
 * because both reads and writes cast it. After each write, notifyFeatures rebuilds the whole list
 * so observers see the stored states.
 */
package com.beldevia.ticktime.phone.screens.settings.debugpanel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.configs.DebugFeatureConfigsProvider
import com.beldevia.ticktime.data.repository.configs.DebugFeatureConfigsProvider.FeatureEnabledState
import com.beldevia.ticktime.data.repository.configs.IFeatureConfigsProvider
import com.beldevia.ticktime.data.repository.configs.IFeatureToggle
import com.beldevia.uicore.toLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DebugPanelViewModel(
  private val preferences: SharedPreferences,
  private val navigator: ApplicationNavigator,
  private val repository: ITimerRepositoryK,
  private val featuresList: List<IFeatureToggle>,
  private val featureConfigsProvider: IFeatureConfigsProvider
) : ViewModel() {

  /**
   * Errors thrown in launched coroutines go to the navigator rather than crashing the app.
   */
  private val errorHandler = CoroutineExceptionHandler { _, t -> navigator.handleErrorOnMain(t) }

  val segmentsCount = repository.segmentsCountFlow().toLiveData(viewModelScope.coroutineContext)

  /**
   * Starts from the "buttons_mode" preference, false when it has never been set.
   */
  val premiumButtonMode: MutableLiveData<Boolean> =
    MutableLiveData(preferences.getBoolean("buttons_mode", false))

  private val _features = MutableLiveData<List<DebugFeature>>()
  val features: LiveData<List<DebugFeature>> = _features

  init {
    // Runs at construction so features already holds a list when the fragment first observes it.
    notifyFeatures()
  }

  /**
   * Reads each toggle's state from the provider; a provider of another type throws
   * ClassCastException here.
   */
  private fun notifyFeatures() {
    _features.value = featuresList.map {
      DebugFeature(
        name = it.name,
        key = it.key,
        state = (featureConfigsProvider as DebugFeatureConfigsProvider).getFeatureEnabledStateDebug(it.key)
      )
    }
  }

  fun onFeatureStateSelected(key: String, state: FeatureEnabledState) {
    (featureConfigsProvider as DebugFeatureConfigsProvider)
      .setFeatureEnabled(key, state)
    notifyFeatures()
  }

  fun setPremiumButtonMode(premium: Boolean) {
    // apply() writes in the background, and the LiveData is set at once so the switch does not
    // wait for the write.
    preferences.edit()
      .putBoolean("buttons_mode", premium)
      .apply()
    premiumButtonMode.value = premium
  }

  fun addSegments(count: Int) {
    // Runs on the Default dispatcher so creating many segments does not block the main thread.
    viewModelScope.launch(Dispatchers.Default + errorHandler) {
      repository.createFakeSegments(count)
    }
  }

  fun onBackPressed() {
    navigator.popScreen()
  }
}
