/*
 * Converts habit models between domain types and their Db entity types, copying each field by name
 * without change. Habits and habit repeats map both ways, while segments map only from Db to
 * domain. A repeat joined with its habit maps by converting both parts.
 */
package com.beldevia.ticktime.data.mappers

import com.beldevia.ticktime.data.entity.HabitDb
import com.beldevia.ticktime.data.entity.HabitRepeatDb
import com.beldevia.ticktime.data.entity.HabitRepeatWithHabitDataDb
import com.beldevia.ticktime.data.model.HabitSegment
import com.beldevia.ticktime.data.model.HabitSegmentDb
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitRepeat
import com.beldevia.ticktime.data.model.habits.HabitRepeatWithHabitData

fun Habit.toDb() = HabitDb(
    id = id,
    name = name,
    color = color,
    iconId = iconId,
    repeatDays = repeatDays,
    finishDate = finishDate,
    notifications = notifications,
    goalType = goalType,
    goal = goal,
    repeatEntityName = repeatEntityName,
    timerId = timerId,
    dateCreation = dateCreation,
    habitDurationType = habitDurationType,
)

fun HabitDb.toDomain() = Habit(
    id = id,
    name = name,
    color = color,
    iconId = iconId,
    repeatDays = repeatDays,
    finishDate = finishDate,
    notifications = notifications,
    goalType = goalType,
    goal = goal,
    repeatEntityName = repeatEntityName,
    timerId = timerId,
    dateCreation = dateCreation,
    habitDurationType = habitDurationType,
)

fun HabitRepeat.toDb() = HabitRepeatDb(
    id = id,
    habitId = habitId,
    repeats = repeats,
    date = date,
)

fun HabitRepeatDb.toDomain() = HabitRepeat(
    id = id,
    habitId = habitId,
    repeats = repeats,
    date = date,
)

/**
 * This mapper renames fields: uuid becomes id, and segmentStart and segmentStop become start and
 * stop.
 */
fun HabitSegmentDb.toDomain(): HabitSegment {
    return HabitSegment(
        id = uuid,
        habitId = habitId,
        start = segmentStart,
        stop = segmentStop,
    )
}

/**
 * Arguments are positional, repeat first and then habit, so they must follow the order of
 * HabitRepeatWithHabitData's constructor.
 */
fun HabitRepeatWithHabitDataDb.toDomain() = HabitRepeatWithHabitData(
    repeat.toDomain(),
    habit.toDomain(),
)
