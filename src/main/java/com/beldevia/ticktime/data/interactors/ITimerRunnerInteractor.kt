package com.beldevia.ticktime.data.interactors

import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.ToDoState
import com.beldevia.ticktime.data.dto.TimersWithGoalsData
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.Timer
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.ToDoData
import kotlinx.coroutines.flow.Flow

/**
 * Интерактор для работы с таймерами, фокусами и ToDo
 */
interface ITimerRunnerInteractor {

    /**
     * Поток с активным таймером
     */
    fun activeTimerFlow(): Flow<Timer?>

    /**
     * Поток с данными о последнем запущенном фокусе
     */
    fun activeFocusFlow(): Flow<FocusData?>

    /**
     * Поток с таймерами и целями, связанными с ними
     */
    fun timersFlow(): Flow<TimersWithGoalsData>

    /**
     * Поток с данными о последней запущенной ToDo
     */
    fun activeToDoFlow(): Flow<ToDoData?>

    /**
     * Получить количество основных таймеров
     */
    suspend fun getMainTimersCount(): Int

    /**
     * Сохранить данные о сегменте с комментарием
     * @param segmentUuid - идентификатор сегмента
     * @param mood - настроение
     * @param note - заметка
     */
    suspend fun updateCommentForSegment(segmentUuid: String, mood: Int, note: String)

    /**
     * Here mood and note are both required and non-null, unlike the optional ones in
     * updateFocusSegmentState.
     */
    suspend fun updateCommentForFocusSegment(segmentUuid: String, mood: Int, note: String)
    /**
     * Добавить фокус
     * @param focusData - фокус
     */
    suspend fun addFocusSegment(focusData: FocusData)

    /**
     * Добавить ToDo
     * @param toDoData - ToDo
     */
    suspend fun addToDoSegment(toDoData: ToDoData)

    suspend fun updateFocusSegmentK(focusData: FocusData)

    /**
     * Every field except segmentUuid defaults to null, so callers pass only the fields they need.
     * Overrides inherit these defaults and cannot restate them.
     */
    suspend fun updateFocusSegmentState(
        segmentUuid: String,
        state: FocusState? = null,
        time: Long? = null,
        note: String? = null,
        mood: Int? = null
    )

    suspend fun stopToDoSegment(todoId: String)

    suspend fun stopFocusSegment()

    /**
     * This may return null, as may startTimerAndToDo, while toggleTimer's result type is non-null.
     */
    suspend fun startTimerAndFocus(timerData: TimerData, time: Long): Pair<String?, List<String>>?

    suspend fun startTimerAndToDo(timerData: TimerData, todoId: String): Pair<String?, List<String>>?

    suspend fun toggleTimer(timerUuId: String): Pair<String?, List<String>>

    suspend fun updateToDoSegmentState(
        segmentUuid: String,
        state: ToDoState? = null,
        time: Long? = null,
        note: String? = null,
        mood: Int? = null,
        todoId: String,
    )

    suspend fun updateTimers(updatedTimers: List<TimerData>)

}
