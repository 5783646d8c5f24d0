/*
 * Request body that wraps a list of focus intervals under the JSON key focus_intervals.
 */
package com.beldevia.ticktime.data.model.focus_interval_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusIntervalsRequest(
        @Json(name = "focus_intervals")
        val intervals: List<FocusIntervalItemRequest>
)
