/*
 * Metric event names; each constant carries its event string in value.
 */
package com.beldevia.ticktime.phone.di

enum class MetricEvent(val value: String) {
    OPEN_FROM_MAIN("screen_opened_main"),
    OPEN_FROM_SETTINGS("screen_opened_settings"),
    OPEN("screen_opened")
}
