/*
 * Selects which timers count as unblocked, judged by creation order among timers that have no
 * parent.
 */
@file:JvmName("TimerUtilKt")

package com.beldevia.ticktime.phone.screens.mainactivity

import com.beldevia.ticktime.data.dto.TimersWithGoalsData
import com.beldevia.ticktime.data.model.TimerParentType

import java.util.Comparator

/**
 * The idle timers and the active timer are merged and nulls are dropped. Only timers with a NONE
 * parent type are kept, sorted oldest first, and at most six ids are returned: with eight eligible
 * timers, the six oldest come back.
 */
fun getUnblockedTimerIds(
    data: TimersWithGoalsData
): List<String> =
    (data.idleTimers + data.activeTimer)
        .asSequence()
        .filterNotNull()
        .filter { it.timer.parentType == TimerParentType.NONE }
        .sortedWith(Comparator { o1, o2 -> compareValues(o1.timer.dateCreation, o2.timer.dateCreation) })
        .map { it.timer.uuid }
        .take(6)
        .toList()
