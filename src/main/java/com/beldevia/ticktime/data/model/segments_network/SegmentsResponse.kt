/*
 * Pairs a list of segments under items with a MetaData object under meta.
 */
package com.beldevia.ticktime.data.model.segments_network

import com.beldevia.ticktime.data.model.timers_network.MetaData

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentsResponse(
    val items: List<SegmentDataNt>,
    val meta: MetaData
)
