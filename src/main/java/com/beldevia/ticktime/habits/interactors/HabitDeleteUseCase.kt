/*
 * Deletes a habit by marking it deleted and stopping its alarms if it has notifications. For a
 * time-goal habit, it also marks the linked timer deleted. The habit is read before it is marked,
 * so its notifications, goal type and timer id are available for the cleanup steps.
 */
package com.beldevia.ticktime.habits.interactors

import com.beldevia.ticktime.data.HabitPushService
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.habit.IHabitRepository

class HabitDeleteUseCase(
    private val habitRepository: IHabitRepository,
    private val timerRepository: ITimerRepositoryK,
    private val habitPushService: HabitPushService
) {
    suspend fun deleteHabit(habitId: String) {
        val habitWithThisId = habitRepository.getHabit(habitId)

        habitRepository.markAsDeletedHabit(habitId)
        if (habitWithThisId.notifications.isNotEmpty()) {
            habitPushService.stopAlarmManager(habitId)
        }

        if (habitWithThisId.goalType == HabitGoalType.TIME) {
            // A null timer id or an unknown timer is skipped silently. Only timers whose parent
            // type is HABIT are marked, so a timer owned by anything else survives.
            habitWithThisId.timerId?.let { timerId ->
                timerRepository.getTimerById(timerId)
                    ?.also { timer ->
                        if (timer.parentType == TimerParentType.HABIT) {
                            timerRepository.markAsDeletedTimer(timer)
                        }
                    }
            }
        }
    }
}
