package com.beldevia.ticktime.habits.analytics

/**
 * Param values must be types the implementation can encode.
 */
interface IAnalyticsManager {
    /**
     * Send event with args to metrics holder
     */
    fun sendEventWithParams(event: AnalyticsEvents, params: Map<String, Any>)
}
