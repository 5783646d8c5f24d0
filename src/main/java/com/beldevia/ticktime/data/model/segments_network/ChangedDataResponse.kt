/*
 * Holds one required boolean carried under the JSON key "were_conflicts", which a generated
 * adapter reads and writes.
 */
package com.beldevia.ticktime.data.model.segments_network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangedDataResponse(
    @Json(name = "were_conflicts")
    val wereConflicts: Boolean
)
