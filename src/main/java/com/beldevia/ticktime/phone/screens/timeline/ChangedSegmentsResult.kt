/*
 * Holds the focus entries and segments that getChangedSegments decided to delete or rewrite after
 * one edit, as four separate lists.
 */
package com.beldevia.ticktime.phone.screens.timeline

import com.beldevia.ticktime.data.model.FocusData
import com.beldevia.ticktime.domain.segment.SegmentsData

class ChangedSegmentsResult(
    val deleteFocusSegments: MutableList<FocusData> = mutableListOf(),
    val deleteSegments: MutableList<SegmentsData> = mutableListOf(),
    val updateFocusSegments: MutableList<FocusData> = mutableListOf(),
    val updateSegments: MutableList<SegmentsData> = mutableListOf()
)
