package com.beldevia.ticktime.data.model.segments_network

import unnamed.is1
import unnamed.ns1

/**
 * The property has no default, so a body without were_conflicts fails to parse.
 */
@ns1(generateAdapter = true)
data class ChangedDataResponse(
    @is1(name = "were_conflicts")
    val wereConflicts: Boolean
)
