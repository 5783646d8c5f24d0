/*
 * Converts timers, segments, focus intervals, to-do intervals, habits and e-mail strings between
 * domain models, database entities and network request and response objects, one extension
 * function per direction. The shown mappings always pass through the domain types, so a database
 * entity is never turned into a network object directly. The domain and database sides store
 * timestamps in milliseconds. The network side uses whole seconds, so each network mapping divides
 * or multiplies by 1000. Colors leave as "#RRGGBB" strings and return through Color.parseColor.
 * Habit weekdays travel as a list of indices, Monday first.
 */
package com.beldevia.ticktime.data.repository

import android.graphics.Color

import com.beldevia.ticktime.data.FocusState
import com.beldevia.ticktime.data.entity.focus.FocusDataDb
import com.beldevia.ticktime.data.entity.segment.SegmentsData
import com.beldevia.ticktime.data.entity.timeline.TimerSegmentWithFocusDb
import com.beldevia.ticktime.data.entity.timer.TimerDataDb
import com.beldevia.ticktime.data.entity.todoDb.ToDoDataDb
import com.beldevia.ticktime.data.model.EmailRequest
import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.model.TimerParentType
import com.beldevia.ticktime.data.model.TimerSegmentWithFocusAndToDo
import com.beldevia.ticktime.data.model.ToDoData
import com.beldevia.ticktime.data.model.focus_interval_network.FocusIntervalItemRequest
import com.beldevia.ticktime.data.model.focus_interval_network.FocusIntervalItemResponse
import com.beldevia.ticktime.data.model.habits.Habit
import com.beldevia.ticktime.data.model.habits.HabitRepeatDays
import com.beldevia.ticktime.data.model.habits.toGoalType
import com.beldevia.ticktime.data.model.habits_network.HabitItemRequest
import com.beldevia.ticktime.data.model.habits_network.HabitItemResponse
import com.beldevia.ticktime.data.model.segments_network.SegmentDataNt
import com.beldevia.ticktime.data.model.timers_network.TimerDataNt
import com.beldevia.ticktime.data.model.todo_interval_network.ToDoIntervalItemRequest

import java.util.Locale
import java.util.concurrent.TimeUnit

private const val INDEXDAY0 = 0
private const val INDEXDAY1 = 1
private const val INDEXDAY2 = 2
private const val INDEXDAY3 = 3
private const val INDEXDAY4 = 4
private const val INDEXDAY5 = 5
private const val INDEXDAY6 = 6

/**
 * This copies each field to the entity with no unit change, so every timestamp stays in
 * milliseconds.
 */
internal fun TimerData.toData() = TimerDataDb(
    uuid = uuid,
    name = name,
    iconColor = iconColor,
    index = index,
    iconId = iconId,
    isNotify = isNotify,
    notifyMinuteIndex = notifyMinuteIndex,
    goalMinuteIndex = goalMinuteIndex,
    isGoalSet = isGoalSet,
    dateCreation = dateCreation,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    parentType = parentType,
    parentId = parentId,
    isDeleted = isDeleted,
    isAllowComment = isAllowComment,
    isAllowMood = isAllowMood,
    isAllowEditTime = isAllowEditTime,
)

/**
 * This is the exact inverse of TimerData.toData, field for field.
 */
internal fun TimerDataDb.toDomain() = TimerData(
    uuid = uuid,
    name = name,
    iconColor = iconColor,
    index = index,
    iconId = iconId,
    isNotify = isNotify,
    notifyMinuteIndex = notifyMinuteIndex,
    goalMinuteIndex = goalMinuteIndex,
    isGoalSet = isGoalSet,
    dateCreation = dateCreation,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    parentType = parentType,
    parentId = parentId,
    isAllowComment = isAllowComment,
    isAllowMood = isAllowMood,
    isAllowEditTime = isAllowEditTime,
    isDeleted = isDeleted,
)

/**
 * The mask keeps only the RGB bits and drops alpha. For example, iconColor 0xFF3366CC becomes
 * 0x3366CC and is sent as "#3366CC". createdAt truncates, so 1234999 ms is sent as 1234 s.
 * parentTypeId is the enum ordinal, which means reordering TimerParentType changes the values
 * sent. updatedAt, deletedAt and isDeleted are not sent.
 */
internal fun TimerData.toNetwork() = TimerDataNt(
    id = uuid,
    name = name,
    icon = iconId,
    color = String.format(Locale.getDefault(), "#%06X", colorMask and iconColor),
    index = index,
    isNotify = isNotify,
    isGoalSet = isGoalSet,
    notifyTime = notifyMinuteIndex,
    goalTime = goalMinuteIndex,
    createdAt = dateCreation / TimeUnit.SECONDS.toMillis(1),
    parentId = parentId,
    parentTypeId = parentType.ordinal,
    hasHabit = parentType == TimerParentType.HABIT,
    noteAddable = isAllowComment,
    moodAddable = isAllowMood,
    timeEditable = isAllowEditTime,
)

/**
 * The arguments are positional, so their order must match the constructor order of the database
 * SegmentsData.
 */
internal fun com.beldevia.ticktime.domain.segment.SegmentsData.toData() =
    SegmentsData(uuid, segmentStart, segmentStop, timerUUID, mood, note)

/**
 * This mask keeps the low 24 RGB bits of an ARGB color int. millisInSecond converts between
 * milliseconds and seconds in the segment mappings.
 */
const val colorMask = 0xffffff
const val millisInSecond = 1000

/**
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse. A six-digit
 * "#3366CC" comes back fully opaque as 0xFF3366CC. parentTypeId is not read here: hasHabit alone
 * picks HABIT, and every other parent type becomes NONE.
 */
internal fun TimerDataNt.toDomain() = TimerData(
    uuid = id,
    name = name,
    iconColor = Color.parseColor(color),
    index = index,
    iconId = icon,
    isNotify = isNotify,
    notifyMinuteIndex = notifyTime,
    goalMinuteIndex = goalTime,
    isGoalSet = isGoalSet,
    dateCreation = createdAt * TimeUnit.SECONDS.toMillis(1),
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    parentType = if (hasHabit) TimerParentType.HABIT else TimerParentType.NONE,
    parentId = parentId,
    isAllowComment = noteAddable,
    isAllowMood = moodAddable,
    isAllowEditTime = timeEditable,
)

/**
 * Integer division truncates, so a segmentStart of 90500 ms is sent as 90. An open segment with a
 * null segmentStop sends a null endTime. status is passed on as hardMode and is null unless the
 * caller supplies it.
 */
internal fun com.beldevia.ticktime.domain.segment.SegmentsData.toNetwork(status: Boolean? = null) = SegmentDataNt(
    id = uuid,
    timerId = timerUUID,
    startTime = segmentStart / millisInSecond,
    endTime = segmentStop?.let { it / millisInSecond },
    mood = mood,
    comment = note,
    hardMode = status
)

/**
 * The arguments are positional, so their order must match the FocusDataDb constructor.
 */
internal fun FocusData.toData(): FocusDataDb {
    return FocusDataDb(uuid, segmentStart, segmentStop, segmentUUID, mood, note, state,time)
}

internal fun ToDoData.toData(): ToDoDataDb {
    return ToDoDataDb(uuid, segmentStart, segmentStop, segmentUUID, mood, note, state,time, todoId)
}

/**
 * A mood of 0 is sent as null, so 0 acts as "no mood". stateId is the enum ordinal, or null when
 * state is null. time is passed through as totalTime without any unit conversion.
 */
internal fun ToDoData.toNetwork(): ToDoIntervalItemRequest {
    return ToDoIntervalItemRequest(
        id = uuid,
        timeIntervalId = segmentUUID,
        startTime = TimeUnit.MILLISECONDS.toSeconds(segmentStart),
        endTime = segmentStop?.let { TimeUnit.MILLISECONDS.toSeconds(it) },
        totalTime = time,
        mood = mood.takeIf { it != 0 },
        todoId = todoId,
        comment = note,
        stateId = state?.ordinal
    )
}

internal fun FocusData.toNetwork(): FocusIntervalItemRequest {
    return FocusIntervalItemRequest(
        id = uuid,
        timeIntervalId = segmentUUID,
        startTime = TimeUnit.MILLISECONDS.toSeconds(segmentStart),
        endTime = segmentStop?.let { TimeUnit.MILLISECONDS.toSeconds(it) },
        totalTime = time,
        mood = mood.takeIf { it != 0 },
        comment = note,
        stateId = state?.ordinal
    )
}

/**
 * This copies each field directly; both sides use milliseconds.
 */
internal fun SegmentsData.toDomain() = com.beldevia.ticktime.domain.segment.SegmentsData(
    uuid = uuid,
    segmentStart = segmentStart,
    segmentStop = segmentStop,
    timerUUID = timerUUID,
    mood = mood,
    note = note,
)

/**
 * timerId!! throws NullPointerException when the response carries no timer id. Seconds become
 * milliseconds, so a startTime of 90 becomes 90000.
 */
internal fun SegmentDataNt.toDomain() = com.beldevia.ticktime.domain.segment.SegmentsData(
    uuid = id,
    timerUUID = timerId!!,
    segmentStart = startTime * millisInSecond,
    segmentStop = endTime?.let { endTime * millisInSecond },
    mood = mood,
    note = comment,
)

/**
 * The goal is sent as current_goal. finishDate is converted from milliseconds to seconds.
 */
internal fun Habit.toNetwork(): HabitItemRequest {
    // Each weekday flag becomes its index only when true. For example, a habit on Monday and
    // Friday sends [0, 4]. typeId is the goal type's ordinal, and habitDurationType is passed on
    // unchanged as endingTypeId.
    return HabitItemRequest(
        id = id,
        name = name,
        icon = iconId,
        color = color,
        // Indices of the selected weekdays, Monday first
        repeating = listOfNotNull(
            if (repeatDays.monday) INDEXDAY0 else null,
            if (repeatDays.tuesday) INDEXDAY1 else null,
            if (repeatDays.wednesday) INDEXDAY2 else null,
            if (repeatDays.thursday) INDEXDAY3 else null,
            if (repeatDays.friday) INDEXDAY4 else null,
            if (repeatDays.saturday) INDEXDAY5 else null,
            if (repeatDays.sunday) INDEXDAY6 else null
        ),
        endDate = finishDate?.let { TimeUnit.MILLISECONDS.toSeconds(it).toInt() },
        notificationTime = notifications,
        typeId = goalType.ordinal,
        endingTypeId = habitDurationType,
        currentGoal = goal,
        timerId = timerId
    )
}

/**
 * This is the inverse of FocusData.toData, copied field by field.
 */
internal fun FocusDataDb.toDomain(): FocusData =
    FocusData(
        uuid = uuid,
        segmentStart = segmentStart,
        segmentStop = segmentStop,
        segmentUUID = segmentUUID,
        mood = mood,
        state = state,
        note = note,
        time = time
    )

internal fun ToDoDataDb.toDomain(): ToDoData =
    ToDoData(
        uuid = uuid,
        segmentStart = segmentStart,
        segmentStop = segmentStop,
        segmentUUID = segmentUUID,
        mood = mood,
        state = state,
        note = note,
        time = time,
        todoId = todoId
    )

/**
 * segmentUUID is taken from the argument rather than from the response.
 * FocusState.values()[stateId] reverses the ordinal sent by toNetwork and throws
 * ArrayIndexOutOfBoundsException when stateId falls outside the enum's range. Because of this, the
 * order of the FocusState constants must not change.
 */
internal fun FocusIntervalItemResponse.toDomain(segmentUuid: String): FocusData =
    FocusData(
        uuid = id,
        segmentStart = TimeUnit.SECONDS.toMillis(startTime),
        segmentStop = endTime?.let { TimeUnit.SECONDS.toMillis(endTime) },
        segmentUUID = segmentUuid,
        mood = mood,
        note = comment,
        time = totalTime,
        state = FocusState.values()[stateId]
    )

internal fun TimerSegmentWithFocusDb.toDomain(): TimerSegmentWithFocusAndToDo =
    TimerSegmentWithFocusAndToDo(
        segment = segment.toDomain(),
        focusSegments = focusSegments.map(FocusDataDb::toDomain),
        todoSegments = todoSegments.map(ToDoDataDb::toDomain)
    )

/**
 * Indices outside 0..6 in repeating are ignored. goal is read from current_goal. When
 * createdAt is missing, the current time is used instead, so the value changes each time the
 * mapping runs.
 */
internal fun HabitItemResponse.toDomain(): Habit =
    Habit(
        id = id,
        name = name,
        color = color,
        iconId = icon,
        repeatDays = HabitRepeatDays(
            monday = repeating.contains(INDEXDAY0),
            tuesday = repeating.contains(INDEXDAY1),
            wednesday = repeating.contains(INDEXDAY2),
            thursday = repeating.contains(INDEXDAY3),
            friday = repeating.contains(INDEXDAY4),
            saturday = repeating.contains(INDEXDAY5),
            sunday = repeating.contains(INDEXDAY6)
        ),
        finishDate = endDate?.let { TimeUnit.SECONDS.toMillis(it.toLong()) },
        notifications = notificationTime,
        goalType = typeId.toGoalType(),
        repeatEntityName = null,
        goal = currentGoal,
        timerId = timerId,
        dateCreation = createdAt?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: System.currentTimeMillis(),
        habitDurationType = endingTypeId
    )

/**
 * This wraps the string unchanged as the email field, with no checks on its format.
 */
internal fun String.toEmailRequest(): EmailRequest {
    return EmailRequest(email = this)
}
