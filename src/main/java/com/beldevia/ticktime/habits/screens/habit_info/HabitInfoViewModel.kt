/*
 * Backs a habit details screen. It merges today's progress, day statistics for the whole lifetime,
 * the week and the month, and an expand flag into one HabitInfoState, along with streak and gap
 * counts. Week and month navigation moves requestedDate and re-queries daysStatsUseCase, whose
 * flows feed that merge. Repeat-count edits change only in-memory state and add up in diffChanged
 * until saveResult writes them and enqueues a network worker. Editing, toggling the timer and
 * opening achievements emit dismissEvent.
 */
package com.beldevia.ticktime.habits.screens.habit_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.habits.HabitDayProgress
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.model.habits.HabitWithProgress
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.service.HabitNetworkWorker
import com.beldevia.ticktime.data.utils.checkDateInMonthHalfMinus
import com.beldevia.ticktime.data.utils.checkDateInMonthHalfPlus
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.data.utils.getDayOfWeekIndex
import com.beldevia.ticktime.data.utils.isWithinToday
import com.beldevia.ticktime.habits.AchievementScreen
import com.beldevia.ticktime.habits.HabitCreationScreen
import com.beldevia.ticktime.habits.analytics.AnalyticsSender
import com.beldevia.ticktime.habits.interactors.HabitDaysStatsUseCase
import com.beldevia.ticktime.habits.interactors.HabitTimerRunnerUseCase
import com.beldevia.ticktime.habits.interactors.HabitTodayProgressUseCase
import com.beldevia.ticktime.habits.interactors.QueryMode
import com.beldevia.uicore.Event
import com.beldevia.uicore.setEvent
import com.beldevia.uicore.toLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor

class HabitInfoViewModel(
    private val habitId: String,
    private val habitType: HabitGoalType,
    private val habitRepository: IHabitRepository,
    private val timerRunnerUseCase: HabitTimerRunnerUseCase,
    private val habitTodayProgressUseCase: HabitTodayProgressUseCase,
    private val daysStatsUseCase: HabitDaysStatsUseCase,
    private val navigator: ApplicationNavigator,
    private val analytics: AnalyticsSender,
    private val workManager: WorkManager
) : ViewModel() {
    /**
     * Net sum of every repeat diff since this view model was created; it reaches storage only
     * through saveResult.
     */
    private var diffChanged = 0;
    private var startTime = 0L
    private val errorHandler = CoroutineExceptionHandler { _, e -> navigator.handleError(e) }
    /**
     * Shared anchor for both the week and month queries: it starts at now, and every navigation
     * call shifts it.
     */
    private var requestedDate: Long = System.currentTimeMillis()

    private val _dismissEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent: LiveData<Event<Unit>> = _dismissEvent

    private val state = MutableStateFlow<HabitInfoState?>(null)
    /**
     * Exposes the same flow instance as state, not a copy.
     */
    val viewState: MutableStateFlow<HabitInfoState?> = state
    /**
     * Set to true only by onMoreClicked; nothing here sets it back to false.
     */
    private val stateMoreInfo = MutableStateFlow(false)
    
    /**
     * Counts days below full progress among indexes 0 through lastDayNotDoneIndex inclusive; with
     * -1 it returns 0. Example: [1, 0.5, 1, 0, 1, 1] with index 3 counts 0.5 and 0, giving 2.
     */
    private fun calculateEmptyCount(daysProgress: List<Float>, lastDayNotDoneIndex: Int): Int{
        var sum = 0
        if(lastDayNotDoneIndex != -1)
            for( i in daysProgress.subList(0, lastDayNotDoneIndex + 1)) {
                if(i < 1f) sum++
            }
    return sum
    }

    /**
     * Counts the run of days with progress exactly 1f after the last missed day, stopping at the
     * first other value. Values above 1f also break the run. For [1, 0.5, 1, 0, 1, 1] with index 3
     * it reads [1, 1] and gives 2. With -1 it counts every 1f entry.
     */
    private fun calculateInlineCount(daysProgress: List<Float>, lastDayNotDoneIndex: Int):Int{
        var sum = 0
        if(lastDayNotDoneIndex != -1)
           for( i in daysProgress.subList(lastDayNotDoneIndex + 1, daysProgress.size) ) {
               if(i == 1f) sum++
            else break
           }
        else
            for( i in daysProgress ){
                if( i == 1f) sum++
            }
        return sum

    }

    /**
     * Keeps only days whose weekday is a repeat day, drops those after today or after finishDate,
     * and returns (current streak, gap count).
     */
    private fun calculateInlineDaysCount(progress: HabitWithProgress, daysProgressAll :List<HabitDayProgress> ): Pair<Int, Int> {
        val repeatDays = progress.habit.repeatDays
        val finishDate = progress.habit.finishDate
        val daysProgress =  daysProgressAll.filter{ repeatDays.hasActualDay(nowDayOfWeek = it.date.getDayOfWeekIndex() )}
        val daysProgressDropped = filterFinishData(daysProgress, finishDate)

        val lastDayNotDoneIndex = findLastNotDoneIndex(daysProgressDropped)

        return Pair(
            calculateInlineCount(daysProgressDropped.first, lastDayNotDoneIndex), //count of current inline
            calculateEmptyCount(daysProgressDropped.first, lastDayNotDoneIndex)  //count of lack (прорехи)
        )
    }


    /**
     * Scans backwards for the latest day below 1 that is not today, so an unfinished today does
     * not break the streak. It relies on the progress and date lists being index-aligned.
     */
    private fun findLastNotDoneIndex(daysProgress: Pair<List<Float>,List<Long>>): Int{
        for( i in daysProgress.first.indices.reversed()) {
            if( daysProgress.first[i] < 1f && !isWithinToday(daysProgress.second[i])) return i
        }
    return -1
    }




    // Оставляем дни не позже конца сегодняшнего дня и не позже финиш даты
    private fun filterFinishData(daysProgressAll: List<HabitDayProgress>, finishDate: Long?) : Pair<List<Float>,List<Long>>{
                // Both lists are filled in the same step, so index i in each refers to the same
                // day.
                val filtered_list = ArrayList<Float>()
                val filtered_list_date = ArrayList<Long>()
                for(i in daysProgressAll) {
                    // A day is kept if it is not after the end of today and, when finishDate is
                    // set, not after finishDate.
                    if(i.date <= getDay(System.currentTimeMillis()).end && finishDate != null && i.date <= finishDate ) {
                        filtered_list.add(i.progress)
                        filtered_list_date.add(i.date)
                    }
                    else if(i.date <= getDay(System.currentTimeMillis()).end && finishDate == null ){
                        filtered_list.add(i.progress)
                        filtered_list_date.add(i.date)
                    }
                }

        return Pair(filtered_list, filtered_list_date)

    }



    /**
     * MONTH and WEEK are queried at once with requestedDate, while the ALL query waits inside
     * takeStartTime for the habit's creation date.
     */
    init {
        observeHabitInfo()
        takeMonthData()
        daysStatsUseCase.query(habitId, habitType, requestedDate, QueryMode.WEEK)
    }

    private fun observeHabitInfo() {
        takeStartTime()
        // combine emits only after all five flows have emitted. This means state stays null until
        // the all-days data arrives, and that waits on the repository lookup. Any error is routed
        // to the navigator and ends the flow, so state stops updating.
        combine(
            habitTodayProgressUseCase.getHabitWithTodayProgress(habitId, habitType),
            daysStatsUseCase.dataFlowAllDays,
            daysStatsUseCase.dataFlowWeekDays,
            daysStatsUseCase.dataFlowMonthDays,
            stateMoreInfo
        ) { progress, daysAll, daysWeek, daysMonth, stateMoreInfo -> 
            HabitInfoState(
                progress,
                daysAll,
                daysWeek,
                daysMonth,
                calculateInlineDaysCount(progress, daysAll),
                stateMoreInfo
            )
        }
            .catch { navigator.handleErrorOnMain(it) }
            .onEach { state.value = it }
            .launchIn(viewModelScope)

    }



    private fun takeMonthData(){
        daysStatsUseCase.query(habitId,habitType, requestedDate, QueryMode.MONTH)
    }

    fun navigationToAchievement(){
        _dismissEvent.setEvent(Unit)
        navigator.navigateTo(AchievementScreen())
    }



    fun onCheckClicked(){
        // With positive progress, the diff is its negation, which resets it to zero (3 gives -3).
        // Otherwise it adds 1.
        state.value?.habit?.let { onRepeatsCountChanged(if (it.progress > 0) it.progress * -1 else 1) }
    }

    fun onEditClicked(){
        _dismissEvent.setEvent(Unit)
        navigator.navigateTo(HabitCreationScreen(habitType,habitId))
    }

    fun onNextMonthClicked(){
        // Moves forward by the number of days checkDateInMonthHalfPlus returns for the current
        // anchor.
        requestedDate += TimeUnit.DAYS.toMillis(checkDateInMonthHalfPlus(requestedDate))
        daysStatsUseCase.query(habitId, habitType, requestedDate, QueryMode.MONTH)
    }

    fun onNextWeekClicked(){
        // This also shifts the anchor that later month queries use.
        requestedDate += TimeUnit.DAYS.toMillis(7)
        daysStatsUseCase.query(habitId, habitType, requestedDate, QueryMode.WEEK)
    }

    fun onPreviousMonthClicked(){
        requestedDate -= TimeUnit.DAYS.toMillis(checkDateInMonthHalfMinus(requestedDate))
        daysStatsUseCase.query(habitId, habitType, requestedDate, QueryMode.MONTH)
    }

    fun onPreviousWeekClicked(){
        requestedDate -= TimeUnit.DAYS.toMillis(7)
        daysStatsUseCase.query(habitId, habitType, requestedDate, QueryMode.WEEK)
    }
    
    /**
     * Only the in-memory state changes here. If state is null, the copy is skipped but diffChanged
     * still grows. Analytics are sent on every change.
     */
    private fun onRepeatsCountChanged(diff: Int) {
        viewModelScope.launch(errorHandler) {
            state.updateAndGet {
                it?.copy(habit = it.habit.copy(progress = it.habit.progress + diff))
            }
            diffChanged += diff

            state.value?.habit?.let {
                analytics.sendRepeatsHabitStarted(
                    it.habit.name,
                    it.habit.goalType.name
                )
            }

        }
    }

    private fun takeStartTime() {
        viewModelScope.launch {
            habitRepository.getHabit(habitId).let { startTime = it.dateCreation
            daysStatsUseCase.query(habitId, habitType, startTime, QueryMode.ALL)
            }
        }
    }


    /**
     * Emits Unit once a second after a one-second delay. Removing ContinuationInterceptor keeps
     * the ticker producer off the scope's dispatcher while still tying it to the scope's job.
     */
    val tickerLiveData: LiveData<Unit> = ticker(1000, 1000, viewModelScope.coroutineContext.minusKey(ContinuationInterceptor))
        .receiveAsFlow()
        .map { Unit }
        .toLiveData(viewModelScope.coroutineContext)

    fun onCountMinusClicked() {
        // A missing state counts as 0, so the count never goes below zero through this button.
        if ((state.value?.habit?.progress ?: 0) > 0) {
            onRepeatsCountChanged(-1)
        }
    }

    fun onCountPlusClicked() {
        onRepeatsCountChanged(1)
    }

    fun onMoreClicked() {
        stateMoreInfo.value = true
    }

    fun onOffClicked() {
        navigator.popScreen()
    }

    fun onToggleTimerClicked() {
        viewModelScope.launch(errorHandler) {
            // The toggle and analytics run on the IO dispatcher, and the dismiss below fires only
            // after they finish. If they throw, errorHandler receives the exception and no dismiss
            // is sent.
            withContext(Dispatchers.IO) {
                timerRunnerUseCase.toggleHabitTimer(habitId)
                state.value?.habit?.let {
                    analytics.sendTimeHabitStarted(
                        it.habit.name
                    )
                }
            }

            _dismissEvent.setEvent(Unit)
        }
    }

    fun saveResult() {
        // GlobalScope lets the write finish after viewModelScope is cancelled when the screen
        // closes. A positive net diff enqueues CREATE_HABIT_SEGMENT; zero or negative enqueues
        // UPDATE_HABIT_SEGMENTS.
        GlobalScope.launch {
            habitRepository.addRepeatsForHabit(habitId, diffChanged)
            if (diffChanged>0)
               workManager.enqueue(HabitNetworkWorker.request(HabitNetworkWorker.NetworkAction.CREATE_HABIT_SEGMENT, listOf(habitId)))
            else workManager.enqueue(HabitNetworkWorker.request(HabitNetworkWorker.NetworkAction.UPDATE_HABIT_SEGMENTS, listOf(habitId)))
        }
    }


}
