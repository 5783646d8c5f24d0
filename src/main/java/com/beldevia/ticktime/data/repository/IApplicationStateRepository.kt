/*
 * Declares the app-wide state an implementation must hold: paging positions and timestamps for
 * timer, segment and habit sync, flags for sync, sending, network, hints and onboarding, and event
 * signals. Many values come as a plain getter and setter pair. Changes meant to be observed are
 * exposed as Flows, and a Flow<Unit> carries only the fact that an event happened.
 */
package com.beldevia.ticktime.data.repository

import com.beldevia.ticktime.data.model.habits.Habit
import kotlinx.coroutines.flow.Flow

interface IApplicationStateRepository {
  fun onTimeUpdated()
  fun segmentsEdited()
  fun significantTimeUpdatesFlow(): Flow<Unit>
  fun segmentsEditedFlow(): Flow<Unit>
  fun getSyncTimerPage(): Int
  fun setSyncTimerPage(page: Int)
  fun getSyncSegmentPage(): Int
  fun setSyncSegmentPage(page: Int)
  fun getSyncHabitPage(): Int
  fun setSyncHabitPage(page: Int)
  fun getSyncTimeTimer(): Long
  fun setSyncTimeTimer(time: Long)
  fun getSyncTimeHabit(): Long
  fun setSyncTimeHabit(time: Long)

  fun getSyncStatus(): Boolean
  fun setSyncStatus(syncStatus: Boolean)

  fun getNeedToSend(): Boolean
  fun setNeedToSend(needToSend: Boolean)

  fun getSendTime(): Long
  fun setSendTime(time: Long)

  fun isNetworkConnected(): Boolean
  fun setNetworkConnected(connected: Boolean)
  fun isNetworkState(): Flow<Boolean>

  fun synchronizationTrigger()

  fun synchronizationFlow(): Flow<Unit>

  fun isSynchronizationEnabled(): Boolean

  fun setSynchronizationEnable(enabled: Boolean)

  fun activeTimerChanged(idTimer: String)

  fun activeTimerChangedFlow() : Flow<String>

  fun needShowMainHints() : Boolean

  fun needShowStatisticHints() : Boolean

  fun showOnboarding() : Boolean

  fun setShowMainHintsFlag(value : Boolean)

  fun setShowStatisticHintsFlag(value : Boolean)

  fun setShowOnboardingFlag(value : Boolean)

  /**
   * This and clearDataBase are suspend functions, so they can only be called from a coroutine or
   * another suspend function.
   */
  suspend fun setLastTimeUpdate(value : Long)

  fun getLastTimeFlow() : Flow<Long>

  suspend fun clearDataBase()
  /**
   * The element type is a nullable Habit, although setHabitEdited accepts only a non-null one.
   */
  fun habitEditedFlow(): Flow<Habit?>
  fun setHabitEdited(value: Habit)
  fun focusScreenActive(): Flow<Boolean>
  fun setFocusScreenActive(value: Boolean)
}
