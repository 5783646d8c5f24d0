package com.beldevia.ticktime.data.model.segments_network

import com.beldevia.ticktime.data.model.timers_network.MetaData

import unnamed.ns1

/**
 * No field has a default, and the JSON keys match the property names.
 */
@ns1(generateAdapter = true)
data class SegmentsResponse(
    val items: List<SegmentDataNt>,
    val meta: MetaData
)
