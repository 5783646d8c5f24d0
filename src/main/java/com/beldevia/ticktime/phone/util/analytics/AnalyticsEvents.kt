/*
 * Tracked app events; each tag is the event name passed to sendEventWithParams.
 */
package com.beldevia.ticktime.phone.util.analytics

enum class AnalyticsEvents(val tag: String) {
    TIMER_CREATED("Timer_addition"),
    TIMER_UPDATED("Timer_update"),
    TIMER_DELETED("Timer_delete"),
    PURCHASE_COMPLETED("Purchase_Completed"),
    PURCHASE_FAILED("Purchase_Has_Been_Failed"),
    PURCHASE_CANCELED_BY_USER("Purchase_Has_Been_Canceled"),
}
