package com.beldevia.ticktime.phone.screens.todo

import androidx.lifecycle.viewModelScope
import com.beldevia.datacore.coroutines.SerialJob
import com.beldevia.datacore.extensions.into
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.ToDoState
import com.beldevia.ticktime.data.interactors.ITimerRunnerInteractor
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.ToDoData
import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.todo.ToDoRepository
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.data.utils.getDay
import com.beldevia.ticktime.data.utils.getMonth
import com.beldevia.ticktime.domain.segment.SegmentsData
import com.beldevia.ticktime.domain.timeline.TimerLine
import com.beldevia.ticktime.domain.timeline.WeekDay
import com.beldevia.ticktime.phone.navigation.CommentMoodScreen
import com.beldevia.ticktime.phone.navigation.ToDoCreationScreen
import com.beldevia.ticktime.phone.navigation.ToDoMoreInfo
import com.beldevia.ticktime.phone.screens.commentmood.CommentType
import com.beldevia.ticktime.phone.screens.timeline.getWeeks
import com.beldevia.ticktime.phone.util.getIconRes
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import timber.log.Timber
import androidx.work.WorkManager

class ToDoViewModel(
    private val timerRepositoryK: ITimerRepositoryK,
    private val navigator: ApplicationNavigator,
    private val toDoRepository: ToDoRepository,
    private val appStateRepository: IApplicationStateRepository,
    private val timerInteractor: ITimerRunnerInteractor,
    private val workManager: WorkManager,
    private val authorizationRepository: IAuthorizationRepository,
) : ViewModel() {

    companion object {
        /**
         * Only this tag makes runCommentScreen target the current to-do segment instead of the
         * timer's last segment.
         */
        private const val TAG_COMMENT_TODO = "FocusPresenter:comment_todo"

        /**
         * Id of the first pseudo entry that setupTimers places in the timer line; selecting it
         * reloads today's tasks through getTask.
         */
        private const val ALL_TASK_ID = "0"

        /**
         * Id of the second pseudo entry; selectItemTimer sends it to getFavoriteTask instead of a
         * per-timer query.
         */
        private const val FAVORITE_TASK_ID = "1"

        private const val TAG_TODO_INFO = "ToDoViewModel:todo_info"

        private const val TAG_TODO_CREATION = "ToDoCreationFragment:create_task"
    }

    /**
     * Set by startTick and cleared by stopTick; tickerJob holds the running ticker collection so
     * stopTick can cancel it.
     */
    private var timerTicking = false
    private val tickerJob = SerialJob()

    /**
     * Holds the single task-list collector; every loader cancels it before launching its own, so
     * only one source writes _taskData at a time.
     */
    private var job: Job? = null

    /**
     * Logs failures only, used for background segment work where no user feedback is given.
     */
    private val coroutineErrorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * Forwards failures to the navigator, which shows them on the main thread; used for
     * user-triggered actions.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleErrorOnMain(throwable)
    }

    /**
     * Set from the active-timer and active-to-do combine; cleared when another timer becomes
     * active or when stop is clicked.
     */
    private val _activeTimerWithGoal = MutableStateFlow<TaskAndTimerData?>(null)
    val activeTimerWithGoal: StateFlow<TaskAndTimerData?> = _activeTimerWithGoal

    /**
     * Has no replay, so ticks emitted while nothing collects are dropped.
     */
    private val _timerTick = MutableSharedFlow<Timer?>()
    val timerTick: SharedFlow<Timer?> = _timerTick

    private val _timerLine = MutableStateFlow<List<TimerLineState>>(emptyList())
    val timerLine: Flow<List<TimerLineState>> = _timerLine

    private val _weekDays: MutableStateFlow<RVCalendarState?> = MutableStateFlow(null)
    val weekDays: Flow<RVCalendarState?> = _weekDays

    private val _monthYear: MutableStateFlow<String?> = MutableStateFlow(null)
    val monthYear: Flow<String?> = _monthYear

    private val _taskData = MutableStateFlow<List<TaskDataState>?>(null)
    val taskData: Flow<List<TaskDataState>?> = _taskData

    /**
     * Keeps its previous color when initObservers replaces it, so only the to-do segment changes.
     */
    private val _currentToDo = MutableStateFlow<ToDoTimerState?>(null)

    /**
     * Id of the task whose timer startTimer launched; null when no task is being timed.
     */
    private val toDoId = MutableStateFlow<String?>(null)

    /**
     * Scratch values that getTask overwrites for each to-do segment; only their last values remain
     * afterwards.
     */
    private var matchedToDoSegment: ToDoData? = null

    private var time = 0L

    private var segments: List<SegmentsData> = emptyList()

    private var toDoSegments: List<ToDoData> = emptyList()

    /**
     * Pairs of to-do id and finished duration in milliseconds; one task can appear several times
     * if it has several stopped segments.
     */
    private val times = MutableStateFlow<List<Pair<String, Long>>>(listOf())

    /**
     * Each call launches its own coroutine, so these collectors run side by side once init
     * returns.
     */
    init {
        initObservers()
        getTimersLine()
        getDateLine()
        checkStartTimer()
        getTask()
    }

    /**
     * Does nothing without an active timer; otherwise it updates the state of that timer's last
     * segment on IO, and failures are only logged.
     */
    private fun changeToDoSegmentState(
        state: ToDoState,
        mood: Int? = null,
        comment: String? = null,
        id: String,
    ) {
        val timer = _activeTimerWithGoal.value?.timer ?: return

        viewModelScope.launch(coroutineErrorHandler + Dispatchers.IO) {
            timer.lastSegment?.let {
                timerInteractor.updateToDoSegmentState(
                    it.uuid,
                    state,
                    note = comment,
                    mood = mood,
                    todoId = id
                )
            }
        }
    }

    /**
     * Builds the calendar from the weeks of the current month and marks the entry whose start
     * equals today's start.
     */
    private fun getDateLine() {
        val weeks = getWeeks(getMonth(System.currentTimeMillis()).start)
        val data = weeks.map {
            CalendarState(data = it, select = it.timeInMillis == getDay().start)
        }
        val position = weeks.indexOfFirst { it.timeInMillis == getDay().start }

        // If today is not in the list, indexOfFirst gives -1 and the position is clamped to 0.
        _weekDays.value = RVCalendarState(
            data = data,
            position = position.coerceAtLeast(0)
        )
    }

    /**
     * Combines today's timer segments with all tasks and rebuilds the task list on every emission
     * of either flow.
     */
    private fun getTask() {
        job?.cancel()
        job = viewModelScope.launch(coroutineErrorHandler) {
            val day = getDay()
            // Cleared before the flows emit so stale segments from an earlier day are not reused.
            toDoSegments = emptyList()
            combine(
                timerRepositoryK.getTimerSegmentsWithToDo(
                    day.start,
                    day.end
                ), toDoRepository.observeAllTask(),
            ) { segments, toDos ->
                toDoSegments = segments.flatMap { it.todoSegments }
                this@ToDoViewModel.segments = segments.map { it.segment }

                // Reset per emission so durations are recomputed from scratch rather than appended
                // to previous results.
                times.value = listOf()

                toDoSegments.forEach { data ->
                    matchedToDoSegment = if (toDos.map {
                            it.id
                        }.contains(data.todoId)) data
                    else null

                    matchedToDoSegment?.let { model ->
                        val segmentStop = model.segmentStop
                        if (segmentStop != null) {
                            time = segmentStop - model.segmentStart
                            times.value = times.value + (data.todoId to time)
                        }
                    }
                }

                // toState reads times, so durations must be filled in before this mapping.
                _taskData.value = toDos
                    .map { toDo -> toState(toDo) }
            }.collect {}
            // Runs only after the combined flow completes, since collect suspends until then.
            checkStartTimer()
        }
    }

    private fun initObservers() {
        if (_currentToDo.value?.todo?.segmentStop != null) _currentToDo.value = null

        // Drops the held timer state when the app reports a different active timer uuid; a null
        // held timer leaves it unchanged.
        appStateRepository.activeTimerChangedFlow()
            .onEach { timerUuid ->
                if (activeTimerWithGoal.value?.timer?.timer?.uuid?.let { it != timerUuid } == true) {
                    _activeTimerWithGoal.value = null
                }
            }
            .launchIn(viewModelScope)

        combine(
            timerInteractor.activeTimerFlow(),
            timerInteractor.activeToDoFlow()
        ) { timer, todoSegment ->
            if (timer != null) startTick() else stopTick()

            _currentToDo.value = ToDoTimerState(
                todo = todoSegment,
                color = _currentToDo.value?.color
            )

            val task = toDoId.value?.let { toDoRepository.getTaskById(it) }

            _activeTimerWithGoal.value = TaskAndTimerData(timer = timer, todo = task)
        }.launchIn(viewModelScope)
    }

    private fun runCommentScreen(timer: Timer, tag: String, type: CommentType) {
        // For TAG_COMMENT_TODO the dialog targets the current to-do segment; otherwise the parent
        // of the last segment, falling back to the last segment itself.
        val segmentUUID = when (tag) {
            TAG_COMMENT_TODO -> _currentToDo.value?.todo?.segmentUUID
            else -> timer.lastSegment?.parentUUID ?: timer.lastSegment?.uuid
        }
        // No dialog opens when no segment uuid is found, for example when the timer has no last
        // segment.
        if (segmentUUID != null) {
            val screen = CommentMoodScreen(
                tag,
                timer.timer.iconColor,
                timer.timer.getIconRes() ?: 0,
                timer.timer.name,
                segmentUUID,
                type,
                timer.timer.isAllowComment,
                timer.timer.isAllowMood,
                timer.timer.isAllowEditTime
            )
            navigator.showDialogFragment(screen)
        }
    }

    /**
     * Puts the two pseudo entries first and selects ALL_TASK_ID; timers A and B give ALL,
     * FAVORITE, A, B with ALL selected.
     */
    private fun setupTimers(timers: List<TimerData>) {
        val timerLines = timers.map { TimerLine(it.uuid, it.name) }.toMutableList()
        timerLines.addAll(
            0, listOf(
                TimerLine(ALL_TASK_ID, ""),
                TimerLine(FAVORITE_TASK_ID, ""),
            )
        )
        _timerLine.value = timerLines.map { TimerLineState(data = it, select = it.uuid == ALL_TASK_ID) }
    }

    private fun startTick() {
        timerTicking = true
        startTicker()
    }

    /**
     * ticker takes the period then the initial delay, so the first tick comes after 50 ms and then
     * every 500 ms, each emitting the current timer.
     */
    private fun startTicker() {
        // Ticks every 500 ms after an initial 50 ms delay
        ticker(500L, 50L).consumeAsFlow()
            .onEach {
                _timerTick.emit(_activeTimerWithGoal.value?.timer)
            }
            .launchIn(viewModelScope).into(tickerJob)
    }

    private fun stopTick() {
        timerTicking = false
        tickerJob.cancel()
    }

    /**
     * getTimerById must return a timer for the task's timerUUID; a null throws and the caller's
     * exception handler receives it.
     */
    private suspend fun toState(it: ToDoDataModel): TaskDataState {
        return TaskDataState(
            data = it,
            timer = timerRepositoryK.getTimerById(it.timerUUID)!!,
            time = times.value,
            toDoId = toDoId.value
        )
    }

    /**
     * Stops every active segment at the current time, toggles the active timer off and, when
     * signed in with sync enabled, queues a network update.
     */
    fun onStopTimerClicked() {
        val timerWithGoal = _activeTimerWithGoal.value ?: return
        // Cleared at once so the UI stops showing the timer before the background work finishes.
        _activeTimerWithGoal.value = null
        viewModelScope.launch(coroutineErrorHandler + Dispatchers.IO) {

            val networkInfo = timerRepositoryK
                .getActiveSegments()
                .map { it.copy(segmentStop = System.currentTimeMillis()) }
                .toMutableList()
                .let { segments ->
                    withContext(Dispatchers.IO) {
                        // The result of toggleTimer becomes networkInfo; it is null when the state
                        // has no timer, which skips the network request.
                        timerWithGoal.timer?.timer?.let { timerInteractor.toggleTimer(it.uuid) }
                    }.also {
                        // Segments are saved and the to-do stopped only when something was active.
                        if (segments.isNotEmpty()) {
                            timerRepositoryK.updateSegments(segments)
                            stopToDo()
                        }
                    }
                }

            if (authorizationRepository.isAuthorizationState &&
                appStateRepository.isSynchronizationEnabled() && networkInfo != null
            ) {
                workManager.enqueue(
                    TimerNetworkWorker.request(
                        action = TimerNetworkWorker.NetworkAction.UPDATE_SEGMENTS,
                        uuids = networkInfo.second,
                    )
                )
            }
        }
    }

    fun runCommentRequest() {
        val timerWithGoal = _activeTimerWithGoal.value ?: return
        timerWithGoal.timer ?: return
        runCommentScreen(timerWithGoal.timer, TAG_COMMENT_TODO, CommentType.TIMER_RUNNING)
    }

    /**
     * Marks the chosen day as selected while keeping the scroll position, then lists tasks whose
     * creation day starts at that day's millis.
     */
    fun selectItemCalendar(data: WeekDay) {
        job?.cancel()
        job = viewModelScope.launch(errorHandler) {
            _weekDays.update { state ->
                state?.let {
                    RVCalendarState(
                        it.data
                            .map { item ->
                                item.copy(
                                    select = item.data == data
                                )
                            },
                        it.position
                    )
                }
            }

            toDoRepository.observeTaskByDate()
                .collect { task ->
                    _taskData.value = task.filter { getDay(it.dateCreation).start == data.timeInMillis }
                        .map { toDo ->
                            TaskDataState(
                                data = toDo,
                                timer = timerRepositoryK.getTimerById(toDo.timerUUID)!!,
                                time = times.value
                            )
                        }
                }
        }
    }

    /**
     * Moves the selection to uuid, then loads tasks for all, favorite or one timer.
     */
    fun selectItemTimer(uuid: String) {
        job?.cancel()
        job = viewModelScope.launch(errorHandler) {
            _timerLine.update { state ->
                state.map { item ->
                    item.copy(
                        select = item.data.uuid == uuid
                    )
                }
            }

            when (uuid) {
                // getTask cancels this coroutine through job and replaces it with its own
                // collector.
                ALL_TASK_ID -> getTask()

                FAVORITE_TASK_ID -> toDoRepository.getFavoriteTask()

                else -> {

                    // Rebuilds the list whenever the tasks of this timer change.
                    toDoRepository.observeTasksByTimer(uuid).collect { tasks ->
                        _taskData.value = tasks
                            .map { toDo ->
                                toState(toDo)
                            }
                    }
                }
            }
        }
    }

    /**
     * Formats the selected week's date as full standalone month name and year; position must be
     * inside the calendar data.
     */
    fun updateDateByPosition(position: Int) {
        val instant = _weekDays.value?.data?.get(position)?.data?.timeInMillis?.let { Instant.ofEpochMilli(it) }

        val date = LocalDateTime.ofInstant(instant, ZoneId.systemDefault()).format(
            DateTimeFormatter.ofPattern("LLLL, yyy")
        )

            ?.run {
                // Capitalizes the first letter because some locales write standalone month names
                // in lowercase.
                if (isNotEmpty()) {
                    return@run replaceFirstChar {
                        it.uppercase()
                    }
                }
                this
            }

        _monthYear.value = date
    }

    private fun checkStartTimer() {
        viewModelScope.launch(errorHandler) {
            toDoId.collect { id ->
                _taskData.update { tasks ->
                    tasks?.map { taskDataState ->
                        taskDataState.copy(toDoId = id)
                    }
                }
            }
        }
    }

    private fun getTimersLine() {
        viewModelScope.launch(errorHandler) {
            timerRepositoryK.allTimersFlow().collect {
                // Habit timers are excluded from the filter row.
                setupTimers(it.filter { timerData -> timerData.parentType != TimerParentType.HABIT })
            }
        }
    }

    private fun stopToDo() {
        viewModelScope.launch {
            toDoId.value?.let { changeToDoSegmentState(ToDoState.STOPPED, id = it) }
            toDoId.value?.let { timerInteractor.stopToDoSegment(it) }
            toDoId.value = null
        }
    }


    fun createNewTask() {
        navigator.showDialogFragment(ToDoCreationScreen(TAG_TODO_CREATION))
    }

    /**
     * Toggles completion: a completed task becomes non-completed and the reverse; the task must
     * exist.
     */
    fun markAsCompletedTask(uuid: String) {
        viewModelScope.launch(errorHandler) {
            val task = toDoRepository.getTaskById(uuid)!!
            if(task.isCompleted) toDoRepository.markAsNonCompletedTask(uuid)
            else toDoRepository.markAsCompletedTask(uuid)
        }
    }

    fun onSettingsClicked() {
        navigator.openDrawer()
    }

    fun routeToMoreInfo(idToDo: String, idTimer: String) {
        navigator.showDialogFragment(ToDoMoreInfo(TAG_TODO_INFO, idToDo, idTimer))
    }

    /**
     * Stops whatever is running and starts timer uuid with task id, unless that timer was the one
     * running, in which case it only stops.
     */
    fun startTimer(uuid: String, id: String) {
        viewModelScope.launch(errorHandler + Dispatchers.IO) {
            val previousId = toDoId.value
            // Set first so the task list shows the new task as running during the stop and start
            // work.
            toDoId.emit(id)

            // One timestamp closes all active segments so they end at the same moment.
            val (time, stoppedSegments) = System.currentTimeMillis().let { time ->
                timerRepositoryK
                    .getActiveSegments()
                    .map { it.copy(segmentStop = time) }
                    .toMutableList()
                    .also { segments ->
                        if (segments.isNotEmpty()) {
                            timerRepositoryK.updateSegments(segments)
                            // The previous task is stopped only when segments were actually
                            // active.
                            previousId?.let {
                                changeToDoSegmentState(ToDoState.STOPPED, id = it)
                                timerInteractor.stopToDoSegment(it)
                            }
                        }
                    }
                    .let { segments -> Pair(time, segments) }
            }

            // Clicking the running timer's task stops it: if the stopped segment belonged to uuid,
            // nothing new is started.
            if (stoppedSegments.firstOrNull()?.timerUUID == uuid) return@launch

            // The timer must exist; a null throws and errorHandler reports it.
            val timer = timerRepositoryK.getTimerById(uuid)!!
            timerInteractor.startTimerAndToDo(timer, id)
        }

    }
}
