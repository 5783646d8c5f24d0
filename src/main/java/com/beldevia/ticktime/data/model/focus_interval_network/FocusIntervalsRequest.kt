package com.beldevia.ticktime.data.model.focus_interval_network

import unnamed.is1
import unnamed.ns1

/**
 * The JSON key is focus_intervals, not the property name; the adapter uses the same string.
 */
@ns1(generateAdapter = true)
data class FocusIntervalsRequest(
        @is1(name = "focus_intervals")
        val intervals: List<FocusIntervalItemRequest>
)
