/*
 * Backs the screen that creates a new timer or edits an existing one, and which of the two it does
 * depends on whether timerUUID is null. On start it loads either the colors already in use or the
 * stored timer. UI callbacks then gather edits into a private working copy, while LiveData fields
 * feed the view. Saving writes through the repository off the main thread and reports analytics.
 * It then queues a network worker when the user is authorized and sync is enabled, and pops the
 * screen. Icon selection goes out to another screen, and its result comes back through the results
 * buffer under a fixed tag.
 */
package com.beldevia.ticktime.phone.screens.addtimer

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.ScreenResultsBuffer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.service.TimerNetworkWorker
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.navigation.SelectTimerIconScreen
import com.beldevia.ticktime.phone.util.Colors
import com.beldevia.ticktime.phone.util.TimerIcon
import com.beldevia.ticktime.phone.util.analytics.AnalyticsSender
import com.beldevia.uicore.onEachEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimerCreationViewModel(
    private val timerUUID: String?,
    private val timerRepository: ITimerRepositoryK,
    private val navigator: ApplicationNavigator,
    private val analytics: AnalyticsSender,
    private val resultsBuffer: ScreenResultsBuffer,
    private val workManager: WorkManager,
    private val appStateRepository: IApplicationStateRepository,
    private val authorizationRepository: IAuthorizationRepository,
) : ViewModel() {

    /**
     * Working copy that every on* handler edits through a null-safe copy. While it is null, for
     * example in edit mode before the stored timer has loaded, those handlers and saveTimer do
     * nothing.
     */
    private var tempTimerData: TimerCreationData? = null

    private val _timerData = MutableLiveData<TimerCreationData>()
    val timerData = _timerData as LiveData<TimerCreationData>

    /**
     * Catches exceptions from every coroutine launched with it, including a failed !! on a missing
     * timer, and hands them to the navigator.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleErrorOnMain(throwable)
    }

    private val _gradientColor = MutableLiveData<Int>()
    val gradientColor = _gradientColor as LiveData<Int>

    private val _usedColors = MutableLiveData<List<Int>>()
    val usedColors = _usedColors as LiveData<List<Int>>

    private val _nameValue = MutableLiveData<String>()
    val nameValue get() = _nameValue as LiveData<String>

    private val _isWarningExists = MutableLiveData(false)
    val isWarningExists get() = _isWarningExists as LiveData<Boolean>

    /**
     * Applies the color only when creating a timer, so an edited timer keeps its stored color;
     * gradientColor changes together with the working copy.
     */
    fun createTimerData(color: Colors, value: Int) {
        if (timerUUID == null) {
            tempTimerData = tempTimerData?.copy(color = color, colorValue = value)
            _gradientColor.value = value
        }
    }

    fun onReminderTimeSelected(enable: Boolean, timeInMinutes: Int) {
        tempTimerData = tempTimerData?.copy(reminderEnabled = enable, reminderMinute = timeInMinutes)
    }

    fun onAllowEditTime(enable: Boolean) {
        tempTimerData = tempTimerData?.copy(isAllowEditTime = enable)
    }

    fun onGoalSelected(enable: Boolean, goal: Int) {
        tempTimerData = tempTimerData?.copy(goalEnabled = enable, goalMinute = goal)
    }

    fun onAllowMood(enable: Boolean) {
        tempTimerData = tempTimerData?.copy(isAllowMood = enable)
    }

    fun onAllowComment(enable: Boolean) {
        tempTimerData = tempTimerData?.copy(isAllowComment = enable)
    }

    fun onIconSelected(icon: TimerIcon) {
        tempTimerData = tempTimerData?.copy(icon = icon)
    }

    fun onColorSelected(color: Colors, value: Int) {
        tempTimerData = tempTimerData?.copy(color = color, colorValue = value)
        _gradientColor.value = value
    }

    fun onDeleteTimerClicked() {
        navigator.showDialog(
            title = TextContainer.ResContainer(R.string.titleAttention),
            description = TextContainer.ResContainer(R.string.show_basic_sureDeletedMessage),
            positiveButton = TextContainer.ResContainer(R.string.buttonOk),
            negativeButton = TextContainer.ResContainer(R.string.buttonCancel),
            onPositiveAction = { _, _ -> performDeleteTimer() },
            onNegativeAction = { _, _ -> }
        )
    }

    /**
     * Typing any name clears the warning that saveTimer raises for an empty name. The name is kept
     * apart from the working copy and is merged in only on save or before icon selection.
     */
    fun onNameChanged(name: String) {
        _nameValue.value = name
        if (isWarningExists.value == true) {
            _isWarningExists.value = false
        }
    }

    fun onRunIconSelectionClicked() {
        // Does nothing until the initial data has been published to timerData; the next statement
        // also returns before navigating if no name has been entered yet.
        val icon = _timerData.value?.icon ?: return

        // Keep the edits made so far (including the name) while the icon screen is open
        _timerData.value = tempTimerData?.copy(
            name = nameValue.value ?: return
        )

        // The current icon is passed along with the tag; the chosen icon comes back under the same
        // tag and is applied in the init block.
        navigator.navigateTo(
            SelectTimerIconScreen(
                TAG_SELECT_ICON,
                icon
            )
        )
    }

    fun saveTimer() {
        // Null and empty names are both rejected: the warning flag turns on, a long toast is shown
        // and nothing is saved.
        if (nameValue.value.isNullOrEmpty()) {

            _isWarningExists.value = true
            navigator.showToast(
                TextContainer.ResContainer(R.string.show_basic_mustBeName),
                Toast.LENGTH_LONG
            )

        } else {
            tempTimerData = tempTimerData?.copy(
                name = nameValue.value ?: return
            )
            // The repository and analytics work runs on the IO dispatcher, and popScreen switches
            // back to Main afterwards. If either call throws, the screen stays open and the error
            // handler reports it.
            tempTimerData?.let { timerCreationData ->
                viewModelScope.launch(Dispatchers.IO + errorHandler) {
                    if (timerUUID == null)
                        createTimer(timerCreationData)
                    else
                        updateTimer(timerCreationData, timerUUID)
                    withContext(Dispatchers.Main) { navigator.popScreen() }
                }
            }
        }
    }

    private suspend fun createTimer(timerCreationData: TimerCreationData) {
        val timerData = timerCreationData.toTimerData()

        // The creation time is stamped only on the copy passed to the repository; the worker below
        // needs only the uuid, which the copy keeps.
        timerRepository.createTimer(timerData.copy(dateCreation = System.currentTimeMillis()))
        analytics.sendTimerCreated(
            timerCreationData.name,
            timerCreationData.color.name,
            timerCreationData.icon.id
        )

        // Sync is queued only when the user is authorized and synchronization is enabled;
        // otherwise the new timer is only stored through the repository.
        if (authorizationRepository.isAuthorizationState &&
            appStateRepository.isSynchronizationEnabled()
        ) {
            val create = TimerNetworkWorker.request(
                TimerNetworkWorker.NetworkAction.CREATE_TIMER,
                listOf(timerData.uuid)
            )
            workManager.enqueue(create)
        }
    }

    private fun initTimerData() {
        if (timerUUID == null) {
            // Set synchronously so edits to a new timer take effect at once, while timerData and
            // usedColors are published together after the colors load on IO.
            tempTimerData = TimerCreationData()
            viewModelScope.launch(errorHandler) {
                val colors = withContext(Dispatchers.IO) { timerRepository.getColors() }
                _timerData.value = TimerCreationData()
                _usedColors.value = colors
            }
        } else
            viewModelScope.launch(errorHandler) {
                // The !! throws if no timer has this id; the error handler reports it, and the
                // working copy then stays null.
                val timerCreationData = withContext(Dispatchers.IO) {
                    TimerCreationData(timerRepository.getTimerById(timerUUID)!!)
                }

                _timerData.value = timerCreationData
                _gradientColor.value = timerCreationData.colorValue
                tempTimerData = timerCreationData
            }
    }

    private fun performDeleteTimer() {
        if (timerUUID != null)
            viewModelScope.launch(errorHandler) {
                val timer = withContext(Dispatchers.IO) { timerRepository.getTimerById(timerUUID)!! }
                val activeTimer = withContext(Dispatchers.IO) { timerRepository.activeTimer() }

                // The currently running timer cannot be removed. Because the comparison uses
                // activeTimer?.uuid, deletion goes ahead when no timer is active.
                if (timer.uuid != activeTimer?.uuid) {
                    // Marks the record as deleted rather than removing it; the DELETE_TIMERS
                    // request below carries only this timer's uuid.
                    withContext(Dispatchers.IO) { timerRepository.markAsDeletedTimer(timer) }
                    // Analytics reads the displayed timerData, not the working copy, so edits not
                    // yet published there are not reported.
                    timerData.value?.let {
                        analytics.sendTimerRemoved(
                            it.name,
                            it.color.name,
                            it.icon.id
                        )
                    }

                    if (authorizationRepository.isAuthorizationState &&
                        appStateRepository.isSynchronizationEnabled()
                    ) {
                        val delete = TimerNetworkWorker.request(
                            TimerNetworkWorker.NetworkAction.DELETE_TIMERS,
                            listOf(timer.uuid)
                        )
                        workManager.enqueue(delete)
                    }
                    navigator.popScreen()

                } else navigator.showToast(
                    TextContainer.ResContainer(R.string.show_basic_cantRemoveMessage)
                )
            }
    }

    private suspend fun updateTimer(timerCreationData: TimerCreationData, timerUUID: String) {
        // The uuid is forced to the constructor's timerUUID so the update targets the existing
        // record, whatever uuid toTimerData produces.
        val timerData = timerCreationData.toTimerData().copy(uuid = timerUUID)
        timerRepository.updateTimer(timerData)
        analytics.sendTimerUpdated(
            timerCreationData.name,
            timerCreationData.color.name,
            timerCreationData.icon.id
        )

        if (authorizationRepository.isAuthorizationState &&
            appStateRepository.isSynchronizationEnabled()
        ) {
            val update = TimerNetworkWorker.request(
                TimerNetworkWorker.NetworkAction.UPDATE_TIMERS,
                listOf(timerData.uuid)
            )
            workManager.enqueue(update)
        }

    }

    /**
     * This block sits after all property declarations because Kotlin runs initializers in order.
     * Placed earlier, the LiveData fields and errorHandler would still be null when initTimerData
     * and the subscription use them.
     */
    init {
        initTimerData()
        onEachEvent(
            resultsBuffer.getResultLD<TimerIcon>(TimerIcon::class.java.name, TAG_SELECT_ICON).asFlow()
        ) { result ->
            val timerCreationData = _timerData.value
            // Only the displayed timerData gets the new icon; the working copy changes through
            // onIconSelected. If timerData has no value yet, the copy is null and timerData is set
            // to null.
            _timerData.value = timerCreationData?.copy(icon = result)
        }.launchIn(viewModelScope)
    }

    companion object {
        /**
         * Key shared by the navigateTo call and the results buffer subscription; both must use
         * this same string for the chosen icon to arrive.
         */
        private const val TAG_SELECT_ICON = "TimerCreationViewModel:select_icon"
    }
}
