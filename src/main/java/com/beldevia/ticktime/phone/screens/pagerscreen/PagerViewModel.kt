package com.beldevia.ticktime.phone.screens.pagerscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.di.MetricEvent
import com.beldevia.ticktime.phone.di.MetricScreens
import com.beldevia.ticktime.phone.util.analytics.IAnalyticsManager
import com.beldevia.uicore.toLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PagerViewModel(
    private val timerRepositoryK: ITimerRepositoryK,
    private val analytics: IAnalyticsManager,
    private val navigator: ApplicationNavigator,
    private val stateRepository: IApplicationStateRepository
) : ViewModel() {

    private val errorHandler = CoroutineExceptionHandler { _, e -> Timber.e(e) }

    /**
     * Now let's imagine that is what info we can pass between such a magnificent beings as pagesss
     * and bottomNav
     *
     * @property selectedNavigationPosition - reflects viewpager position.
     * Type of property to bind bottomNav and hold internal item
     */
    private val _selectedNavigationPosition = MutableLiveData(0)
    val selectedNavigationPosition: LiveData<Int> = _selectedNavigationPosition

    /**
     * Well we need to store all the pages where do user come from
     * What is the reason to do it, well we have bottomNav, we can go from 1 to n (up to 5 cuz we have only 5 items below)
     * But how to go back like toothbrush (LIFO)
     */
    private val pagesHistory = mutableSetOf<Int>()

    /**
     * Boolean value to display badge on focus fragment
     * when a finished or stopped session has neither note nor mood
     * hidden while focus page is active
     */
    val focusBadgeState: LiveData<Boolean> = combine(
        stateRepository.focusScreenActive(),
        timerRepositoryK.activeFocusSegment()
    ) { isFocusActive, segment ->
        val unreadSession = segment?.let {
            (segment.state == FocusState.FINISHED || segment.state == FocusState.STOPPED)
            && segment.note == null
            && segment.mood == null
        }
        // A missing segment makes unreadSession null, which counts as no badge.
        unreadSession == true && !isFocusActive
    }.toLiveData(viewModelScope.coroutineContext)

    private fun applyNavigationPosition(newPosition: Int, oldPosition: Int) {
        // Adding the old page before removing the new one keeps the current page out of history,
        // even on reselect. The insertion-ordered set then acts as a stack without duplicates:
        // 0→1→2 leaves {0, 1}, and back goes to 1, then 0.
        pagesHistory.add(oldPosition)
        pagesHistory.remove(newPosition)
        _selectedNavigationPosition.value = newPosition
    }

    fun handleBackPressed(): Boolean {
        // Takes the most recently added page. With an empty history this returns false and the
        // position is left unchanged.
        val newPosition = pagesHistory.lastOrNull()
        return newPosition?.let { position ->
            pagesHistory.remove(position)
            _selectedNavigationPosition.value = position
            true
        } ?: false
    }

    fun onNavigationItemClicked(newPosition: Int, newMenuItemId: Int, oldPosition: Int) {
        when (newMenuItemId) {
            // Statistics is selected only later, once checkStats finds at least one segment;
            // otherwise a toast is shown.
            R.id.statistics -> checkStats(newPosition, oldPosition)
            R.id.timeline -> {
                analytics.screen(MetricScreens.TIMELINE, MetricEvent.OPEN_FROM_MAIN)
                applyNavigationPosition(newPosition, oldPosition)
            }
            else -> applyNavigationPosition(newPosition, oldPosition)
        }
    }

    private fun checkStats(newPosition: Int, oldPosition: Int) {
        // The count is read on Dispatchers.IO, and the position is then set on the viewModelScope
        // dispatcher. A failing read is only logged by errorHandler and nothing changes.
        viewModelScope.launch(errorHandler) {
            withContext(Dispatchers.IO) {
                timerRepositoryK.getSegmentsCount()
            }.let { count ->
                if (count > 0) {
                    applyNavigationPosition(newPosition, oldPosition)
                } else {
                    navigator.showToast(
                        TextContainer.ResContainer(R.string.show_basic_emptyStatisticsMessage)
                    )
                }
            }
        }
    }
}
