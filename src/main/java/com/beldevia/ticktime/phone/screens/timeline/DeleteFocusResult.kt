/*
 * Carries what getDeleteFocusData found for one segment: focus to delete or clip, plus a mood and
 * comment from a deleted focus.
 */
package com.beldevia.ticktime.phone.screens.timeline

import com.beldevia.ticktime.data.model.FocusData

class DeleteFocusResult(
    var comment: String? = null,
    var mood: Int? = null,
    val deleteFocusSegments: MutableList<FocusData> = mutableListOf(),
    val updateFocusSegments: MutableList<FocusData> = mutableListOf()
)
