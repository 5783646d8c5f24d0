/*
 * Builds the parameter map for each habit event and passes it to the injected analytics manager,
 * one method per event. The key names live in the companion object, so every call uses the same
 * keys.
 */
package com.beldevia.ticktime.habits.analytics

class AnalyticsSender(
    private val analyticsManager: IAnalyticsManager
) {

    fun sendHabitCreated(habitName: String, habitColor: String, habitIcon: String, habitType: String) =
        analyticsManager.sendEventWithParams(
            AnalyticsEvents.HABIT_CREATED,
            mapOf(
                PARAM_HABIT_NAME to habitName,
                PARAM_HABIT_COLOR to habitColor,
                PARAM_HABIT_ICON to habitIcon,
                PARAM_HABIT_TYPE to habitType
            )
        )

    /**
     * Reports HABIT_REPEAT_MARKED, not a started event, with the habit name and type.
     */
    fun sendRepeatsHabitStarted(habitName: String, habitType: String) =
        analyticsManager.sendEventWithParams(
            AnalyticsEvents.HABIT_REPEAT_MARKED,
            mapOf(
                PARAM_HABIT_NAME to habitName,
                PARAM_HABIT_TYPE to habitType
            )
        )

    /**
     * Only the habit name is sent for a started timed habit.
     */
    fun sendTimeHabitStarted(habitName: String) =
        analyticsManager.sendEventWithParams(
            AnalyticsEvents.HABIT_TIME_STARTED,
            mapOf(
                PARAM_HABIT_NAME to habitName
            )
        )

    /**
     * Parameter keys shared by the events above; habit_name is sent with all three.
     */
    companion object {
        private const val PARAM_HABIT_NAME = "habit_name"
        private const val PARAM_HABIT_COLOR = "color"
        private const val PARAM_HABIT_ICON = "icon"
        private const val PARAM_HABIT_TYPE = "type"
    }

}
