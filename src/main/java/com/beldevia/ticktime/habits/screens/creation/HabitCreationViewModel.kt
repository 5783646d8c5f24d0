/*
 * Backs the screen for creating or editing a habit, keeping the form in a LiveData state that UI
 * callbacks replace with copies and emitting one-shot dialog requests as events. When a habitId is
 * given, the stored habit is loaded into state; otherwise a blank state for the goal type is
 * built. Saving turns the state into a Habit, creates or updates a linked timer for time-goal
 * habits, stores it locally, then queues WorkManager sync jobs when the user is authorized and
 * sync is on. Deleting follows the same local-then-network order, and both paths pop the screen
 * when done.
 */
package com.beldevia.ticktime.habits.screens.creation

import android.graphics.Color
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.service.HabitNetworkWorker
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.SelectHabitIconScreen
import com.beldevia.ticktime.habits.analytics.AnalyticsSender
import com.beldevia.ticktime.habits.interactors.HabitDeleteUseCase
import com.beldevia.ticktime.habits.model.HabitDurationType
import com.beldevia.ticktime.habits.model.HabitIcon
import com.beldevia.ticktime.habits.model.HabitRepeatTypeState
import com.beldevia.ticktime.habits.model.RepeatDays
import com.beldevia.uicore.Event
import com.beldevia.uicore.onEachEvent
import com.beldevia.uicore.setEvent
import androidx.work.WorkManager
import androidx.work.await
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.UUID

class HabitCreationViewModel(
  private val habitType: HabitGoalType,
  private val habitId: String?,
  private val navigator: ApplicationNavigator,
  private val resultsBuffer: ScreenResultsBuffer,
  private val habitRepository: IHabitRepository,
  private val timerRepositoryK: ITimerRepositoryK,
  private val deleteUseCase: HabitDeleteUseCase,
  private val appStateRepository: IApplicationStateRepository,
  private val analytics: AnalyticsSender,
  private val workManager: WorkManager,
  private val authorizationRepository: IAuthorizationRepository,
  ) : ViewModel() {

  companion object {
    /**
     * Tag passed to SelectHabitIconScreen and used again in init to read that screen's result from
     * resultsBuffer, so both sides must use this same value.
     */
    private const val TAG_SELECT_ICON = "HabitCreationViewModel:select_icon"
  }

  /**
   * Exceptions thrown in coroutines launched with this handler, such as repository failures or a
   * bad color string in saveHabit, are handed to the navigator instead of crashing.
   */
  private val errorHandler = CoroutineExceptionHandler { _, error ->
    navigator.handleErrorOnMain(error)
  }

  private val _state = MutableLiveData<HabitCreationState>()
  private val _events = MutableLiveData<Event<CreateHabitEvent>>()

  init {
    // Picks up the icon chosen on SelectHabitIconScreen for as long as the ViewModel lives.
    resultsBuffer.getResultLD<HabitIcon>(
      fromScreenKey = HabitIcon::class.java.name,
      tag = TAG_SELECT_ICON
    )
      .asFlow()
      .onEachEvent { icon ->
        val state = _state.value
        // In edit mode state is filled asynchronously, so an icon result that arrives before
        // loading finishes is dropped.
        if (state != null) {
          _state.value = state.copy(icon = icon)
        }
      }
      .launchIn(viewModelScope)

    if (habitId != null) {
      viewModelScope.launch(context = errorHandler) {
        val habit = withContext(context = Dispatchers.IO) { habitRepository.getHabit(habitId) }
        // Assigned after withContext returns, so the LiveData is set from the launching coroutine
        // rather than from the IO thread.
        _state.value = HabitCreationState(habit)
      }
    } else {
      _state.value = HabitCreationState(habitType)
    }
  }

  private suspend fun saveHabitInNetwork(habit: Habit) {
    // Network sync is skipped entirely for signed-out users or when synchronization is disabled;
    // the local save has already happened by then.
    if (!authorizationRepository.isAuthorizationState ||
      !appStateRepository.isSynchronizationEnabled()
    ) return

    // A non-null habitId means edit mode, so only an update job is queued.
    if (habitId != null) {
      val updateHabitRequest = HabitNetworkWorker.request(
        HabitNetworkWorker.NetworkAction.UPDATE_HABITS,
        listOf(habit.id)
      )
      workManager.enqueue(updateHabitRequest)
    } else {
      val timerId = habit.timerId
      if (timerId == null) {
        val create = HabitNetworkWorker.request(
          HabitNetworkWorker.NetworkAction.CREATE_HABIT,
          listOf(habit.id)
        )
        workManager.enqueue(create)
      } else {
        val createTimerRequest = TimerNetworkWorker.request(
          TimerNetworkWorker.NetworkAction.CREATE_TIMER_WITH_HABIT,
          listOf(timerId)
        )
        val createHabitRequest = HabitNetworkWorker.request(
          HabitNetworkWorker.NetworkAction.CREATE_HABIT,
          listOf(habit.id)
        )
        // The timer is created remotely before the habit that refers to it; await suspends only
        // until WorkManager accepts the chain, not until the workers finish.
        workManager
          .beginWith(createTimerRequest)
          .then(createHabitRequest)
          .enqueue()
          .result
          .await()
      }
    }
  }

  val events: LiveData<Event<CreateHabitEvent>> = _events

  val state: LiveData<HabitCreationState> = _state

  fun applyName(name: String) {
    _state.value = _state.value?.copy(name = name)
  }

  fun initRepeatSuggestions(suggestions: Array<String>) {
    // Fills the repeat unit name from the first suggestion only when none is set; an empty array
    // leaves an empty string.
    val state = _state.value ?: return
    if (state.repeatEntityName.isEmpty()) {
      _state.value = state.copy(repeatEntityName = suggestions.getOrNull(0) ?: "")
    }
  }

  fun onAddNotificationClicked() {
    _events.setEvent(CreateHabitEvent.RunNotificationTimeSelectionDialog)
  }

  fun onBackPressed() {
    navigator.popScreen()
  }

  fun onColorSelected(color: String) {
    val state = _state.value ?: return
    // Skips the assignment for an unchanged color so observers are not notified again.
    if (state.color != color) {
      _state.value = state.copy(color = color)
    }
  }

  fun onDeleteHabitClicked() {
    // Only an existing habit can be deleted; in create mode the click does nothing.
    if (habitId == null) return
    navigator.showDialog(
      message = TextContainer.ResContainer(R.string.habit_delete_warning),
      positiveButtonText = TextContainer.ResContainer(android.R.string.ok),
      onPositiveButtonClick = { dialog, _ ->
        deleteHabit()
        dialog.dismiss()
      },
      negativeButtonText = TextContainer.ResContainer(android.R.string.cancel),
      onNegativeButtonClick = { dialog, _ ->
        dialog.dismiss()
      }
    )
  }

  fun onDurationTypeSelected(durationType: HabitDurationType) {
    val state = _state.value
    _state.value = state?.copy(duration = durationType)
  }

  /**
   * month follows Calendar's zero-based numbering; the current time of day is kept, so finishDate
   * is that date at the moment of selection.
   */
  fun onFinishDateSelected(year: Int, month: Int, dayOfMonth: Int) {
    val cal = Calendar.getInstance()
    cal.set(Calendar.YEAR, year)
    cal.set(Calendar.MONTH, month)
    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    val date = cal.time
    _state.value = _state.value?.copy(finishDate = date.time)
  }

  fun onIconSelected(icon: HabitIcon) {
    val state = _state.value ?: return
    if (state.icon != icon) {
      _state.value = state.copy(icon = icon)
    }
  }

  fun onNameChanged(name: String) {
    // Mutates the current state object in place without reassigning _state, so observers get no
    // new value.
    _state.value?.also { it.name = name }
  }

  fun onNotificationTimeSelected(hour: Int, minute: Int) {
    val state = _state.value ?: return
    // Stored as minutes since midnight, e.g. 7:30 becomes 450; the sorted set keeps notifications
    // ordered and drops a duplicate time.
    val time = hour * 60 + minute
    _state.value = _state.value?.copy(
      notifications = state.notifications.plus(time).toSortedSet()
    )
  }

  fun onRemoveNotificationClicked(minutes: Int) {
    val state = _state.value ?: return
    _state.value = state.copy(notifications = state.notifications.filter { it != minutes }.toSortedSet())
  }

  fun onRepeatEntityNameSelected(name: String) {
    val state = _state.value
    _state.value = state?.copy(repeatEntityName = name)
  }

  fun onRepeatTypeSelected(repeatType: HabitRepeatTypeState) {
    val state = _state.value
    // repeatDays are reset to a fresh RepeatDays only when switching into PREFERRED_DAYS from
    // another type; reselecting it keeps the chosen days.
    if (state?.repeatType != repeatType && repeatType == HabitRepeatTypeState.PREFERRED_DAYS) {
      _state.value = _state.value?.copy(repeatType = repeatType, repeatDays = RepeatDays())
    } else {
      _state.value = _state.value?.copy(repeatType = repeatType)
    }
  }

  fun onRunIconSelectionClicked() {
    val state = _state.value ?: return
    // Navigation needs a current icon to start from; without one the click is ignored.
    val icon = state.icon ?: return
    navigator.navigateTo(SelectHabitIconScreen(TAG_SELECT_ICON, icon))
  }

  fun onSelectDateClicked() {
    // Defaults to today when no finish date is set, so the dialog opens on a sensible date.
    val date = Date(_state.value?.finishDate ?: System.currentTimeMillis())
    val calendar = Calendar.getInstance()
    calendar.time = date
    _events.setEvent(
      CreateHabitEvent.RunDateSelectionDialog(
        year = calendar.get(Calendar.YEAR),
        month = calendar.get(Calendar.MONTH),
        day = calendar.get(Calendar.DAY_OF_MONTH)
      )
    )
  }

  fun onSelectTargetTimeClicked() {
    // Converts seconds to an hour/minute pair, e.g. 5400 seconds gives 90 minutes, hour 1, minute
    // 30.
    val minutes = (_state.value?.targetTimeSeconds ?: 0) / 60
    _events.setEvent(
      CreateHabitEvent.RunTargetTimeSelectionDialog(
        hour = minutes / 60,
        minute = minutes % 60
      )
    )
  }

  fun onTargetCountChanged(count: Int) {
    // Like onNameChanged, writes into the existing state object without emitting a new value.
    _state.value?.also { it.repeats = count }
  }

  fun onTargetTimeSelected(hours: Int, minutes: Int) {
    // Inverse of onSelectTargetTimeClicked: 1 hour 30 minutes gives 5400 seconds.
    val totalSeconds = hours * 3600 + minutes * 60
    val state = _state.value
    _state.value = state?.copy(targetTimeSeconds = totalSeconds)
  }

  fun saveHabit() {
    val state = _state.value ?: return
    // A blank name sets the warning flag and shows a toast, and nothing is saved.
    if (state.name.isBlank()) {
      _state.value = state.copy(isWarningExists = true)
      navigator.showToast(
        TextContainer.ResContainer(R.string.habits_creation_should_have_name),
        Toast.LENGTH_LONG
      )
      return
    }
    viewModelScope.launch(context = errorHandler) {
      withContext(context = Dispatchers.IO) {
        var habit = state.toHabit()
        if (state.habitType == HabitGoalType.TIME) {
          // A new time-goal habit gets a fresh timer whose id is stored on the habit before
          // saving, so the habit and timer point at each other.
          if (habitId == null) {
            val timerId = UUID.randomUUID().toString()
            habit = habit.copy(timerId = timerId)

            // goalMinuteIndex is habit.goal divided by 60 (5400 gives 90), and a goal of 0 marks
            // the goal as unset.
            timerRepositoryK.createTimer(TimerData(
              uuid = timerId,
              name = state.name,
              iconColor = Color.parseColor(habit.color),
              iconId = habit.iconId,
              parentType = TimerParentType.HABIT,
              parentId = habit.id,
              goalMinuteIndex = (habit.goal / 60),
              isGoalSet = habit.goal != 0,
            ))
          } else {
            // In edit mode the linked timer is looked up by its parent habit id and updated only
            // if one exists; none is created here.
            timerRepositoryK.getTimerByParent(habitId!!)?.let {
              timerRepositoryK.updateTimer(
                it.copy(
                  name = state.name,
                  iconColor = Color.parseColor(habit.color),
                  iconId = habit.iconId,
                  goalMinuteIndex = (habit.goal / 60),
                  isGoalSet = habit.goal != 0,
                ))
            }
          }
        }
        habitRepository.saveHabit(habit)
        saveHabitInNetwork(habit)
        appStateRepository.setHabitEdited(habit)
        analytics.sendHabitCreated(habit.name, habit.color, habit.iconId, habit.goalType.name)
      }
      // Runs back on the launching context after all IO work, so the screen closes only after a
      // successful save.
      navigator.popScreen()
    }
  }

  private fun deleteHabit() {
    viewModelScope.launch(context = errorHandler) {
      withContext(context = Dispatchers.IO) {
        // Before deletion, the edited-habit record gets a copy with the existing id and an empty
        // notification list.
        _state.value?.toHabit()?.let { habit ->
          appStateRepository.setHabitEdited(habit.copy(id = habitId!!, notifications = emptyList()))
        }
        deleteUseCase.deleteHabit(habitId!!)
        // Local deletion always happens; the network jobs below are queued only for authorized
        // users with sync enabled.
        if (!authorizationRepository.isAuthorizationState ||
          !appStateRepository.isSynchronizationEnabled()
        ) return@withContext
        val networkUpdateRequest = HabitNetworkWorker.request(
          HabitNetworkWorker.NetworkAction.DELETE_HABITS,
          listOf(habitId)
        )
        workManager.enqueue(networkUpdateRequest)
        // The timer delete job is queued independently of the habit delete job, not chained after
        // it.
        val timerId = _state.value?.timerId
        if (timerId != null) {
          val deleteTimerWorker = TimerNetworkWorker.request(
            TimerNetworkWorker.NetworkAction.DELETE_TIMERS,
            listOf(timerId)
          )
          workManager.enqueue(deleteTimerWorker)
        }
      }
      navigator.popScreen()
    }
  }
}
