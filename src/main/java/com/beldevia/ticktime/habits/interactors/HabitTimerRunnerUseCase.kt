/*
 * Toggles time tracking for a habit's timer. Every active segment is closed at one shared
 * timestamp and saved through the timer repository, and an UPDATE_SEGMENTS sync job is enqueued on
 * WorkManager. A new segment is then started and queued for sync, unless the first closed segment
 * belongs to the habit's timer.
 */
package com.beldevia.ticktime.habits.interactors

import androidx.work.WorkManager
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.habit.IHabitRepository
import com.beldevia.ticktime.data.service.TimerNetworkWorker

class HabitTimerRunnerUseCase(
    private val habitRepository: IHabitRepository,
    private val timerRepository: ITimerRepositoryK,
    private val workManager: WorkManager
) {

    // Stops every running segment; starts the habit's timer unless it was the one running.
    suspend fun toggleHabitTimer(habitId: String){
        val habit = habitRepository.getHabit(habitId)
        // Habits without a timer return here, so running segments are left untouched.
        val timerId = habit.timerId ?: return
        val currentTime = System.currentTimeMillis()
        val activeSegments = timerRepository.getActiveSegments().map { it.copy(segmentStop = currentTime) }
        val activeSegmentIds =  activeSegments.map { it.uuid }
        if (activeSegments.isNotEmpty()) {
            timerRepository.updateSegments(activeSegments)
            TimerNetworkWorker.request(
                TimerNetworkWorker.NetworkAction.UPDATE_SEGMENTS,
                uuids = activeSegmentIds
            ).let { workManager.enqueue(it) }
        }
        // With no active segments this is null, so the habit's timer starts; if the habit's timer
        // was the one running, the call acts as a stop.
        val currentTimerId = activeSegments.firstOrNull()?.timerUUID
        if (currentTimerId != timerId) {
            val segment = timerRepository.startSegment(timerId, currentTime)
            TimerNetworkWorker.request(
                TimerNetworkWorker.NetworkAction.UPDATE_SEGMENTS,
                newUuids = listOfNotNull(segment)
            ).let { workManager.enqueue(it) }
        }
    }
}
