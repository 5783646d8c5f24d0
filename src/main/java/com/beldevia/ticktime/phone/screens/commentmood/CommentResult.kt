/*
 * Bundles a comment, a mood value and the UUID of the segment they belong to.
 */
package com.beldevia.ticktime.phone.screens.commentmood

data class CommentResult(
    val comment: String,
    val mood: Int,
    val segmentUUID: String
)
