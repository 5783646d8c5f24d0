/*
 * Keeps the achievements of one category in a state flow for a detail screen, and forwards back
 * navigation to the navigator. getAchievement marks the state as loading, then fetches in
 * viewModelScope. A successful fetch replaces the data. A failure goes through errorHandler, which
 * reports the error to the navigator and clears the data.
 */
package com.beldevia.ticktime.habits.screens.achievement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.achievement.Achievement
import com.beldevia.ticktime.data.repository.achievement.AchievementRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AchievementDetailViewModel(
    private val navigator: ApplicationNavigator,
    private val categoryName: String,
    private val achievementRepository: AchievementRepository,
) : ViewModel() {
    /**
     * Runs only for exceptions thrown in coroutines launched with it. The state ends with data
     * null, the throwable set and loading false, so a failed reload drops any achievements shown
     * before.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleErrorOnMain(throwable)
        _list.update { it.copy(data = null, error = throwable, loading = false) }
    }

    data class State(
        val data: List<Achievement>? = null,
        val error: Throwable? = null,
        val loading: Boolean = false,
    )
    private val _list = MutableStateFlow(State())
    val list: Flow<State> = _list

    fun getAchievement() {
        // Clears the previous error and sets loading before the launch, so collectors see the
        // loading state at once. Old data stays until the result arrives.
        _list.update { it.copy(error = null, loading = true) }
        viewModelScope.launch(context = errorHandler) {
            val achievements = achievementRepository.getAchievementByCategory(categoryName)
            _list.update { state ->
                state.copy(error = null, data = achievements, loading = false)
            }
        }
    }

    fun popScreen() {
        navigator.popScreen()
    }
}
