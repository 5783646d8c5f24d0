/*
 * Contract for analytics backends covering screen actions, named events with parameter maps, and
 * tagged exceptions.
 */
package com.beldevia.ticktime.phone.util.analytics

import com.beldevia.ticktime.phone.di.MetricEvent
import com.beldevia.ticktime.phone.di.MetricScreens

interface IAnalyticsManager {
    fun screen(type: MetricScreens, event: MetricEvent)
    fun sendEventWithParams(event: AnalyticsEvents, params: Map<String, Any>)
    fun sendError(error: AnalyticsErrors, exception: Exception)
}
