/*
 * Loads one task and one timer by id, then combines three flows (today's timer segments, all
 * tasks, and segments from the task's creation date to the end of the getDay interval) to publish
 * today's and all-time tracked milliseconds through data. getTask restarts this collection.
 * markAsCompletedTask toggles completion and then calls getTask, so the task model is read again.
 * Load failures are only logged, while toggle failures go to the navigator.
 */
package com.beldevia.ticktime.phone.screens.todo.todomoreinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.ToDoData
import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.todo.ToDoRepository
import com.beldevia.ticktime.data.utils.getDay
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

class ToDoInfoViewModel(
    private val toDoId: String,
    private val timerId: String,
    val navigator: ApplicationNavigator,
    private val timerRepository: ITimerRepositoryK,
    private val toDoRepository: ToDoRepository
) : ViewModel() {
    private var job: Job? = null
    /**
     * Used for the load job, so a missing task or timer (the !! checks) is only logged, and data
     * keeps its last value.
     */
    private val coroutineErrorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleErrorOnMain(throwable)
    }
    private val _data: MutableStateFlow<ToDoAndTimerData?> = MutableStateFlow(null)
    val data: StateFlow<ToDoAndTimerData?> = _data

    var toDoSegmentsToday = listOf<ToDoData>()
    var toDoSegmentsAllTime = listOf<ToDoData>()
    /**
     * Shared across calls and overwritten for each segment in sumTime, so it only ever holds the
     * last match.
     */
    private var matchedSegment: ToDoData? = null

    val times = MutableStateFlow<List<Pair<String, Long>>>(listOf())
    init {
        getTask()
    }
    private fun getTask() {
        // Cancelling the earlier collection stops two combine loops from writing data and the
        // segment lists after a toggle.
        job?.cancel()
        job = viewModelScope.launch(coroutineErrorHandler) {
            val interval = getDay()
            toDoSegmentsToday = listOf()
            toDoSegmentsAllTime = listOf()
            val allTasks = toDoRepository.observeAllTask()
            // The task model is read once per getTask, so a completion change shows only after
            // getTask runs again.
            val model = toDoRepository.getTaskById(toDoId)!!
            val timer = timerRepository.getTimerById(timerId)!!
            combine(
                timerRepository.getTimerSegmentsWithToDo(interval.start, interval.end),
                allTasks,
                timerRepository.getTimerSegmentsWithToDo(model.dateCreation, interval.end)
            ) { todaySegments, toDoModels, allTimeSegments ->
                toDoSegmentsToday = todaySegments.map { it.todoSegments }.flatten()
                toDoSegmentsAllTime = allTimeSegments.map { it.todoSegments }.flatten()
                times.value = listOf()
                val millisToday = sumTime(toDoSegmentsToday, toDoModels)
                val millisAllTime = sumTime(toDoSegmentsAllTime, toDoModels)

                _data.value = ToDoAndTimerData(model, timer, millisAllTime, millisToday)
            }
                .collect()
        }
    }
    fun sumTime(
        segmentsAllTime: List<ToDoData>,
        toDoModels: List<ToDoDataModel>
    ): Long = segmentsAllTime.filter { it.todoId == toDoId }.map { segment ->
        // Only segments whose task is still among the known tasks are counted
        matchedSegment = toDoModels.filter {
            it.id == segment.todoId
        }.firstOrNull()?.let {
            segment
        }
        val start: Long? = matchedSegment?.segmentStart
        val stop: Long? = matchedSegment?.segmentStop

        if (start != null && stop != null) stop - start else null
    }.filterNotNull().sum()

    fun markAsCompletedTask() {
        viewModelScope.launch(errorHandler) {
            _data.value?.apply {
                // Toggles based on the current data; if data is still null, nothing is toggled,
                // but getTask still reloads.
                if (toDo.isCompleted) toDoRepository.markAsNonCompletedTask(toDoId) else toDoRepository.markAsCompletedTask(
                    toDoId
                )
            }
            getTask()
        }
    }


}
