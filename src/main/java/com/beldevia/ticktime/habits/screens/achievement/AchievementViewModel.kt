/*
 * Holds the achievement screen's state in a StateFlow and fills it from the repository on a
 * coroutine in the ViewModel scope. loadItem first marks the state as loading, then either stores
 * the fetched list or, through the exception handler, reports the failure to the navigator and
 * clears the data. Navigation calls are passed straight to the navigator.
 */
package com.beldevia.ticktime.habits.screens.achievement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.achievement.AchievementDataModel
import com.beldevia.ticktime.data.repository.achievement.AchievementRepository
import com.beldevia.ticktime.habits.AchievementDetailScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AchievementViewModel(
    private val achievementRepository: AchievementRepository,
    internal val navigator: ApplicationNavigator
) :
    ViewModel() {

    data class State(
        val data: List<AchievementDataModel>? = null,
        val error: Throwable? = null,
        val loading: Boolean = false,
    )

    /**
     * Runs only when the launched load throws; it reports the error through the navigator and
     * resets the state so loading ends as false.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleErrorOnMain(throwable)
        _list.update { it.copy(error = throwable, data = null, loading = false) }

    }

    internal val _list = MutableStateFlow(State())
    val list: StateFlow<State> = _list



    fun loadItem() {
        // The error is cleared before the launch so a retry does not show the old failure while
        // loading, and earlier data stays until the new result arrives.
        _list.update { it.copy(error = null, loading = true) }
        viewModelScope.launch(errorHandler) {
            val achievements = achievementRepository.getAchievement()
            _list.update { it.copy(data = achievements, error = null, loading = false) }

        }


    }
    fun navigationToDetail(categoriesName:String){
        navigator.navigateTo(AchievementDetailScreen(categoriesName = categoriesName))
    }
    fun popScreen(){
        navigator.popScreen()
    }



}
