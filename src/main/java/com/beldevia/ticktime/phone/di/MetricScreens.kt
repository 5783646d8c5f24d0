/*
 * Metric screen names; a value may differ from its constant name, as TIMELINE shows.
 */
package com.beldevia.ticktime.phone.di

enum class MetricScreens(val value: String) {
    TIMER_STATISTICS("TimerStatistics"),
    SUBSCRIPTION("Subscription"),
    TIMELINE("Timelines")
}
