/*
 * Holds the new-task form: a spinner list of timers, plus the typed name and the chosen timer
 * UUID. On creation it loads all timers and preselects the first one. UI callbacks then replace
 * the name or the timer in the state flow, and createTask saves a to-do only when both are set.
 * Every coroutine runs in viewModelScope with the shared exception handler.
 */
package com.beldevia.ticktime.phone.screens.todoadd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.todo.ToDoDataModel
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.todo.ToDoRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToDoCreationViewModel(
    private val timerRepositoryK: ITimerRepositoryK,
    val navigator: ApplicationNavigator,
    private val toDoRepository: ToDoRepository
) : ViewModel() {
    /**
     * Passing this early is fine, because the handler reads navigator only when a coroutine fails,
     * and navigator is a constructor property.
     */
    private val exceptionHandler = ToDoCreationExceptionHandler(this)
    data class NewTaskState(
        val name: String = "",
        val timerUUID: String? = null
    )
//-------------------------Spinner---------------------------------------
    private val _timerSpinner = MutableStateFlow<List<TimerData>?>(null)
    /**
     * Stays null until the first fetch completes, so the UI can tell "not loaded" apart from an
     * empty timer list.
     */
    val timerSpinner: StateFlow<List<TimerData>?> = _timerSpinner

    private val _newTaskState = MutableStateFlow(NewTaskState())
    val newTaskState: StateFlow<NewTaskState> = _newTaskState

    init {
        getTimersSpinner()
    }

    /**
     * Preselects the first timer, so createTask can succeed without the user touching the spinner.
     * An empty list leaves timerUUID null.
     */
    private fun setupTimers(list: List<TimerData>){
        _newTaskState.update{
            it.copy(timerUUID = list.firstOrNull()?.uuid)
        }
        // The state is updated before the list is published, so observers of the spinner already
        // find a selected UUID.
        _timerSpinner.value = list
    }

    fun onNameChanged(text:String) {
        _newTaskState.update{
            it.copy(name = text)
        }
    }
    fun onTimerChanged(timer:TimerData) {
        _newTaskState.update {
            it.copy(timerUUID = timer.uuid)
        }
    }


    private fun getTimersSpinner() {
        viewModelScope.launch(exceptionHandler) {
            setupTimers(timerRepositoryK.fetchAll())
        }
    }
    fun createTask(){
        viewModelScope.launch(exceptionHandler) {
            // Both values come from the current state snapshot, taken when the coroutine runs
            // rather than when createTask was called.
            val timerUUID = newTaskState.value.timerUUID
            val name = newTaskState.value.name
            // If either check fails, the save is skipped and nothing is reported. For example, the
            // name "Read" with timerUUID null writes nothing.
            if (name.isNotEmpty() && !timerUUID.isNullOrEmpty()) {
                toDoRepository.addTask(
                    ToDoDataModel(
                        name = name, timerUUID = timerUUID, dateCreation = System.currentTimeMillis()
                    )
                )
            }
        }
    }
}
