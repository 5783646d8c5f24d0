/*
 * Contract for queueing intent work and setting or cancelling per-segment alarms.
 */
package com.beldevia.ticktime.data

import android.content.Intent

interface HabitPushService {
    fun enqueueWork(intent: Intent)
    fun setupAlarmManager(segmentId: String, timeInMillis: Long)
    fun stopAlarmManager(segmentId: String)
}
